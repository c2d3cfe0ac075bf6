/*
 * Drives the Avisos screen of MainActivity under Robolectric, using alert JSON served as
 * aviso.json. open() builds the activity, waits for reports and picks the Avisos drawer item. It
 * then runs the main looper so navigation completes, takes the primary navigation fragment as the
 * AvisosFragment and returns the map style read through getStyle. Each test may edit the text of
 * stubs/data/aviso.json before opening, and restoreAviso serves the file again after every test so
 * one test's edits do not reach the next.
 */
package me.obdaro.appdhn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.mapbox.geojson.Point;
import com.mapbox.maps.MapView;
import com.mapbox.maps.ScreenCoordinate;
import com.mapbox.maps.Style;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import me.obdaro.appdhn.activities.MainActivity;
import me.obdaro.appdhn.ui.avisos.AvisosFragment;

@RunWith(RobolectricTestRunner.class)
public class AvisosTest {
    /**
     * The path is relative to the directory the tests run in; read() loads it fresh as UTF-8 each
     * time, so every edit starts from the file's own text.
     */
    private static final String AVISO = "stubs/data/aviso.json";

    /**
     * Both fields are reassigned by each open(), so after a second open they refer to the new
     * activity and its fragment.
     */
    private AppCompatActivity activity;
    private AvisosFragment avisos;

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void restoreAviso() throws Exception {
        // Runs even when a test fails, so the edited or deleted file never outlives its test.
        Host.serve("aviso.json", read());
    }

    private static String read() throws Exception {
        return new String(Files.readAllBytes(new File(AVISO).toPath()), StandardCharsets.UTF_8);
    }

