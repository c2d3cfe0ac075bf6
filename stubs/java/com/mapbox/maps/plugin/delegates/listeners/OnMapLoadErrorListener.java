// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps.plugin.delegates.listeners;

import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData;

/**
 * Told that the map's style could not be loaded.
 */
@FunctionalInterface
public interface OnMapLoadErrorListener {
    void onMapLoadError(MapLoadingErrorEventData eventData);
}
