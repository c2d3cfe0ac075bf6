// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps;

import androidx.annotation.Nullable;

import com.mapbox.bindgen.Value;

import java.util.List;

/**
 * Which layers a rendered-feature query searches; null layer ids mean every layer. The filter is
 * not applied.
 */
public final class RenderedQueryOptions {
    private final List<String> layerIds;

    public RenderedQueryOptions(@Nullable List<String> layerIds, @Nullable Value filter) {
        this.layerIds = layerIds;
    }

    @Nullable
    public List<String> getLayerIds() {
        return layerIds;
    }
}
