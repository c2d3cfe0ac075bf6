/*
 * Opens the Ubicación map from the drawer under Robolectric and checks the Mapbox style it builds:
 * two fill layers per region, refuge and evacuation-route layers above them, and the
 * DialogConnection that covers loading. The second test clears the active network through the
 * ConnectivityManager shadow to reach the retry path.
 */
package me.obdaro.appdhn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.mapbox.maps.Style;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import me.obdaro.appdhn.activities.MainActivity;
import me.obdaro.appdhn.dialogs.DialogConnection;
import me.obdaro.appdhn.ui.ubicacion.UbicacionFragment;

@RunWith(RobolectricTestRunner.class)
public class UbicacionTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    private static UbicacionFragment open() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.reportList);
        // Waiting for the report list lets the start screen finish its load before the drawer
        // switches to the map.
        Host.await(() -> list.getAdapter().getItemCount() > 0);
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_menu_ubicacion, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return (UbicacionFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment_content_main).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void drawerOpensTheInundationMapWithRefugesAndRoutes() throws Exception {
        UbicacionFragment ubicacion = open();
        Style[] loaded = new Style[1];
        ubicacion.mapboxMap.getStyle(s -> loaded[0] = s);
        Style style = loaded[0];
        // Layer order is checked by comparing indexes in this list.
        List<String> layers = style.getStyleLayers();

        // Each of the 11 regions needs an _8p5 and a _9p0 layer in #ff9999, differing only in
        // opacity, 0.3 and 0.8.
        String[] regiones = {"tumbes", "piura", "lambayeque", "la_libertad", "ancash", "lima", "callao", "ica", "arequipa", "moquegua", "tacna"};
        // These start values are replaced by any real index: -1 for the maxima, Integer.MAX_VALUE
        // for the minimum.
        int last8p5 = -1;
        int first9p0 = Integer.MAX_VALUE;
        int last9p0 = -1;
        for (String region : regiones) {
            String low = "layer-id-" + region + "_8p5";
            String high = "layer-id-" + region + "_9p0";
            assertEquals(0.3, number(style, low, "fill-opacity"), 1e-6);
            assertEquals(0.8, number(style, high, "fill-opacity"), 1e-6);
            assertEquals("#ff9999", text(style, low, "fill-color"));
            assertEquals("#ff9999", text(style, high, "fill-color"));
            last8p5 = Math.max(last8p5, layers.indexOf(low));
            first9p0 = Math.min(first9p0, layers.indexOf(high));
            last9p0 = Math.max(last9p0, layers.indexOf(high));
        }
        // Comparing the highest _8p5 index with the lowest _9p0 index checks every pair at once.
        // For example, _8p5 at 0 to 10 and _9p0 at 11 to 21 gives 10 < 11.
        assertTrue(last8p5 < first9p0);
        assertEquals("#009c00", text(style, "layer-id-refugio_callao", "fill-color"));
        assertEquals("#686868", text(style, "layer-id-evac_callao", "fill-color"));
        // Refuges and evacuation routes must come after every region layer, checked against the
        // highest _9p0 index.
        assertTrue(last9p0 < layers.indexOf("layer-id-refugio_callao"));
        assertTrue(last9p0 < layers.indexOf("layer-id-evac_callao"));

        // The last DialogConnection shown must have been dismissed once the map loaded.
        Dialog dialog = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown instanceof DialogConnection) {
                dialog = shown;
            }
        }
        assertFalse(dialog.isShowing());
    }

    @Test
    public void withoutAConnectionTheMapOffersRetry() throws Exception {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // The current network info is kept so it can be restored before retrying.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        UbicacionFragment ubicacion = open();
        // The newest dialog must be the connection dialog, still showing with the no-connection
        // text.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(ubicacion.getString(R.string.no_connection_message), ((TextView) dialog.findViewById(R.id.dialog_message)).getText().toString());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        dialog.findViewById(R.id.retry_btn).performClick();
        // A single looper idle, without Host.await, is expected to be enough for the retried load
        // to dismiss the dialog and add the refuge layer.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        Style[] loaded = new Style[1];
        ubicacion.mapboxMap.getStyle(s -> loaded[0] = s);
        assertTrue(loaded[0].styleLayerExists("layer-id-refugio_callao"));
    }

    /**
     * These helpers read a layer property's current value from the style, as a number or as a
     * string.
     */
    private static double number(Style style, String layer, String property) {
        return style.getStyleLayerProperty(layer, property).getContents().getAsDouble();
    }

    private static String text(Style style, String layer, String property) {
        return style.getStyleLayerProperty(layer, property).getContents().getAsString();
    }
}
