// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.bindgen.Expected;
import com.mapbox.bindgen.None;
import com.mapbox.bindgen.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A loaded map style: the sources, layers (bottom first) and images added to it, kept as JSON.
 */
public class Style {
    private final Map<String, JsonObject> sources = new HashMap<>();
    private final List<String> layerOrder = new ArrayList<>();
    private final Map<String, JsonObject> layers = new HashMap<>();
    private final Map<String, Bitmap> images = new HashMap<>();

    Style() {
    }

    @FunctionalInterface
    public interface OnStyleLoaded {
        void onStyleLoaded(Style style);
    }

    public Expected<String, None> addStyleSource(String sourceId, Value properties) {
        if (sources.containsKey(sourceId)) {
            return Expected.ofError("Source " + sourceId + " already exists");
        }
        if (properties == null || !properties.getContents().isJsonObject()) {
            return Expected.ofError("Source " + sourceId + " needs a JSON object");
        }
        sources.put(sourceId, properties.getContents().getAsJsonObject().deepCopy());
        return Expected.ofValue(None.getInstance());
    }

    /**
     * Adds the layer on top of the others.
     */
    public Expected<String, None> addStyleLayer(Value properties, @Nullable LayerPosition position) {
        if (properties == null || !properties.getContents().isJsonObject()) {
            return Expected.ofError("A layer needs a JSON object");
        }
        JsonObject layer = properties.getContents().getAsJsonObject().deepCopy();
        String layerId = stringMember(layer, "id");
        if (layerId == null) {
            return Expected.ofError("A layer needs an id");
        }
        if (layers.containsKey(layerId)) {
            return Expected.ofError("Layer " + layerId + " already exists");
        }
        String sourceId = stringMember(layer, "source");
        if (!"background".equals(stringMember(layer, "type")) && !sources.containsKey(sourceId)) {
            return Expected.ofError("Layer " + layerId + " needs an existing source, not " + sourceId);
        }
        // The position argument is never read, so every layer lands on top; the Maps SDK instead
        // places a layer above, below or at the index its LayerPosition names.
        layerOrder.add(layerId);
        layers.put(layerId, layer);
        return Expected.ofValue(None.getInstance());
    }

    /**
     * Adds the image under the name, replacing one already there.
     */
    public Expected<String, None> addImage(String imageId, Bitmap image) {
        if (image == null) {
            return Expected.ofError("Image " + imageId + " is null");
        }
        images.put(imageId, image);
        return Expected.ofValue(None.getInstance());
    }

    public Expected<String, None> setStyleSourceProperty(String sourceId, String property, Value value) {
        JsonObject source = sources.get(sourceId);
        if (source == null) {
            return Expected.ofError("Source " + sourceId + " does not exist");
        }
        if (value == null) {
            return Expected.ofError("Property " + property + " needs a value");
        }
        source.add(property, value.getContents().deepCopy());
        return Expected.ofValue(None.getInstance());
    }

    public boolean styleSourceExists(String sourceId) {
        return sources.containsKey(sourceId);
    }

    public boolean styleLayerExists(String layerId) {
        return layers.containsKey(layerId);
    }

    /**
     * The layer ids, bottom first.
     */
    public List<String> getStyleLayers() {
        // Plain ids here, whereas the Maps SDK returns StyleObjectInfo entries carrying each
        // layer's id and type.
        return new ArrayList<>(layerOrder);
    }

    /**
     * Null when the source or the property does not exist.
     */
    @Nullable
    public Value getStyleSourceProperty(String sourceId, String property) {
        JsonObject source = sources.get(sourceId);
        return source == null ? null : valueOf(source.get(property));
    }

    /**
     * Looks at the layer's own members, then its layout, then its paint. Null when none has it.
     */
    @Nullable
    public Value getStyleLayerProperty(String layerId, String property) {
        JsonObject layer = layers.get(layerId);
        if (layer == null) {
            return null;
        }
        if (layer.has(property)) {
            return valueOf(layer.get(property));
        }
        for (String group : new String[]{"layout", "paint"}) {
            JsonElement members = layer.get(group);
            if (members != null && members.isJsonObject() && members.getAsJsonObject().has(property)) {
                return valueOf(members.getAsJsonObject().get(property));
            }
        }
        return null;
    }

    @Nullable
    public Bitmap getStyleImage(String imageId) {
        return images.get(imageId);
    }

    @Nullable
    JsonObject layer(String layerId) {
        return layers.get(layerId);
    }

    @Nullable
    JsonObject source(String sourceId) {
        return sources.get(sourceId);
    }

    @Nullable
    static String stringMember(JsonObject object, String name) {
        JsonElement member = object.get(name);
        return member != null && member.isJsonPrimitive() ? member.getAsString() : null;
    }

    private static Value valueOf(JsonElement element) {
        return element == null ? null : new Value(element.deepCopy());
    }
}
