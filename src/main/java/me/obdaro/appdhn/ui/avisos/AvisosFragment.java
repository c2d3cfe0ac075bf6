/*
 * Shows a map with a marine or wind advisory fetched from AvisosRepository, and draws markers,
 * colored zones and animated arrows for it. onViewCreated builds the progress dialog and calls
 * loadMapa, which loads the map style and then calls cargarAvisoEspecial with that style. On
 * success the advisory is stored in avisoActual, and actualizarMarcadoresConAviso adds the
 * markers, tabs and zone layers. addWindLayer then adds arrow groups, and startWindAnimation moves
 * them through the shared handler. Later tab clicks, marker taps and the top card all read
 * avisoActual, and onDestroyView cancels the handler's pending steps.
 */
package me.obdaro.appdhn.ui.avisos;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.mapbox.bindgen.Value;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.maps.CameraOptions;
import com.mapbox.maps.MapView;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.QueriedRenderedFeature;
import com.mapbox.maps.RenderedQueryGeometry;
import com.mapbox.maps.RenderedQueryOptions;
import com.mapbox.maps.Style;
import com.mapbox.maps.plugin.gestures.GesturesPlugin;
import com.mapbox.maps.plugin.gestures.GesturesUtils;
import com.mapbox.maps.plugin.scalebar.ScaleBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.obdaro.appdhn.R;
import me.obdaro.appdhn.dialogs.DialogConnection;
import me.obdaro.appdhn.models.AvisoEntity;
import me.obdaro.appdhn.utils.AvisosRepository;
import me.obdaro.appdhn.utils.Utils;

public class AvisosFragment extends Fragment {
    public final String TAG = "AvisosFragment";