    /** Opens Avisos from the drawer and waits for its style. */
    private Style open() throws Exception {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.reportList);
        Host.await(() -> list.getAdapter().getItemCount() > 0);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the drawer item's handler as a tap would; the idle that
        // follows lets the pending navigation run before the fragment is looked up.
        nav.getMenu().performIdentifierAction(R.id.nav_menu_avisos, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The AvisosFragment is the NavHostFragment's primary navigation fragment, reached through
        // the host's child fragment manager.
        avisos = (AvisosFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // The one-element array lets the lambda store the style; open() returns whatever the array
        // holds once getStyle returns.
        Style[] style = new Style[1];
        avisos.mapboxMap.getStyle(s -> style[0] = s);
        return style[0];
    }

    /**
     * Both helpers look views up in the current fragment's view, so they always read the screen of
     * the last open().
     */
    private String text(int id) {
        return ((TextView) avisos.requireView().findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return avisos.requireView().findViewById(id).getVisibility();
    }

    /**
     * Reads a layer property as a plain string; fill-color, for example, gives "#06aff1".
     */
    private static String property(Style style, String layer, String name) {
        return style.getStyleLayerProperty(layer, name).getContents().getAsString();
    }

    @Test
    public void waveAlertDrawsZonesMarkersAndMovingArrows() throws Exception {
        Style style = open();
        // The title, colours and layers are checked only once marker-layer exists in the style.
        Host.await(() -> style.styleLayerExists("marker-layer"));
        assertEquals("Aviso especial N° 012-2026", text(R.id.txtAvisoTitulo));
        assertEquals("Oleaje de ligero a moderado en todo el litoral", text(R.id.txtAvisoSubtitulo));
        assertEquals("#06aff1", property(style, "layer-id-costa_norte", "fill-color"));
        assertEquals("#fdff74", property(style, "layer-id-costa_centro_primero", "fill-color"));
        assertEquals("#fdff74", property(style, "layer-id-costa_centro_segundo", "fill-color"));
        assertEquals("#06aff1", property(style, "layer-id-costa_sur", "fill-color"));
        assertTrue(style.styleLayerExists("layer-id-avisoMillas"));
        // The marker source holds a GeoJSON FeatureCollection, and its features array must have
        // exactly three entries.
        assertEquals(3, style.getStyleSourceProperty("marker-source", "data").getContents()
                .getAsJsonObject().getAsJsonArray("features").size());

        // The wind layers are picked by their "wind-layer-" prefix in the style's layer order, and
        // the steps below are matched to that order.
        List<String> wind = style.getStyleLayers().stream().filter(id -> id.startsWith("wind-layer-")).collect(Collectors.toList());
        assertEquals(4, wind.size());
        // Each arrow moves the way its icon points: codes 1 to 4 go up-left, down-right, up-right
        // and down-left, 0.12 degrees a step.
        double[][] steps = {{-0.12, 0.12}, {0.12, -0.12}, {0.12, 0.12}, {-0.12, -0.12}};
        // Positions are read before the clock moves, and 800 ms of main-looper time must move each
        // arrow exactly one step. An arrow with code 1 at (-77.0, -12.0) should end at (-77.12,
        // -11.88).
        double[][] before = new double[4][];
        for (int i = 0; i < 4; i++) {
            before[i] = firstPoint(style, wind.get(i));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        for (int i = 0; i < 4; i++) {
            double[] after = firstPoint(style, wind.get(i));
            // Index 0 is longitude and index 1 latitude, the GeoJSON order; the 1e-9 tolerance
            // absorbs floating-point rounding in the additions.
            assertEquals(before[i][0] + steps[i][0], after[0], 1e-9);
            assertEquals(before[i][1] + steps[i][1], after[1], 1e-9);
        }
    }

    /**
     * Follows the layer's source id to that source's GeoJSON data and returns the first feature's
     * coordinates as [longitude, latitude], which requires a Point geometry.
     */
    private static double[] firstPoint(Style style, String layer) {
        JsonArray coordinates = style.getStyleSourceProperty(property(style, layer, "source"), "data").getContents()
                .getAsJsonObject().getAsJsonArray("features").get(0).getAsJsonObject()
                .getAsJsonObject("geometry").getAsJsonArray("coordinates");
        return new double[]{coordinates.get(0).getAsDouble(), coordinates.get(1).getAsDouble()};
    }

    @Test
    public void cardShowsTheWaveTabsAndAMarkerTapOpensItsModal() throws Exception {
        Style style = open();
        Host.await(() -> style.styleLayerExists("marker-layer"));
        // Clicking the top card shows the tab container; for this wave alert three tabs are
        // expected, in this order.
        avisos.requireView().findViewById(R.id.topCard).performClick();
        assertEquals(View.VISIBLE, visibility(R.id.tabLayoutContainer));
        TabLayout tabs = avisos.requireView().findViewById(R.id.tabLayout);
        String[] titles = {"Fase Lunar", "Impacto", "Intensidad"};
        assertEquals(titles.length, tabs.getTabCount());
        for (int i = 0; i < titles.length; i++) {
            // Each tab's title is a custom TextView, so its text is read from getCustomView.
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        assertEquals("Luna Llena", text(R.id.txtNombreFaseLunar));
        // Each check reads the text on the page of the tab just selected.
        tabs.getTabAt(1).select();
        assertEquals("Afectará las operaciones portuarias y las actividades de pesca artesanal.", text(R.id.txtImpacto));
        tabs.getTabAt(2).select();
        assertEquals("Oleaje Normal", text(R.id.txtIntensidadNormal));

        // A tap where the map draws Costa Sur goes through the click listener to queryRenderedFeatures.
        MapView map = avisos.requireView().findViewById(R.id.mapView);
        // The map must already have a size, or pixelForCoordinate would have no view area to
        // project onto.
        assertTrue(map.getWidth() > 0);
        // pixelForCoordinate converts the longitude/latitude into view pixels for the map's
        // current camera.
        ScreenCoordinate pixel = avisos.mapboxMap.pixelForCoordinate(Point.fromLngLat(-71.0, -17.0522));
        long now = SystemClock.uptimeMillis();
        // A DOWN followed by an UP at the same point and time forms a tap that the map's gesture
        // handling reports as a click.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            map.dispatchTouchEvent(MotionEvent.obtain(now, now, action, (float) pixel.getX(), (float) pixel.getY(), 0));
        }
        assertEquals(View.VISIBLE, visibility(R.id.modalContent));
        assertEquals("Costa Sur", text(R.id.modalTitle));
        assertEquals("Oleaje ligero de Arequipa a Tacna.", text(R.id.modalMessage));
        // Tapping the overlay must close the modal, hiding both the overlay and its content.
        avisos.requireView().findViewById(R.id.modalOverlay).performClick();
        assertEquals(View.GONE, visibility(R.id.modalContent));
        assertEquals(View.GONE, visibility(R.id.modalOverlay));
    }

    @Test
    public void windAlertHasOneTabWithTheNamedRows() throws Exception {
        // The replacements turn the file's wave alert into a wind alert and fill two of its wind
        // intensity texts. Each replace must match the file's exact spacing; otherwise it changes
        // nothing and the assertions fail.
        Host.serve("aviso.json", read().replace("\"oleaje\": 1, \"viento\": 0", "\"oleaje\": 0, \"viento\": 1")
                .replace("\"viento_intensidad_normal\": \"\"", "\"viento_intensidad_normal\": \"Normal\"")
                .replace("\"viento_intensidad_temporal\": \"\"", "\"viento_intensidad_temporal\": \"Temporal\""));
        Style style = open();
        Host.await(() -> style.styleLayerExists("marker-layer"));
        TabLayout tabs = avisos.requireView().findViewById(R.id.tabLayout);
        // The wind alert shows only the Intensidad tab. Of the five intensity rows, the two whose
        // texts were filled must be visible and the other three gone.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Intensidad", ((TextView) tabs.getTabAt(0).getCustomView()).getText().toString());
        assertEquals("Normal", text(R.id.txtIntensidadNormal));
        assertEquals("Temporal", text(R.id.txtIntensidadTemporal));
        assertEquals(View.VISIBLE, visibility(R.id.linerLayoutIntensidadNormal));
        assertEquals(View.VISIBLE, visibility(R.id.linerLayoutIntensidadTemporal));
        assertEquals(View.GONE, visibility(R.id.linerLayoutIntensidadBrisaFresca));
        assertEquals(View.GONE, visibility(R.id.linerLayoutIntensidadBrisaFuerte));
        assertEquals(View.GONE, visibility(R.id.linerLayoutIntensidadVientoFuerte));
    }

    @Test
    public void noAlertDrawsNothingAndAnApiErrorOffersRetry() throws Exception {
        // With oleaje set to 0 and viento already 0, the alert has no type, so the test expects no
        // marker layer and an empty title.
        Host.serve("aviso.json", read().replace("\"oleaje\": 1", "\"oleaje\": 0"));
        Style style = open();
        // Nothing on screen tells that the answer came: wait for the fragment to hold it.
        Field aviso = AvisosFragment.class.getDeclaredField("avisoActual");
        // setAccessible lets reflection read the field whatever its access modifier.
        aviso.setAccessible(true);
        Host.await(() -> get(aviso) != null);
        assertFalse(style.styleLayerExists("marker-layer"));
        assertEquals("", text(R.id.txtAvisoTitulo));
        avisos.requireView().findViewById(R.id.topCard).performClick();
        assertEquals(View.GONE, visibility(R.id.tabLayoutContainer));

        // Deleting the served file makes the next aviso request fail; the second open() builds a
        // fresh activity for that failure.
        new File(Host.data, "aviso.json").delete();
        Style failed = open();
        // The wait ends when AvisosFragment logs a line starting with "Error cargando aviso
        // especial", because that log line and the dialog are the only outward signs of the error.
        Host.await(() -> ShadowLog.getLogsForTag("AvisosFragment").stream()
                .anyMatch(log -> log.msg.startsWith("Error cargando aviso especial")));
        // failed is the style from the second activity, and it must hold no layers after the
        // error.
        assertTrue(failed.getStyleLayers().isEmpty());
        assertEquals("", text(R.id.txtAvisoTitulo));
        // getLatestDialog returns the dialog created last, here the connection dialog with its
        // no-connection message.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.no_connection_message), ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());

        // The original file is served again before Retry is pressed, so the retried request gets a
        // wave alert.
        Host.serve("aviso.json", read());
        dialog.findViewById(R.id.retry_btn).performClick();
        // The identity check against failed makes the wait pass only on a style obtained after the
        // retry, and only once that style has its marker layer.
        Host.await(() -> {
            Style[] retried = new Style[1];
            avisos.mapboxMap.getStyle(s -> retried[0] = s);
            return retried[0] != failed && retried[0].styleLayerExists("marker-layer");
        });
        assertEquals("Aviso especial N° 012-2026", text(R.id.txtAvisoTitulo));
    }

    /**
     * Reads the field from the current fragment and turns an access error into a test failure.
     */
    private Object get(Field field) {
        try {
            return field.get(avisos);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }
}
