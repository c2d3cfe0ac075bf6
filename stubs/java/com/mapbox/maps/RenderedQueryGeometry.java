// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps;

/**
 * The screen pixel a rendered-feature query looks at.
 */
public final class RenderedQueryGeometry {
    private final ScreenCoordinate screenCoordinate;

    private RenderedQueryGeometry(ScreenCoordinate screenCoordinate) {
        this.screenCoordinate = screenCoordinate;
    }

    public static RenderedQueryGeometry valueOf(ScreenCoordinate screenCoordinate) {
        return new RenderedQueryGeometry(screenCoordinate);
    }

    public ScreenCoordinate getScreenCoordinate() {
        return screenCoordinate;
    }
}