    /**
     * Captured in onCreateView and used later by the tab inflaters and by getPackageName when the
     * raw GeoJSON resources are looked up.
     */
    private Context context;
    /**
     * Assigned in loadMapa; queryMarkerFeatures uses it to turn a clicked coordinate into a pixel
     * and to query rendered features.
     */
    public MapboxMap mapboxMap;
    private MapView mapView;
    private DialogConnection progressDialog;
    private TextView avisoTituloTextView, avisoSubtituloTextView;
    private ImageView imgAviso;
    private TabLayout tabLayout;
    private LinearLayout modalContent;
    private View modalOverlay;
    private FrameLayout tabContentContainer;
    /**
     * Null until fetchAviso succeeds; the top card checks for null, while setContentTab does not,
     * because its only callers are tab listeners registered after this field is set.
     */
    private AvisoEntity avisoActual;
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; every arrow animation posts here, which lets one call in onDestroyView stop
     * them all.
     */
    private Handler handler = new Handler();
    /**
     * Each addWindLayer call clears this list before refilling it, so it holds only the points of
     * the most recent arrow group.
     */
    private List<Feature> originalWindFeatures = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        context = getContext();
        @SuppressLint("InflateParams") View root = inflater.inflate(R.layout.fragment_avisos, container, false);
        @SuppressLint("UseCompatLoadingForDrawables") LinearLayout tabLayoutContainer = root.findViewById(R.id.tabLayoutContainer);
        @SuppressLint("UseCompatLoadingForDrawables") LinearLayout topCard = root.findViewById(R.id.topCard);
        // Highlights the card on every click, but reveals the tab strip only when an advisory has
        // loaded and its oleaje or viento flag is 1; before the fetch returns only the background
        // changes.
        topCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                topCard.setBackgroundResource(R.drawable.bg_card_rounded_selected);
                if(avisoActual != null && (avisoActual.oleaje == 1 || avisoActual.viento == 1)){
                    tabLayoutContainer.setVisibility(View.VISIBLE);
                }
            }
        });
        mapView = root.findViewById(R.id.mapView);
        imgAviso = root.findViewById(R.id.imgAviso);
        avisoTituloTextView = root.findViewById(R.id.txtAvisoTitulo);
        avisoSubtituloTextView = root.findViewById(R.id.txtAvisoSubtitulo);
        tabLayout = root.findViewById(R.id.tabLayout);
        tabContentContainer = root.findViewById(R.id.tabContentContainer);
        modalContent = root.findViewById(R.id.modalContent);
        modalOverlay = root.findViewById(R.id.modalOverlay);
        // Tapping the dimmed overlay closes the marker dialog opened by showModal.
        modalOverlay.setOnClickListener(v -> hideModal());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here rather than in onCreateView because requireContext is needed. With
        // setCancelable(false) below, only the dialog's own buttons close it.
        progressDialog = new DialogConnection(requireContext(), R.style.AppCompatAlertDialogStyle);
        // Accept just closes the dialog; Retry switches it back to the loading text and runs
        // loadMapa again, which shows the dialog and reloads the whole style.
        progressDialog.setOnDialogClick(new DialogConnection.onDialogClick() {
            @Override
            public void onAccept() {
                progressDialog.dismiss();
            }

            @Override
            public void onRetry() {
                progressDialog.showLoadMessage(getString(R.string.loading));
                loadMapa();
            }
        });
        progressDialog.setCancelable(false);
        loadMapa();
    }

    /**
     * Shows the dialog, sets the camera and loads the streets style. The dialog is dismissed only
     * in the style callback, so it stays open until the style is ready or a failure message
     * replaces its text.
     */
    private void loadMapa() {
        progressDialog.show();
        this.mapboxMap = mapView.getMapboxMap();
        // Hides the scale bar overlay before the style is loaded.
        ScaleBarUtils.getScaleBar(mapView).setEnabled(false);
        try {
            // Points the camera at longitude -77.526573, latitude -12.362892 at zoom 4, wide
            // enough to show all the coastal markers added later.
            mapboxMap.setCamera(new CameraOptions.Builder()
                    .center(Point.fromLngLat(-77.526573, -12.362892))
                    .zoom(4.0)
                    .build());
            mapboxMap.loadStyleUri("mapbox://styles/mapbox/streets-v12", style -> {
                progressDialog.dismiss();
                // Gestures are configured inside the style callback, so the map only becomes fully
                // interactive once a style is available.
                GesturesPlugin gesturePlugin = GesturesUtils.getGestures(mapView);
                gesturePlugin.setRotateEnabled(true);
                gesturePlugin.setPinchToZoomEnabled(true);
                gesturePlugin.setScrollEnabled(true);
                // Each tap on the map is passed to queryMarkerFeatures; returning true marks the
                // click as handled.
                gesturePlugin.addOnMapClickListener(point -> {
                    queryMarkerFeatures(point, style);
                    return true;
                });
                // The advisory is fetched only after the style exists, because its success path
                // adds sources and layers to this same Style object.
                this.cargarAvisoEspecial(style);
                // A style that cannot load, e.g. without a connection, never reaches the callback
                // above; the error listener offers the retry.
            }, eventData -> progressDialog.showLoadedMessage(getString(R.string.no_connection_message)));
        } catch (Exception e) {
            // Catches exceptions thrown while the camera is set or the load is started, and shows
            // the no-connection text so the Retry button can run loadMapa again.
            Log.e(TAG, e.getMessage());
            progressDialog.showLoadedMessage(getString(R.string.no_connection_message));
        }
    }

    /**
     * Adds one GeoJSON source and one symbol layer for a group of arrow points, then starts their
     * animation. A random UUID suffix keeps the ids unique across the several calls in
     * cargarAvisoEspecial. The image is registered under the drawable id's decimal string, so
     * groups with the same arrow share one image name.
     */
    private void addWindLayer(Style style, List<Point> windLinePoints, Integer icon, int direction) {
        UUID uuid = UUID.randomUUID();
        String sourceIdWind = "wind-source-" + uuid;
        String layerIdWind = "wind-layer-" + uuid;
        List<Feature> windFeatures = new ArrayList<>();
        originalWindFeatures.clear(); // Limpia las posiciones originales
        for (Point point : windLinePoints) {
            windFeatures.add(Feature.fromGeometry(point));
        }
        originalWindFeatures.addAll(windFeatures);
        FeatureCollection featureCollection = FeatureCollection.fromFeatures(windFeatures);
        // The source spec wraps the points' FeatureCollection JSON in a
        // {"type":"geojson","data":...} object, which is the shape addStyleSource expects.
        Value geoJsonSource = Value.fromJson(new StringBuilder().append("{ ")
                .append("\"type\":\"geojson\", ")
                .append("\"data\": ")
                .append(FeatureCollection.fromFeatures(windFeatures).toJson())
                .append(" }")
                .toString()).getValue();
        style.addStyleSource(sourceIdWind, geoJsonSource);
        // The layer's icon-image below uses this same icon.toString() key, so the two strings must
        // stay identical.
        style.addImage(icon.toString(), BitmapFactory.decodeResource(getResources(), icon));
        // Symbol layer drawing each point with the registered arrow image at half size.
        Value geoJsonLayer = Value.fromJson(new StringBuilder()
                .append("{ ")
                .append("\"id\": \"").append(layerIdWind).append("\",  ")
                .append("\"type\": \"symbol\",  ")
                .append("\"source\": \"").append(sourceIdWind).append("\",  ")
                .append("\"layout\": {")
                .append("       \"icon-image\": \"").append(icon.toString()).append("\",")
                .append("       \"icon-size\": 0.5")
                .append("  },  ")
                .append("\"paint\": {")
                .append("       \"icon-color\": \"#FFFFFF\"")
                .append("  }")
                .append("}")
                .toString()).getValue();
        // A null position appends the layer above those already in the style, so later groups draw
        // over earlier ones.
        style.addStyleLayer(geoJsonLayer, null);
        startWindAnimation(style, sourceIdWind, geoJsonSource, windFeatures, direction);
    }

    /**
     * Precomputes three positions for each feature, then a Runnable swaps the source's data to the
     * next position every 800 ms. Every group gets its own Runnable with its own counters, all
     * posted to the shared handler.
     */
    private void startWindAnimation(Style style, String sourceIdWind, Value geoJsonSource, List<Feature> windFeatures, int direction) {
        List<List<Point>> allPositions = new ArrayList<>();
        for (Feature feature : windFeatures) {
            List<Point> positions = new ArrayList<>();
            Point originalPoint = (Point) feature.geometry();
            double amplitude = 0.12;
            // Each feature gets three positions stepped by 0.12 degrees the way obtenerIcono's
            // arrow points. For (-81.8, -4.5) with direction 1 they are (-81.8, -4.5),
            // (-81.92, -4.38) and (-82.04, -4.26). Code 5 and unknown codes move right only.
            for (int i = 0; i < 3; i++) {
                double offset = i * amplitude;
                // Latitude rises for codes 1 and 3 and falls for 2 and 4; longitude falls for 1
                // and 4 and rises otherwise. For direction 2 at (-77.5, -13.0) this gives (-77.5,
                // -13.0), (-77.38, -13.12) and (-77.26, -13.24).
                double newLatitude = (direction == 1 || direction == 3) ? (originalPoint.latitude() + offset) : (direction == 2 || direction == 4) ? (originalPoint.latitude() - offset) : originalPoint.latitude();
                double newLongitude = (direction == 1 || direction == 4) ? (originalPoint.longitude() - offset) : (originalPoint.longitude() + offset);
                Point newPoint = Point.fromLngLat(newLongitude, newLatitude);
                positions.add(newPoint);
            }
            allPositions.add(positions);
        }
        // Instance fields of the anonymous Runnable carry its state between posts, so each arrow
        // group steps independently.
        Runnable runnable = new Runnable() {
            int positionIterator = 0;
            int iterations = 0;

            @Override
            public void run() {
                // Stops after 120 steps, about 96 seconds. The last step uses index 119 % 3 = 2,
                // so the arrows stay at their farthest offset.
                if (iterations < 120) {
                    List<Feature> updatedFeatures = new ArrayList<>();
                    // Every feature takes the same position index, so the points of a group move
                    // in step.
                    for (int i = 0; i < allPositions.size(); i++) {
                        List<Point> featurePositions = allPositions.get(i);
                        updatedFeatures.add(Feature.fromGeometry(featurePositions.get(positionIterator)));
                    }
                    if (sourceIdWind != null) {
                        FeatureCollection geometry = FeatureCollection.fromFeatures(updatedFeatures);
                        // The data property takes the bare FeatureCollection JSON, unlike the
                        // wrapped source spec built in addWindLayer.
                        Value source = Value.fromJson(geometry.toJson()).getValue();
                        // Looks up the map's current style on each step and replaces only the data
                        // of this group's source; the layer and image stay as added.
                        mapView.getMapboxMap().getStyle(currentStyle -> currentStyle.setStyleSourceProperty(sourceIdWind, "data", source));
                    }
                    // Cycles the index 0, 1, 2, 0, … so that each group loops through its three
                    // positions.
                    positionIterator = (positionIterator + 1) % 3;
                    iterations += 1;
                    handler.postDelayed(this, 800);
                }else{
                    Log.e(TAG, "Animación finalizada");
                }
            }
        };
        // The first step runs on the handler's next turn; later steps are posted 800 ms apart from
        // within run().
        handler.post(runnable);
    }

    /**
     * Converts the tapped coordinate to a screen pixel and queries only the rendered features of
     * "marker-layer" there. The first hit's title and message open the marker dialog; a tap away
     * from a marker opens nothing.
     */
    private void queryMarkerFeatures(Point point, Style style) {
        RenderedQueryGeometry screenBox = RenderedQueryGeometry.valueOf(mapboxMap.pixelForCoordinate(point));
        RenderedQueryOptions options = new RenderedQueryOptions(Collections.singletonList("marker-layer"), null);
        mapboxMap.queryRenderedFeatures(screenBox, options, expected -> {
            // getValue is null when the query returns an error, and empty when nothing was drawn
            // at that pixel; both cases are ignored.
            if (expected.getValue() != null && !expected.getValue().isEmpty()) {
                QueriedRenderedFeature feature = expected.getValue().get(0);
                String title = feature.getQueriedFeature().getFeature().getStringProperty("title");
                String message = feature.getQueriedFeature().getFeature().getStringProperty("message");
                showModal(title, message);
            }
        });
    }

    /**
     * Maps moon-phase codes 1, 3 and 5 to names. Any other value, such as 7, falls to the
     * waning-quarter name. A null Integer throws NullPointerException when the switch unboxes it.
     */
    private String nombreFaseLunar(Integer faseLunar) {
        switch (faseLunar){
            case 1:
                return "Luna Nueva";
            case 3:
                return "Luna Cuarto Creciente";
            case 5:
                return "Luna Llena";
            default:
                return "Luna Cuarto Menguante";
        }
    }

    /**
     * Uses the same code mapping as nombreFaseLunar, so a phase name and its image always agree
     * for any code.
     */
    private int imagenFaseLunar(Integer faseLunar) {
        switch (faseLunar){
            case 1:
                return R.drawable.ic_luna_nueva;
            case 3:
                return R.drawable.ic_luna_cuarto_creciente;
            case 5:
                return R.drawable.ic_luna_llena;
            default:
                return R.drawable.ic_luna_cuarto_menguante;
        }
    }
    /**
     * Maps intensity codes 1–5 to fill colors from green through blue, yellow and orange to red,
     * and any other code to white. The result is placed directly in a fill-color expression; the
     * wind legend in setContentTab uses the same five colors.
     */
    private String intensidadAviso(Integer intensidad) {
        switch (intensidad){
            case 1:
                return "#00af50";
            case 2:
                return "#06aff1";
            case 3:
                return "#fdff74";
            case 4:
                return "#ffaa03";
            case 5:
                return "#ed3236";
            default:
                return "#ffffff";
        }
    }

    /**
     * Maps wave intensity codes 1–5 to icons from normal to very strong; codes outside 1–5 get the
     * normal icon.
     */
    private int imagenOleaje(int intensidad) {
        switch (intensidad){
            case 1:
                return R.drawable.ic_oleaje_normal;
            case 2:
                return R.drawable.ic_oleaje_ligero;
            case 3:
                return R.drawable.ic_oleaje_moderado;
            case 4:
                return R.drawable.ic_oleaje_fuerte;
            case 5:
                return R.drawable.ic_oleaje_muy_fuerte;
            default:
                return R.drawable.ic_oleaje_normal;
        }
    }

    /**
     * Rebuilds the content under the tab strip for the given tab position. With oleaje, positions
     * 0, 1 and 2 show moon phase, impact and the intensity legend. With viento, position 0 shows
     * the wind legend. When both flags are 1 the wind block runs last and replaces the moon view,
     * which matches the single tab built for that case.
     */
    private void setContentTab(int position) {
        tabContentContainer.removeAllViews();
        View view = null;
        if(avisoActual.oleaje == 1){
            if (position == 0) {
                view = LayoutInflater.from(context).inflate(R.layout.content_fase_lunar_tab, tabContentContainer, false);
                TextView txtNombreFaseLunar = view.findViewById(R.id.txtNombreFaseLunar);
                txtNombreFaseLunar.setText(nombreFaseLunar(avisoActual.oleaje_faselunar));
                TextView textViewFechaFaseLunar = view.findViewById(R.id.txtFaseLunarFecha);
                textViewFechaFaseLunar.setText(avisoActual.oleaje_faselunar_fecha);
                TextView txtFaseLunarConsecuencia = view.findViewById(R.id.txtFaseLunarConsecuencia);
                txtFaseLunarConsecuencia.setText(avisoActual.oleaje_faselunar_consecuencia);
                ImageView imgFaseLunar = view.findViewById(R.id.imgFaseLunar);
                imgFaseLunar.setImageResource(imagenFaseLunar(avisoActual.oleaje_faselunar));
            } else if (position == 1) {
                view = LayoutInflater.from(context).inflate(R.layout.content_impacto_tab, tabContentContainer, false);
                TextView txtImpacto = view.findViewById(R.id.txtImpacto);
                txtImpacto.setText(avisoActual.oleaje_impacto);
                TextView txtImpactoDuracion = view.findViewById(R.id.txtImpactoDuracion);
                txtImpactoDuracion.setText(avisoActual.oleaje_impacto_duracion);
            } else if (position == 2) {
                view = LayoutInflater.from(context).inflate(R.layout.content_intensidad_tab, tabContentContainer, false);
                TextView txtIntensidadNormal = view.findViewById(R.id.txtIntensidadNormal);
                // The wave legend reuses the wind-named rows with fixed wave labels and shows all
                // five rows. Their swatch colors are not set here, so they come from the layout.
                txtIntensidadNormal.setText("Oleaje Normal");
                View linerLayoutIntensidadNormal = view.findViewById(R.id.linerLayoutIntensidadNormal);
                linerLayoutIntensidadNormal.setVisibility(View.VISIBLE);

                TextView txtIntensidadLigera = view.findViewById(R.id.txtIntensidadBrisaFresca);
                txtIntensidadLigera.setText("Oleaje Ligero");
                View linerLayoutIntensidadBrisaFresca = view.findViewById(R.id.linerLayoutIntensidadBrisaFresca);
                linerLayoutIntensidadBrisaFresca.setVisibility(View.VISIBLE);

                TextView txtIntensidadModerada = view.findViewById(R.id.txtIntensidadBrisaFuerte);
                txtIntensidadModerada.setText("Oleaje Moderado");
                View linerLayoutIntensidadBrisaFuerte = view.findViewById(R.id.linerLayoutIntensidadBrisaFuerte);
                linerLayoutIntensidadBrisaFuerte.setVisibility(View.VISIBLE);

                TextView txtIntensidadFuerte = view.findViewById(R.id.txtIntensidadVientoFuerte);
                txtIntensidadFuerte.setText("Oleaje Fuerte");
                View linerLayoutIntensidadVientoFuerte = view.findViewById(R.id.linerLayoutIntensidadVientoFuerte);
                linerLayoutIntensidadVientoFuerte.setVisibility(View.VISIBLE);

                TextView txtIntensidadMuyFuerte = view.findViewById(R.id.txtIntensidadTemporal);
                txtIntensidadMuyFuerte.setText("Oleaje Muy Fuerte");
                View linerLayoutIntensidadTemporal = view.findViewById(R.id.linerLayoutIntensidadTemporal);
                linerLayoutIntensidadTemporal.setVisibility(View.VISIBLE);

                TextView txtLink = view.findViewById(R.id.txtLink);
                String link = "Visualizar pronósticos de oleaje.";
                txtLink.setText(link);
                txtLink.setTextColor(Color.BLUE);
                txtLink.setPaintFlags(txtLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                // Opens the wave forecast page in whatever app handles ACTION_VIEW for that URL.
                txtLink.setOnClickListener(v -> {
                            Intent intent = new Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse("https://www.naylamp.dhn.mil.pe/dhn2/secciones/Pronosticos/animaolas/anima_peru.html")
                            );
                            startActivity(intent);
                        });
            }
        }
        // Wind legend: each row is filled and shown only if the advisory's text for that level is
        // non-empty; calling equals("") on a null string throws.
        if(avisoActual.viento == 1 && position == 0){
            view = LayoutInflater.from(context).inflate(R.layout.content_intensidad_tab, tabContentContainer, false);
            if(!avisoActual.viento_intensidad_normal.equals("")){
                TextView txtIntensidadNormal = view.findViewById(R.id.txtIntensidadNormal);
                txtIntensidadNormal.setText(avisoActual.viento_intensidad_normal);
                View colorIntensidadNormal = view.findViewById(R.id.colorIntensidadNormal);
                // These swatches repeat intensidadAviso's colors for codes 1 to 5, so the legend
                // matches the zone fills.
                colorIntensidadNormal.setBackgroundColor(Color.parseColor("#00af50"));
                View linerLayoutIntensidadNormal = view.findViewById(R.id.linerLayoutIntensidadNormal);
                linerLayoutIntensidadNormal.setVisibility(View.VISIBLE);
            }
            if(!avisoActual.viento_intensidad_brisa_fresca.equals("")){
                TextView txtIntensidadFresca = view.findViewById(R.id.txtIntensidadBrisaFresca);
                txtIntensidadFresca.setText(avisoActual.viento_intensidad_brisa_fresca);
                View colorIntensidadBrisaFresca = view.findViewById(R.id.colorIntensidadBrisaFresca);
                colorIntensidadBrisaFresca.setBackgroundColor(Color.parseColor("#06aff1"));
                View linerLayoutIntensidadBrisaFresca = view.findViewById(R.id.linerLayoutIntensidadBrisaFresca);
                linerLayoutIntensidadBrisaFresca.setVisibility(View.VISIBLE);
            }
            if(!avisoActual.viento_intensidad_brisa_fuerte.equals("")){
                TextView txtIntensidadFuerte = view.findViewById(R.id.txtIntensidadBrisaFuerte);
                txtIntensidadFuerte.setText(avisoActual.viento_intensidad_brisa_fuerte);
                View colorIntensidadBrisaFuerte = view.findViewById(R.id.colorIntensidadBrisaFuerte);
                colorIntensidadBrisaFuerte.setBackgroundColor(Color.parseColor("#fdff74"));
                View linerLayoutIntensidadBrisaFuerte = view.findViewById(R.id.linerLayoutIntensidadBrisaFuerte);
                linerLayoutIntensidadBrisaFuerte.setVisibility(View.VISIBLE);
            }
            if(!avisoActual.viento_intensidad_viento_fuerte.equals("")){
                TextView txtIntensidadVientoFuerte = view.findViewById(R.id.txtIntensidadVientoFuerte);
                txtIntensidadVientoFuerte.setText(avisoActual.viento_intensidad_viento_fuerte);
                View colorIntensidadVientoFuerte = view.findViewById(R.id.colorIntensidadVientoFuerte);
                colorIntensidadVientoFuerte.setBackgroundColor(Color.parseColor("#ffaa03"));
                View linerLayoutIntensidadVientoFuerte = view.findViewById(R.id.linerLayoutIntensidadVientoFuerte);
                linerLayoutIntensidadVientoFuerte.setVisibility(View.VISIBLE);
            }
            if(!avisoActual.viento_intensidad_temporal.equals("")){
                TextView txtIntensidadTemporal = view.findViewById(R.id.txtIntensidadTemporal);
                txtIntensidadTemporal.setText(avisoActual.viento_intensidad_temporal);
                View colorIntensidadTemporal = view.findViewById(R.id.colorIntensidadTemporal);
                colorIntensidadTemporal.setBackgroundColor(Color.parseColor("#ed3236"));
                View linerLayoutIntensidadTemporal = view.findViewById(R.id.linerLayoutIntensidadTemporal);
                linerLayoutIntensidadTemporal.setVisibility(View.VISIBLE);
            }
            TextView txtLink = view.findViewById(R.id.txtLink);
            String link = "Visualizar pronósticos de viento.";
            txtLink.setText(link);
            txtLink.setTextColor(Color.BLUE);
            txtLink.setPaintFlags(txtLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            txtLink.setOnClickListener(v -> {
                        Intent intent = new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://www.naylamp.dhn.mil.pe/newoceano2023/Oceano/figuras_meteo/vientos_costeros.gif")
                        );
                        startActivity(intent);
                    });
        }
        // Adds the built view; on every call the container holds only this one view, because it
        // was emptied at the start.
        tabContentContainer.addView(view);
    }

    @Override
    public void onStart() {
        super.onStart();
        // mapView is set in onCreateView; the start is forwarded so the MapView follows the
        // fragment's lifecycle.
        if (mapView != null) {
            mapView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending callback and message of the handler, which covers the
        // Runnables of all arrow groups.
        super.onDestroyView();
        // The arrows animate the destroyed view's map; a new view starts them again.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Shows the overlay and dialog card together, then fills the title and message taken from the
     * tapped marker's properties.
     */
    private void showModal(String title, String message) {
        modalOverlay.setVisibility(View.VISIBLE);
        modalContent.setVisibility(View.VISIBLE);
        TextView modalTitle = modalContent.findViewById(R.id.modalTitle);
        modalTitle.setText(title);
        TextView modalMessage = modalContent.findViewById(R.id.modalMessage);
        modalMessage.setText(message);
    }

    /**
     * Hides both views shown by showModal; the text stays until the next tap replaces it.
     */
    private void hideModal() {
        modalOverlay.setVisibility(View.GONE);
        modalContent.setVisibility(View.GONE);
    }

    /**
     * Chooses the arrow image for a direction code. Each image must point the way
     * startWindAnimation moves that code: 1 moves up and left, 2 down and right, 3 up and right, 4
     * down and left. Code 5 and any other code use the right arrow.
     */
    private int obtenerIcono(int direccion) {
        int icono;
        if (direccion == 1) {
            icono = R.drawable.ic_arrow_up_left;
        } else if (direccion == 2) {
            icono = R.drawable.ic_arrow_down_right;
        } else if (direccion == 3) {
            icono = R.drawable.ic_arrow_up_right;
        } else if (direccion == 4) {
            icono = R.drawable.ic_arrow_down_left;
        } else if (direccion == 5) {
            icono = R.drawable.ic_arrow_right;
        } else {
            icono = R.drawable.ic_arrow_right;
        }
        return icono;
    }

    /**
     * Fetches the advisory and stores it in avisoActual. If neither flag is 1, nothing is drawn
     * and the top card keeps the tabs hidden. Otherwise it adds the markers, tabs and zones, then
     * the arrow groups. There are four groups with oleaje only, five with viento only and six with
     * both.
     */
    private void cargarAvisoEspecial(Style style) {
        AvisosRepository avisoRepository = new AvisosRepository();
        avisoRepository.fetchAviso(new AvisosRepository.AvisoCallback() {
            @Override
            public void onSuccess(AvisoEntity aviso) {
                avisoActual = aviso;
                if(avisoActual.oleaje == 1 || avisoActual.viento == 1){
                    actualizarMarcadoresConAviso(style);
                    int iconoCostaNorte = obtenerIcono(avisoActual.direccion_costa_norte);
                    List<Point> windLinePointsCostaNorte = new ArrayList<>();
                    // Each arrow group is two fixed points along the coast; the advisory chooses
                    // only the direction and the icon.
                    windLinePointsCostaNorte.add(Point.fromLngLat(-81.8, -4.5));
                    windLinePointsCostaNorte.add(Point.fromLngLat(-81.9, -6.1));
                    addWindLayer(style, windLinePointsCostaNorte, iconoCostaNorte, avisoActual.direccion_costa_norte);

                    int iconoCostaCentroPrimero = obtenerIcono(avisoActual.direccion_costa_centro_primero);
                    List<Point> windLinePointsCostaCentroPrimero = new ArrayList<>();
                    windLinePointsCostaCentroPrimero.add(Point.fromLngLat(-79.5, -9.4));
                    windLinePointsCostaCentroPrimero.add(Point.fromLngLat(-78.5, -11.0));
                    addWindLayer(style, windLinePointsCostaCentroPrimero, iconoCostaCentroPrimero,avisoActual.direccion_costa_centro_primero);

                    // The second central group depends only on the wave flag, so it also appears
                    // when both flags are 1.
                    if(avisoActual.oleaje == 1){
                        int iconoCostaCentroSegundo = obtenerIcono(avisoActual.direccion_costa_centro_segundo);
                        List<Point> windLinePointsCostaCentroSegundo = new ArrayList<>();
                        windLinePointsCostaCentroSegundo.add(Point.fromLngLat(-77.5, -13.0));
                        windLinePointsCostaCentroSegundo.add(Point.fromLngLat(-77.5, -14.0));
                        addWindLayer(style, windLinePointsCostaCentroSegundo, iconoCostaCentroSegundo, avisoActual.direccion_costa_centro_segundo);
                    }


                    int iconoCostaSur = obtenerIcono(avisoActual.direccion_costa_sur);
                    List<Point> windLinePointsCostaSur = new ArrayList<>();
                    windLinePointsCostaSur.add(Point.fromLngLat(-74.0, -17.1));
                    windLinePointsCostaSur.add(Point.fromLngLat(-72.9, -17.8));
                    addWindLayer(style, windLinePointsCostaSur, iconoCostaSur, avisoActual.direccion_costa_sur);


                    if(avisoActual.viento == 1){

                        // These two wind groups always use direction 1 and its up-left icon, the
                        // same pair obtenerIcono returns for code 1, whatever the advisory's
                        // direction fields say.
                        int iconoNorte = R.drawable.ic_arrow_up_left;
                        List<Point> windLinePointsNorte = new ArrayList<>();
                        windLinePointsNorte.add(Point.fromLngLat(-76.5, -15.0));
                        windLinePointsNorte.add(Point.fromLngLat(-75.9, -15.7));
                        addWindLayer(style, windLinePointsNorte,iconoNorte, 1);

                        int iconoSur = R.drawable.ic_arrow_up_left;
                        List<Point> windLinePointsSur = new ArrayList<>();
                        windLinePointsSur.add(Point.fromLngLat(-75.6, -15.0));
                        windLinePointsSur.add(Point.fromLngLat(-75.0, -15.7));
                        addWindLayer(style, windLinePointsSur,iconoSur, 1);
                    }
                }
            }

            @Override
            public void onError(Exception e) {
                // A failed fetch leaves avisoActual as it was, so the top card and the marker
                // query keep their state from before the fetch.
                Log.e(TAG, "Error cargando aviso especial: " + e.getMessage());
                // The dialog was dismissed when the style loaded; it comes back with Retry.
                progressDialog.show();
                progressDialog.showLoadedMessage(getString(R.string.no_connection_message));
            }
        });
    }

    /**
     * Adds the three coastal markers, fills the top card, builds the tabs, then adds colored zone
     * fills and the miles line read from raw GeoJSON. The fixed ids "marker-source" and
     * "marker-layer" are the ones queryMarkerFeatures depends on.
     */
    private void actualizarMarcadoresConAviso(Style style) {
        Marker[] markers = new Marker[]{
                new Marker(-5.0, -80.9, avisoActual.oleaje == 1 ? "Costa Norte" : "Litoral Norte", avisoActual.marker_norte),
                new Marker(-12.7128, -76.0, avisoActual.oleaje == 1 ? "Costa Centro" : "Litoral Centro", avisoActual.marker_centro),
                new Marker(-17.0522, -71.0, avisoActual.oleaje == 1 ? "Costa Sur" : "Litoral Sur", avisoActual.marker_sur)
        };

        List<Feature> pointFeatures = new ArrayList<>();
        for (Marker marker : markers) {
            Feature f = Feature.fromGeometry(Point.fromLngLat(marker.coord.longitude(), marker.coord.latitude()));
            // The title and message properties are what queryMarkerFeatures reads back when a
            // marker is tapped.
            f.addStringProperty("title", marker.title);
            f.addStringProperty("message", marker.message);
            pointFeatures.add(f);
        }
        Value source = Value.fromJson(new StringBuilder().append("{ ")
                .append("\"type\": \"geojson\", ")
                .append("\"data\": ")
                .append(FeatureCollection.fromFeatures(pointFeatures).toJson())
                .append(" }")
                .toString()).getValue();
        style.addStyleSource("marker-source", source);
        style.addImage("ic_map_marker", BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_map_marker));
        Value layer = Value.fromJson(new StringBuilder()
                .append("{ ")
                .append("\"id\": \"marker-layer\", ")
                .append("\"type\": \"symbol\", ")
                .append("\"source\": \"marker-source\", ")
                .append("\"layout\": {")
                .append("    \"icon-image\": \"ic_map_marker\",")
                .append("    \"icon-allow-overlap\": true")
                .append("}")
                .append("}")
                .toString()).getValue();
        style.addStyleLayer(layer, null);

        avisoTituloTextView.setText(avisoActual.titulo);
        avisoSubtituloTextView.setText(avisoActual.subtitulo);

        // The indicator line is hidden; the selected tab is shown instead through its custom
        // view's selected state.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // Wave advisories get three tabs. The wind assignment runs second, so when both flags are
        // set it leaves a single Intensidad tab.
        String[] tabArray = new String[0];
        imgAviso.setVisibility(View.VISIBLE);
        if(avisoActual.oleaje == 1){
            tabArray = new String[]{"Fase Lunar", "Impacto", "Intensidad"};
            imgAviso.setImageResource(R.drawable.ic_oleaje);
        }
        if(avisoActual.viento == 1){
            tabArray = new String[]{"Intensidad"};
            imgAviso.setImageResource(R.drawable.ic_viento);
        }
        for (String str : tabArray) {
            // Each tab gets its own inflated view so that setSelected on one tab does not change
            // the others.
            @SuppressLint("InflateParams") View customTab = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
            TextView tabTextView = customTab.findViewById(R.id.tabTextView);
            tabTextView.setText(str);
            TabLayout.Tab tab = tabLayout.newTab();
            tab.setCustomView(customTab);
            tabLayout.addTab(tab);
        }
        // addTab already selected the first tab, but the listener was not registered yet, so the
        // custom view's selected state is set by hand here.
        View selectedTab = tabLayout.getTabAt(0).getCustomView();
        if (selectedTab != null) {
            selectedTab.setSelected(true);
        }
        // onTabSelected marks the new tab and fills its content, onTabUnselected clears the mark,
        // and onTabReselected refills the content without changing any selection.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View selectView = tab.getCustomView();
                if (selectView != null) {
                    selectView.setSelected(true);
                }
                setContentTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View selectedView = tab.getCustomView();
                if (selectedView != null) {
                    selectedView.setSelected(false);
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                setContentTab(tab.getPosition());
            }
        });
        // Tab 0 is already current, so this call reaches onTabReselected, which still runs
        // setContentTab(0) for the first content.
        tabLayout.getTabAt(0).select();

        try {
            // The dialog, dismissed when the style loaded, shows the loading text again while the
            // raw GeoJSON files are read.
            progressDialog.showLoadMessage(getString(R.string.loading));
            // Each key must equal a feature's "name" in the zone GeoJSON, because the layer filter
            // matches on it. For example, intensidad_costa_sur 4 fills the features named
            // "costa_sur" with "#ffaa03".
            Map<String, String> layerColors = new HashMap<>();
            layerColors.put("costa_norte", intensidadAviso(avisoActual.intensidad_costa_norte));
            layerColors.put("costa_centro_primero", intensidadAviso(avisoActual.intensidad_costa_centro_primero));
            layerColors.put("costa_centro_segundo", intensidadAviso(avisoActual.intensidad_costa_centro_segundo));
            layerColors.put("costa_sur", intensidadAviso(avisoActual.intensidad_costa_sur));
            layerColors.put("zona_viento", intensidadAviso(avisoActual.intensidad_zona_viento));
            layerColors.put("zona_litoral", intensidadAviso(avisoActual.intensidad_zona_litoral));

            // If both flags are 1, the wave file wins because its assignment runs second; with
            // viento only, the wind file is used.
            String nameFileJson = "";
            if(avisoActual.viento == 1){
                nameFileJson = "aviso_viento";
            }
            if(avisoActual.oleaje == 1){
                nameFileJson = "aviso_oleaje";
            }

            // getIdentifier returns 0 when no raw resource has that name; the zones and miles line
            // are then skipped, though the dialog is still dismissed.
            int idAviso = getResources().getIdentifier(nameFileJson, "raw", context.getPackageName());
            if (idAviso != 0) {
                source = Value.fromJson(new StringBuilder().append("{ ")
                        .append("\"type\": \"geojson\", ")
                        .append("\"data\": ")
                        .append(Utils.convertStreamToString(getResources().openRawResource(idAviso)))
                        .append(" }")
                        .toString()).getValue();
                style.addStyleSource("source-id-aviso", source);

                // One fill layer per region, with ids such as "layer-id-costa_norte". HashMap
                // iteration order decides how these layers stack, and a region missing from the
                // file gives a layer that draws nothing.
                for (Map.Entry<String, String> entry : layerColors.entrySet()) {
                    String layerId = entry.getKey();
                    String color = entry.getValue();
                    layer = Value.fromJson(new StringBuilder()
                            .append("{ ")
                            .append("\"id\": \"layer-id-")
                            .append(layerId)
                            .append("\",")
                            .append("\"type\": \"fill\",")
                            .append("\"source\": \"source-id-aviso\",")
                            .append("\"paint\": { \"fill-color\": \"")
                            .append(color)
                            .append("\" },")
                            .append("\"filter\": [\"==\", [\"get\", \"name\"], \"")
                            .append(layerId)
                            .append("\"]")
                            .append("}")
                            .toString()).getValue();
                    style.addStyleLayer(layer, null);
                }

                int idAvisoMillas = getResources().getIdentifier("aviso_millas", "raw", context.getPackageName());
                source = Value.fromJson(new StringBuilder().append("{ ")
                        .append("\"type\": \"geojson\", ")
                        .append("\"data\": ")
                        .append(Utils.convertStreamToString(getResources().openRawResource(idAvisoMillas)))
                        .append(" }")
                        .toString()).getValue();
                style.addStyleSource("source-id-avisoMillas", source);
                layer = Value.fromJson(new StringBuilder()
                        .append("{\n")
                        .append("  \"id\": \"layer-id-avisoMillas\",\n")
                        .append("  \"type\": \"line\",\n")
                        .append("  \"source\": \"source-id-avisoMillas\",\n")
                        .append("  \"paint\": {\n")
                        .append("    \"line-color\": \"#FF0000\",\n")
                        .append("    \"line-width\": 1\n")
                        .append("  }\n")
                        .append("}\n")
                        .toString()).getValue();
                style.addStyleLayer(layer, null);
            }
            progressDialog.dismiss();
        } catch (Exception e) {
            // An exception stops the remaining layers and skips the dismiss above, so the loading
            // dialog stays on screen.
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Holds one coastal marker's position and text. The constructor takes latitude then longitude,
     * the reverse of Point.fromLngLat, and swaps them when it builds the point.
     */
    private static class Marker {
        Point coord;
        String title;
        String message;

        Marker(double lat, double lon, String title, String message) {
            this.coord = Point.fromLngLat(lon, lat);
            this.title = title;
            this.message = message;
        }
    }
}
