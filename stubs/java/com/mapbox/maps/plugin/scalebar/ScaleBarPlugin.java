// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps.plugin.scalebar;

/**
 * The map's scale bar; the stand-in draws none, shown or not.
 */
public class ScaleBarPlugin {
    ScaleBarPlugin() {
    }

    public void setEnabled(boolean enabled) {
    }
}
