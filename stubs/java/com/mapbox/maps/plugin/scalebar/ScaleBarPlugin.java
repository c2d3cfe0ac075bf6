// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps.plugin.scalebar;

/**
 * Whether the map's scale bar is shown; the stand-in draws none either way.
 */
public class ScaleBarPlugin {
    private boolean enabled = true;

    ScaleBarPlugin() {
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
