// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps.extension.observable.eventdata;

/**
 * A failed map load; the stand-in's only failure is a missing connection, so it carries nothing.
 */
public final class MapLoadingErrorEventData {
}
