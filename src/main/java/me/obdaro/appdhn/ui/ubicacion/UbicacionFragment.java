/*
 * Shows a Mapbox map of the coast with filled polygon layers read from GeoJSON raw resources,
 * behind a blocking progress dialog. onCreateView keeps the context, binding and MapView;
 * onViewCreated builds the dialog, takes the MapboxMap and calls loadMapa, which positions the
 * camera and requests a base style. Once the style is ready, its callback adds one source and one
 * fill layer for each raw file that exists: the region layers in two opacity passes, then refuges,
 * then evacuation routes, and closes the dialog. A failure there or in style loading switches the
 * dialog to its no-connection message, whose retry reruns loadMapa. The MapView's start, stop,
 * low-memory and destroy events are forwarded from the fragment lifecycle.
 */
package me.obdaro.appdhn.ui.ubicacion;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.plugin.scalebar.ScaleBarUtils;

import java.io.IOException;

import me.obdaro.appdhn.R;
import me.obdaro.appdhn.databinding.FragmentUbicacionBinding;
import me.obdaro.appdhn.dialogs.DialogConnection;
import me.obdaro.appdhn.utils.Utils;

public class UbicacionFragment extends Fragment {

    public final String TAG = "UbicacionFragment";
    private static final String REFUGIO_FILL_COLOR = "#009c00";
    private static final float REFUGIO_FILL_OPACITY = 1.0f;
    private static final String EVACUACION_FILL_COLOR = "#686868";
    private static final float EVACUACION_FILL_OPACITY = 1.0f;
    /**
     * Indexed by the iconos position in loadMapa: layers with the first suffix get 0.3 opacity,
     * those with the second 0.8; both arrays need at least as many entries as iconos.
     */
    private static final String[] fill_color = {"#ff9999", "#ff9999"};
    private static final float[] fill_opacity = {0.3f, 0.8f};

    /**
     * Set from getContext in onCreateView and used later for the package name in resource lookups.
     */
    private Context context;
    private FragmentUbicacionBinding binding;
    private MapView mapView;
    /**
     * Taken from the MapView in onViewCreated; loadMapa needs it set before it runs.
     */
    public MapboxMap mapboxMap;

