// Stand-in for the Mapbox Maps SDK: own code, plain, renders nothing.
package com.mapbox.maps;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mapbox.bindgen.Expected;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.maps.extension.observable.eventdata.MapLoadingErrorEventData;
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadErrorListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The map behind a MapView: its camera, its style and a Web Mercator projection onto the view
 * (512-pixel world at zoom 0, camera centre at the view centre).
 */
public class MapboxMap {
    private static final double TILE_SIZE = 512.0;
    private static final double MAX_LATITUDE = 85.051128779806;
    /** How far from the queried pixel a point feature still counts as under it. */
    private static final double QUERY_RADIUS_PX = 24.0;

    private final MapView mapView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Point center = Point.fromLngLat(0.0, 0.0);
    private double zoom = 0.0;
    private Style style;

    MapboxMap(MapView mapView) {
        this.mapView = mapView;
    }

    public void setCamera(CameraOptions cameraOptions) {
        if (cameraOptions.getCenter() != null) {
            center = cameraOptions.getCenter();
        }
        if (cameraOptions.getZoom() != null) {
            zoom = cameraOptions.getZoom();
        }
    }

    public CameraState getCameraState() {
        return new CameraState(center, zoom);
    }

    public void loadStyleUri(String styleUri, Style.OnStyleLoaded onStyleLoaded) {
        loadStyleUri(styleUri, onStyleLoaded, null);
    }

    /**
     * Nothing is fetched: a new empty style is handed to the callback later, on the main thread.
     * Without a connection the style could not be downloaded, so the error listener is told
     * instead.
     */
    public void loadStyleUri(String styleUri, Style.OnStyleLoaded onStyleLoaded,
                             OnMapLoadErrorListener onMapLoadErrorListener) {
        NetworkInfo network = mapView.getContext().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        Style loaded = new Style();
        mainHandler.post(() -> {
            if (!connected) {
                if (onMapLoadErrorListener != null) {
                    onMapLoadErrorListener.onMapLoadError(new MapLoadingErrorEventData());
                }
                return;
            }
            style = loaded;
            if (onStyleLoaded != null) {
                onStyleLoaded.onStyleLoaded(loaded);
            }
        });
    }

    /**
     * Hands over the loaded style at once; does nothing while none is loaded.
     */
    public void getStyle(Style.OnStyleLoaded onStyleLoaded) {
        if (style != null) {
            onStyleLoaded.onStyleLoaded(style);
        }
    }

    public ScreenCoordinate pixelForCoordinate(Point coordinate) {
        double worldSize = worldSize();
        double x = (mercatorX(coordinate.longitude()) - mercatorX(center.longitude())) * worldSize;
        double y = (mercatorY(coordinate.latitude()) - mercatorY(center.latitude())) * worldSize;
        return new ScreenCoordinate(x + mapView.getWidth() / 2.0, y + mapView.getHeight() / 2.0);
    }

    public Point coordinateForPixel(ScreenCoordinate pixel) {
        double worldSize = worldSize();
        double x = mercatorX(center.longitude()) + (pixel.getX() - mapView.getWidth() / 2.0) / worldSize;
        double y = mercatorY(center.latitude()) + (pixel.getY() - mapView.getHeight() / 2.0) / worldSize;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1.0 - 2.0 * y))));
        return Point.fromLngLat(x * 360.0 - 180.0, latitude);
    }

    /**
     * Answers at once with the point features of the layers' GeoJSON sources that lie near the
     * queried pixel, topmost layer first.
     */
    public void queryRenderedFeatures(RenderedQueryGeometry geometry, RenderedQueryOptions options,
                                      QueryFeaturesCallback callback) {
        List<QueriedRenderedFeature> found = new ArrayList<>();
        List<String> layerIds = style == null ? new ArrayList<>() : style.getStyleLayers();
        Collections.reverse(layerIds);
        ScreenCoordinate queried = geometry.getScreenCoordinate();
        for (String layerId : layerIds) {
            if (options.getLayerIds() != null && !options.getLayerIds().contains(layerId)) {
                continue;
            }
            String sourceId = Style.stringMember(style.layer(layerId), "source");
            JsonObject source = sourceId == null ? null : style.source(sourceId);
            JsonElement data = source == null ? null : source.get("data");
            if (data == null || !data.isJsonObject()
                    || !"FeatureCollection".equals(Style.stringMember(data.getAsJsonObject(), "type"))) {
                continue;
            }
            List<Feature> features = FeatureCollection.fromJson(data.toString()).features();
            for (Feature feature : features == null ? new ArrayList<Feature>() : features) {
                if (feature.geometry() instanceof Point) {
                    ScreenCoordinate pixel = pixelForCoordinate((Point) feature.geometry());
                    if (Math.hypot(pixel.getX() - queried.getX(), pixel.getY() - queried.getY()) <= QUERY_RADIUS_PX) {
                        found.add(new QueriedRenderedFeature(new QueriedFeature(feature)));
                    }
                }
            }
        }
        callback.run(Expected.ofValue(found));
    }

    private double worldSize() {
        return TILE_SIZE * Math.pow(2.0, zoom);
    }

    /** Longitude as a fraction of the world's width, 0 at the antimeridian's west side. */
    private static double mercatorX(double longitude) {
        return (longitude + 180.0) / 360.0;
    }

    /** Latitude as a fraction of the world's height, 0 at the top. */
    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1.0 + sin) / (1.0 - sin)) / (4.0 * Math.PI);
    }
}
