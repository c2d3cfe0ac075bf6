// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.bindgen;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

/**
 * A JSON value, as parsed by Gson.
 */
public final class Value {
    private static final TypeAdapter<JsonElement> JSON_ELEMENT = new Gson().getAdapter(JsonElement.class);

    private final JsonElement contents;

    public Value(JsonElement contents) {
        this.contents = contents;
    }

    /**
     * Parses strictly: malformed text or anything after the first JSON value gives an error.
     */
    public static Expected<String, Value> fromJson(String json) {
        try {
            JsonReader reader = new JsonReader(new StringReader(json));
            reader.setLenient(false);
            JsonElement contents = JSON_ELEMENT.read(reader);
            if (reader.peek() != JsonToken.END_DOCUMENT) {
                return Expected.ofError("Unexpected text after the JSON value");
            }
            return Expected.ofValue(new Value(contents));
        } catch (IOException | RuntimeException e) {
            return Expected.ofError("Invalid JSON: " + e);
        }
    }

    public JsonElement getContents() {
        return contents;
    }

    public String toJson() {
        return contents.toString();
    }

    @Override
    public String toString() {
        return toJson();
    }
}
