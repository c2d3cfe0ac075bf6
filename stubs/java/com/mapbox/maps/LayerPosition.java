// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps;

import androidx.annotation.Nullable;

/**
 * Where a new layer goes: just above one layer, just below another, or at an index (0 is the
 * bottom). Checked in that order: at, above, below.
 */
public final class LayerPosition {
    final String above;
    final String below;
    final Integer at;

    public LayerPosition(@Nullable String above, @Nullable String below, @Nullable Integer at) {
        this.above = above;
        this.below = below;
        this.at = at;
    }
}
