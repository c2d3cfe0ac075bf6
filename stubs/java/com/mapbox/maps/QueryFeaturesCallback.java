// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps;

import com.mapbox.bindgen.Expected;

import java.util.List;

/**
 * Receives the answer of MapboxMap#queryRenderedFeatures.
 */
@FunctionalInterface
public interface QueryFeaturesCallback {
    void run(Expected<String, List<QueriedRenderedFeature>> features);
}
