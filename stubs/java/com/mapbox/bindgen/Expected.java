// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.bindgen;

import androidx.annotation.Nullable;

/**
 * Either a value or an error, never both.
 */
public final class Expected<E, V> {
    private final E error;
    private final V value;

    private Expected(E error, V value) {
        this.error = error;
        this.value = value;
    }

    public static <E, V> Expected<E, V> ofValue(V value) {
        return new Expected<>(null, value);
    }

    public static <E, V> Expected<E, V> ofError(E error) {
        return new Expected<>(error, null);
    }

    @Nullable
    public V getValue() {
        return value;
    }

    @Nullable
    public E getError() {
        return error;
    }
}
