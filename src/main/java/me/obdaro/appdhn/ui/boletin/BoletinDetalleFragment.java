/*
 * Shows one bulletin's details from the fragment arguments as text, with a Mapbox map centred on
 * the event. When arguments are present, the view is filled first and the camera is set. The style
 * then loads asynchronously, and its callback adds a single marker at the same coordinates.
 */
package me.obdaro.appdhn.ui.boletin;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.plugin.scalebar.ScaleBarUtils;

import java.util.ArrayList;
import java.util.List;

import me.obdaro.appdhn.R;
import me.obdaro.appdhn.databinding.FragmentBoletindetalleBinding;

public class BoletinDetalleFragment extends Fragment {

    private FragmentBoletindetalleBinding binding;

    public MapboxMap mapboxMap;
    private MapView mapView;




    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentBoletindetalleBinding.inflate(inflater, container, false);
        mapView = binding.mapView;

        return binding.getRoot();

    }


    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // With no arguments, every field keeps its layout default and the map gets no camera,
        // style or marker.
        if (getArguments() != null) {
            String conclusion = getArguments().getString("conclusion");
            String fecha = getArguments().getString("fecha");
            String hora = getArguments().getString("hora");
            String profundidad = getArguments().getString("profundidad");
            String magnitud = getArguments().getString("magnitud");
            String fuente = getArguments().getString("fuente");
            String referencia = getArguments().getString("referencia");
            String latitud = getArguments().getString("latitud");
            String longitud = getArguments().getString("longitud");

            binding.reporteConclusion.setText(conclusion);
            binding.reporteFecha.setText(fecha);
            binding.reporteHora.setText(hora);
            binding.reporteProfundidad.setText(profundidad);
            binding.reporteMagnitud.setText(magnitud);
            binding.reporteFuente.setText(fuente);
            // A null referencia is joined into the sentence as the literal text "null".
            binding.reporteDescripcion.setText("Evento ocurrido a "+referencia+" .Se mantendrá en constante vigilancia dicho evento.");

            ScaleBarUtils.getScaleBar(mapView).setEnabled(false);
            mapboxMap = mapView.getMapboxMap();
            // These values come as strings. A null argument throws NullPointerException and
            // non-numeric text throws NumberFormatException, which ends the method before the
            // camera is set.
            double lat = Double.parseDouble(latitud);
            double lon = Double.parseDouble(longitud);
            // Point.fromLngLat takes longitude first, so lon and lat are swapped relative to how
            // they were read. Zoom 3.0 gives a wide regional view.
            CameraOptions camera = new CameraOptions.Builder()
                    .center(Point.fromLngLat(lon, lat))
                    .zoom(3.0)
                    .build();
            mapboxMap.setCamera(camera);

            // The marker can only be added once a style exists, so it is done in the load callback
            // rather than right after setCamera.
            mapboxMap.loadStyleUri("mapbox://styles/mapbox/streets-v12", style -> addMarker(style, lon, lat));


        }


    }

    /**
     * Adds a GeoJSON source, an icon image and a symbol layer. The layer points to the source and
     * the image by their ids, so all three strings must stay matched, and the source and image
     * must be added before the layer.
     */
    private void addMarker(@NonNull Style style, double lon, double lat) {

        List<Feature> markers = new ArrayList<>();

        Feature marker = Feature.fromGeometry(Point.fromLngLat(lon, lat));
        marker.addStringProperty("title", "titulo");

        markers.add(marker);

        // The FeatureCollection JSON is placed inside a source object of type geojson, as Mapbox's
        // style source spec requires.
        style.addStyleSource("marker-source", Value.fromJson("{ \"type\": \"geojson\", \"data\": " + FeatureCollection.fromFeatures(markers).toJson() + " }").getValue());


        style.addImage("ic_map_marker", BitmapFactory.decodeResource(getResources(), R.drawable.ic_map_marker));


        // icon-allow-overlap keeps the marker drawn even when it collides with map labels.
        // icon-size 0.5 draws the bitmap at half its size.
        style.addStyleLayer(Value.fromJson("{\n" +
                "    \"id\": \"marker-layer\",\n" +
                "    \"type\": \"symbol\",\n" +
                "    \"source\": \"marker-source\",\n" +
                "    \"layout\": {\n" +
                "        \"icon-image\": \"ic_map_marker\",\n" +
                "        \"icon-allow-overlap\": true,\n" +
                "        \"icon-size\": 0.5\n" +
                "    }\n" +
                "}\n").getValue(), null);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment outlives its view, so the binding and the map are released to avoid
        // holding the destroyed views.
        binding = null;
        mapView = null;
        mapboxMap = null;
    }


}
