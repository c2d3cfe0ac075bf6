// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps;

import com.mapbox.geojson.Point;

/**
 * The map's current centre and zoom.
 */
public final class CameraState {
    private final Point center;
    private final double zoom;

    CameraState(Point center, double zoom) {
        this.center = center;
        this.zoom = zoom;
    }

    public Point getCenter() {
        return center;
    }

    public double getZoom() {
        return zoom;
    }
}
