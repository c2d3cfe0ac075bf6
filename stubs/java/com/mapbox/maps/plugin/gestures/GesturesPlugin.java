// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.geojson.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * The map click listeners of one MapView. The map does not pan, zoom or rotate, so the gesture
 * settings change nothing.
 */
public class GesturesPlugin {
    private final List<OnMapClickListener> mapClickListeners = new ArrayList<>();

    GesturesPlugin() {
    }

    public void setRotateEnabled(boolean rotateEnabled) {
    }

    public void setPinchToZoomEnabled(boolean pinchToZoomEnabled) {
    }

    public void setScrollEnabled(boolean scrollEnabled) {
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
