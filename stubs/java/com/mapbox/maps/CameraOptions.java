// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps;

import androidx.annotation.Nullable;

import com.mapbox.geojson.Point;

/**
 * A camera change: each field left null keeps the map's current one.
 */
public final class CameraOptions {
    private final Point center;
    private final Double zoom;

    private CameraOptions(Point center, Double zoom) {
        this.center = center;
        this.zoom = zoom;
    }

    @Nullable
    public Point getCenter() {
        return center;
    }

    @Nullable
    public Double getZoom() {
        return zoom;
    }

    public static final class Builder {
        private Point center;
        private Double zoom;

        public Builder center(Point center) {
            this.center = center;
            return this;
        }

        public Builder zoom(Double zoom) {
            this.zoom = zoom;
            return this;
        }

        public CameraOptions build() {
            return new CameraOptions(center, zoom);
        }
    }
}
