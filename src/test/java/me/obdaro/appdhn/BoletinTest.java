/*
 * Drives MainActivity against the local ApiServer that Host runs and checks the Boletín report
 * list: a successful load, the retry path when the server is down, and opening a report's detail
 * and map. Each test builds a fresh activity and pumps the main looper through Host.await until
 * the list fills, because the reports arrive asynchronously.
 */
package me.obdaro.appdhn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.mapbox.geojson.Point;
import com.mapbox.maps.Style;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import apistub.ApiServer;
import me.obdaro.appdhn.activities.MainActivity;
import me.obdaro.appdhn.dialogs.DialogConnection;
import me.obdaro.appdhn.ui.boletin.BoletinDetalleFragment;

@RunWith(RobolectricTestRunner.class)
public class BoletinTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    /**
     * Returns the last DialogConnection shown, or null; ShadowDialog keeps earlier dialogs in its
     * list, so the loop runs to the end to get the newest.
     */
    private static Dialog loadingDialog() {
        Dialog last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof DialogConnection) {
                last = dialog;
            }
        }
        return last;
    }

    private static Fragment screen(AppCompatActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static int count(AppCompatActivity activity) {
        return ((RecyclerView) activity.findViewById(R.id.reportList)).getAdapter().getItemCount();
    }

    @Test
    public void listsTheGoodReportsAndClosesTheDialog() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting only for a non-empty list, then asserting exactly 3, checks the final count once
        // loading has finished.
        Host.await(() -> count(activity) > 0);
        assertEquals(3, count(activity));
        assertFalse(loadingDialog().isShowing());
    }

    @Test
    public void withoutTheApiOffersRetryWhichLoadsTheList() throws Exception {
        // The port is kept so that a new ApiServer can answer on the same base URL the app was
        // given in Host.start.
        ApiServer stopped = Host.api;
        int port = stopped.getPort();
        stopped.stop();
        try {
            AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Dialog dialog = loadingDialog();
            TextView message = dialog.findViewById(R.id.dialog_message);
            String noConnection = activity.getString(R.string.no_connection_message);
            // Waiting on the message text, not on the dialog, makes sure the failed request's
            // callback has run before the buttons are checked.
            Host.await(() -> noConnection.equals(message.getText().toString()));
            assertTrue(dialog.isShowing());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.accept_btn).getVisibility());
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.retry_btn).getVisibility());
            assertEquals(0, count(activity));

            Host.api = new ApiServer(port, Host.data).start();
            dialog.findViewById(R.id.retry_btn).performClick();
            Host.await(() -> count(activity) > 0);
            assertEquals(3, count(activity));
            assertFalse(dialog.isShowing());
        } finally {
            // If anything failed before the restart, Host.api still holds the stopped server;
            // restarting it on the same port keeps later tests, which share Host, working.
            if (Host.api == stopped) {
                Host.api = new ApiServer(port, Host.data).start();
            }
        }
    }

    @Test
    public void tappingAReportOpensItsDetailAndMap() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.reportList);
        Host.await(() -> count(activity) > 0);
        // The list gets an explicit 480x800 layout pass so it binds view holders; without one,
        // findViewHolderForAdapterPosition(0) can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        BoletinDetalleFragment detalle = (BoletinDetalleFragment) screen(activity);
        View view = detalle.requireView();
        assertEquals("No genera tsunami en el litoral peruano", text(view, R.id.reporte_conclusion));
        assertEquals("2026-12-14", text(view, R.id.reporte_fecha));
        assertEquals("03:21:45", text(view, R.id.reporte_hora));
        assertEquals("5.2", text(view, R.id.reporte_magnitud));
        assertEquals("38 km", text(view, R.id.reporte_profundidad));
        assertEquals("IGP", text(view, R.id.reporte_fuente));
        assertTrue(text(view, R.id.reporte_descripcion).contains("45 km al SO de Chilca"));

        // Point.fromLngLat takes longitude first, so the camera must be centred at longitude
        // -76.93, latitude -12.78.
        assertEquals(Point.fromLngLat(-76.93, -12.78), detalle.mapboxMap.getCameraState().getCenter());
        // getStyle hands the style to a callback; the one-element array captures it, and the
        // checks below assume the callback has already run.
        Style[] style = new Style[1];
        detalle.mapboxMap.getStyle(s -> style[0] = s);
        assertTrue(style[0].styleSourceExists("marker-source"));
        assertTrue(style[0].styleLayerExists("marker-layer"));

        // Going back must show the list with a new DialogConnection and reload it. Waiting for a
        // dialog other than first that is no longer showing proves the reload finished, and the
        // count must be 3 again, not 6.
        Dialog first = loadingDialog();
        activity.getOnBackPressedDispatcher().onBackPressed();
        Host.await(() -> loadingDialog() != first && !loadingDialog().isShowing());
        assertEquals(3, count(activity));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