    private DialogConnection progressDialog;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        binding = FragmentUbicacionBinding.inflate(inflater, container, false);
        mapView = binding.mapView;
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        progressDialog = new DialogConnection(requireContext(), R.style.AppCompatAlertDialogStyle);
        progressDialog.setOnDialogClick(new DialogConnection.onDialogClick() {
            @Override
            public void onAccept() {
                progressDialog.dismiss();
            }

            @Override
            public void onRetry() {
                // loadMapa shows the dialog again and repeats every add on a freshly requested
                // style.
                progressDialog.showLoadMessage(getString(R.string.loading) + ".");
                loadMapa();
            }
        });
        progressDialog.setCancelable(false);
        // Must come before loadMapa, which uses this field for the camera and the style.
        mapboxMap = mapView.getMapboxMap();
        loadMapa();
    }

    private void loadMapa() {
        progressDialog.show();
        try {
            // The scale bar is turned off again on each load, retries included.
            ScaleBarUtils.getScaleBar(mapView).setEnabled(false);
            // Point.fromLngLat takes longitude first, then latitude.
            mapboxMap.setCamera(new CameraOptions.Builder()
                    .center(Point.fromLngLat(-76.526573, -12.362892))
                    .zoom(7.0)
                    .build());
            // The callback receives the loaded Style, and every source and layer below is added to
            // that object.
            mapboxMap.loadStyleUri("mapbox://styles/mapbox/streets-v12", style -> {
                try {
                    // Each region name is paired with each suffix in iconos, giving up to 22
                    // resource names.
                    String[] mapas = {"tumbes", "piura", "lambayeque", "la_libertad", "ancash", "lima", "callao", "ica", "arequipa", "moquegua", "tacna"};
                    String[] iconos = {"8p5", "9p0"};
                    // Outer loop over suffixes: every first-suffix layer is added before any
                    // second-suffix one, and since layers added without a position stack on top,
                    // the 0.8-opacity fills draw over the 0.3 ones.
                    for (int i=0; i<iconos.length; i++) {
                        for (int j=0; j<mapas.length; j++) {
                            String sourceId = "source-id-" + mapas[j]+ "_" + iconos[i];
                            String layerId = "layer-id-" + mapas[j]+ "_" + iconos[i];

                            // getIdentifier returns 0 when no raw resource has that name; for
                            // example "tumbes_8p5" with no matching file is skipped without error.
                            int resourceId = getResources().getIdentifier(mapas[j] + "_" + iconos[i], "raw", context.getPackageName());

                            if (resourceId != 0) {
                                // The whole file's text is inlined as the source's data, so it
                                // must be valid GeoJSON; source and layer ids share one style, so
                                // names must not repeat across the three groups.
                                style.addStyleSource(sourceId,
                                        Value.fromJson("{ \"type\": \"geojson\", \"data\": "
                                                + Utils.convertStreamToString(getResources().openRawResource(resourceId))
                                                + " }").getValue());

                                // The layer reads from the source just added; with i = 1,
                                // fill_opacity[1] writes 0.8 into the paint JSON.
                                style.addStyleLayer(Value.fromJson("{ " +
                                                "\"id\": \"" + layerId + "\"," +
                                                "\"type\": \"fill\"," +
                                                "\"source\": \"" + sourceId + "\"," +
                                                "\"paint\": {" +
                                                "    \"fill-color\": \"" + fill_color[i] + "\"," +
                                                "    \"fill-opacity\": " + fill_opacity[i] +
                                                "}"
                                                + "}").getValue(),
                                        null);
                            }
                        }
                    }
                    // Refuges go after all region layers and evacuation routes after refuges, so
                    // each group draws above the one before.
                    cargarRefugios(style);
                    cargarRutasEvacuacion(style);
                    // Reached only if every add above finished without throwing.
                    progressDialog.dismiss();
                }catch (Exception e) {
                    // Any exception while adding sources or layers leaves the dialog open on the
                    // no-connection message.
                    progressDialog.showLoadedMessage(getString(R.string.no_connection_message));
                }
                // A style that cannot load, e.g. without a connection, never reaches the callback
                // above; the error listener offers the same retry.
            }, eventData -> progressDialog.showLoadedMessage(getString(R.string.no_connection_message)));
        } catch (Exception e) {
            // Covers failures before the style request returns, such as in the scale-bar or camera
            // calls.
            Log.e(TAG, e.getMessage());
            progressDialog.showLoadedMessage(getString(R.string.no_connection_message));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The MapView gets start and stop from the fragment; this call pairs with the one in
        // onStop.
        mapView.onStart();
    }

    @Override
    public void onResume() {
        // Only the superclass runs; the MapView receives no resume call here.
        super.onResume();
    }

    @Override
    public void onPause() {
        // Likewise no pause call reaches the MapView.
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        mapView.onStop();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Passed on to the MapView whenever the system reports low memory.
        mapView.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView is destroyed with the fragment's view; the fields still point to it until
        // onCreateView runs again.
        mapView.onDestroy();
    }

    /**
     * Adds the 28 refuge areas as solid green fills.
     */
    public void cargarRefugios(@NonNull Style style) throws IOException {
        // Each name is both the raw resource to look up and the suffix of its source and layer
        // ids, e.g. "source-id-refugio_callao".
        String[] campos = {"refugio_asia", "refugio_bahia_chimbote", "refugio_bahia_paracas", "refugio_balneario_ancon",
                "refugio_balneario_barranca", "refugio_balneario_pisco", "refugio_balneario_tortugas", "refugio_balneario_vesique", "refugio_caleta_culebras",
                "refugio_caleta_huarmey", "refugio_caleta_los_chimus", "refugio_caleta_san_andres", "refugio_caleta_tortugas", "refugio_caleta_vidal", "refugio_callao", "refugio_lurin",
                "refugio_playa_san_bartolo", "refugio_playa_santa_rosa", "refugio_puerto_casma", "refugio_puerto_chala", "refugio_puerto_chancay", "refugio_puerto_chimbote",
                "refugio_puerto_huacho", "refugio_puerto_huarmey", "refugio_puerto_samanco", "refugio_puerto_santa", "refugio_puerto_supe", "refugio_villa_el_salvador"};

        for (int i = 0; i<campos.length; i++) {
            String sourceId = "source-id-" + campos[i];
            String layerId = "layer-id-" + campos[i];

            // A name with no raw file returns 0 and is skipped, so the list may hold more names
            // than files.
            int resourceId = getResources().getIdentifier(campos[i], "raw", context.getPackageName());

            if (resourceId != 0) {
                style.addStyleSource(sourceId,
                        Value.fromJson("{ \"type\": \"geojson\", \"data\": "
                                + Utils.convertStreamToString(getResources().openRawResource(resourceId))
                                + " }").getValue());

                // REFUGIO_FILL_OPACITY is a float, so it is written into the JSON as 1.0.
                style.addStyleLayer(Value.fromJson("{ " +
                                "\"id\": \"" + layerId + "\"," +
                                "\"type\": \"fill\"," +
                                "\"source\": \"" + sourceId + "\"," +
                                "\"paint\": {" +
                                "   \"fill-color\": \"" + REFUGIO_FILL_COLOR + "\"," +
                                "   \"fill-opacity\": " + REFUGIO_FILL_OPACITY +
                                " }"
                                + "}").getValue(),
                        null);
            }
        }
    }

    /**
     * Adds the 28 evacuation-route areas as solid gray fills, with the same skip of missing files.
     */
    public void cargarRutasEvacuacion(@NonNull Style style) throws IOException {
        // Same lookup and naming as the refuges; the evac_ prefix keeps these ids apart from
        // theirs.
        String[] campos = {"evac_asia", "evac_bahia_chimbote", "evac_bahia_paracas", "evac_balneario_ancon",
                "evac_balneario_barranca", "evac_balneario_pisco", "evac_balneario_tortugas", "evac_balneario_vesique", "evac_caleta_culebras",
                "evac_caleta_huarmey", "evac_caleta_los_chimus", "evac_caleta_samanco", "evac_caleta_san_andres", "evac_caleta_tortugas",
                 "evac_caleta_vidal", "evac_callao", "evac_lurin", "evac_playa_san_bartolo", "evac_playa_santa_rosa",
                "evac_puerto_casma", "evac_puerto_chancay", "evac_puerto_chimbote", "evac_puerto_huacho", "evac_puerto_huarmey", "evac_puerto_samanco",
                "evac_puerto_santa", "evac_puerto_supe", "evac_villa_el_salvador"};

        for (int i=0; i<campos.length; i++) {
            String sourceId = "source-id-" + campos[i];
            String layerId = "layer-id-" + campos[i];

            // As with refuges, a lookup result of 0 means no file and no layer.
            int resourceId = getResources().getIdentifier(campos[i], "raw", context.getPackageName());

            if (resourceId != 0) {

                style.addStyleSource(sourceId, Value.fromJson("{ \"type\": \"geojson\", \"data\": "
                        + Utils.convertStreamToString(getResources().openRawResource(resourceId))
                        + " }").getValue());

                // Gray at full opacity; added after the refuges, so where the two overlap the
                // route fill is the one seen.
                style.addStyleLayer(Value.fromJson("{ " +
                                "\"id\": \"" + layerId + "\"," +
                                "\"type\": \"fill\"," +
                                "\"source\": \"" + sourceId + "\"," +
                                "\"paint\": {" +
                                "   \"fill-color\": \"" + EVACUACION_FILL_COLOR + "\"," +
                                "   \"fill-opacity\": " + EVACUACION_FILL_OPACITY +
                                " }"
                                + "}").getValue(),
                        null);
            }
        }
    }
}
