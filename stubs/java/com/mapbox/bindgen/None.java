// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.bindgen;

/**
 * The value of an Expected that succeeded with nothing to return.
 */
public final class None {
    private static final None INSTANCE = new None();

    private None() {
    }

    public static None getInstance() {
        return INSTANCE;
    }
}
