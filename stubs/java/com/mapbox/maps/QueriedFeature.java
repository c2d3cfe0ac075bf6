// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps;

import com.mapbox.geojson.Feature;

/**
 * A GeoJSON feature found by a query.
 */
public final class QueriedFeature {
    private final Feature feature;

    public QueriedFeature(Feature feature) {
        this.feature = feature;
    }

    public Feature getFeature() {
        return feature;
    }
}
