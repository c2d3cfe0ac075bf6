// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps.plugin.gestures;

import com.mapbox.geojson.Point;

/**
 * Told the coordinate of a tap on the map; returning true stops later listeners.
 */
@FunctionalInterface
public interface OnMapClickListener {
    boolean onMapClick(Point point);
}
