// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps.plugin.scalebar;

import com.mapbox.maps.MapView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Gives each MapView its one ScaleBarPlugin.
 */
public final class ScaleBarUtils {
    private static final Map<MapView, ScaleBarPlugin> PLUGINS = new WeakHashMap<>();

    private ScaleBarUtils() {
    }

    public static ScaleBarPlugin getScaleBar(MapView mapView) {
        return PLUGINS.computeIfAbsent(mapView, view -> new ScaleBarPlugin());
    }
}
