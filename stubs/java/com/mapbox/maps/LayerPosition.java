// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps;

/**
 * Where a new layer goes. The app passes none, so every layer goes on top.
 */
public final class LayerPosition {
}
