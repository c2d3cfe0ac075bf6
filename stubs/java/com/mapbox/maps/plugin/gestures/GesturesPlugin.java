// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * Gesture settings and map click listeners of one MapView. The settings are kept only: the map
 * does not pan, zoom or rotate.
 */
public class GesturesPlugin {
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();
    private boolean rotateEnabled = true;
    private boolean pinchToZoomEnabled = true;
    private boolean scrollEnabled = true;

    GesturesPlugin() {
    }

    public void setRotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
    }

    public void setPinchToZoomEnabled(boolean pinchToZoomEnabled) {
        this.pinchToZoomEnabled = pinchToZoomEnabled;
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    public void addOnMapClickListener(OnMapClickListener listener) {
        mapClickListeners.add(listener);
    }

    /**
     * Called by MapView on a tap: asks the listeners in the order they were added until one
     * returns true, and returns whether one did.
     */
    public boolean handleMapClick(Point point) {
        for (OnMapClickListener listener : new ArrayList<>(mapClickListeners)) {
            if (listener.onMapClick(point)) {
                return true;
            }
        }
        return false;
    }
}
