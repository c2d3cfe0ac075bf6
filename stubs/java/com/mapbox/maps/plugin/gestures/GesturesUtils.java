// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.maps.MapView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Gives each MapView its one GesturesPlugin.
 */
public final class GesturesUtils {
    private static final Map<MapView, GesturesPlugin> PLUGINS = new WeakHashMap<>();

    private GesturesUtils() {
    }

    public static GesturesPlugin getGestures(MapView mapView) {
        return PLUGINS.computeIfAbsent(mapView, view -> new GesturesPlugin());
    }
}
