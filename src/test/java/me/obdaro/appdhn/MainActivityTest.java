/*
 * Checks MainActivity under Robolectric: the start-up title and first screen, one-time database
 * seeding, notification channels and the permission request, drawer and footer navigation with the
 * Configuración screen's buttons, and the update prompt driven by the server's version.json. Each
 * test starts a fresh activity through start(), and tests that wait on the network pump the main
 * looper with Host.await.
 */
package me.obdaro.appdhn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.navigation.NavigationView;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import me.obdaro.appdhn.activities.MainActivity;
import me.obdaro.appdhn.ui.acercade.AcercadeFragment;
import me.obdaro.appdhn.ui.avisos.AvisosFragment;
import me.obdaro.appdhn.ui.boletin.BoletinFragment;
import me.obdaro.appdhn.ui.configuracion.ConfiguracionFragment;
import me.obdaro.appdhn.ui.mareografo.MareografoFragment;
import me.obdaro.appdhn.ui.pregunta.PreguntaFragment;
import me.obdaro.appdhn.ui.ubicacion.UbicacionFragment;
import me.obdaro.appdhn.utils.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @After
    public void restoreVersion() throws Exception {
        // Host.serve overwrites the served file in Host.data, so the original from stubs/data is
        // written back after each test; without this, a test that rewrites version.json would leak
        // into later ones.
        Host.serve("version.json", new String(Files.readAllBytes(new File("stubs/data/version.json").toPath())));
    }

    private static AppCompatActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The cast fails when another fragment fills the container, as happens while the footer's
     * ConfiguracionFragment is shown in place of the nav host.
     */
    private static Fragment screen(AppCompatActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Returns the first AlertDialog still showing, or null. Dismissed dialogs stay in
     * ShadowDialog's list, so the isShowing check is what makes null mean no prompt is open.
     */
    private static AlertDialog updateDialog() {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && dialog.isShowing()) {
                return (AlertDialog) dialog;
            }
        }
        return null;
    }

    @Test
    public void startShowsToolbarAndBoletinAndSetsUpTheDatabaseOnce() {
        AppCompatActivity activity = start();
        assertEquals("Boletín", activity.getSupportActionBar().getTitle().toString());
        assertTrue(screen(activity) instanceof BoletinFragment);

        // A second start on the same app database must not seed again: the aviso table still holds
        // exactly 1 row.
        start();
        assertEquals(1, DatabaseUtils.queryNumEntries(new DatabaseHelper(activity).getReadableDatabase(), "aviso"));
    }

    @Test
    public void startCreatesChannelsAndAsksPermissionOnlyWithNotificationsOff() {
        NotificationManager manager = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Starting must create the newalerta channel, with its sound set to the raw resource
        // addressed by package and resource id.
        AppCompatActivity activity = start();
        assertEquals("android.resource://me.obdaro.appdhn/" + R.raw.sonido_alerta,
                manager.getNotificationChannel("newalerta").getSound().toString());
        assertNotNull(manager.getNotificationChannel("newsismo"));
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // Once notifications are off, a new start must request POST_NOTIFICATIONS; only membership
        // is checked, because other permissions may be in the same request.
        shadowOf(manager).setNotificationsEnabled(false);
        activity = start();
        assertTrue(Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.POST_NOTIFICATIONS));
    }

    @Test
    public void drawerOpensEachScreen() {
        AppCompatActivity activity = start();
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_content_main);
        // items and screens are parallel: menu entry i must lead to a destination with id items[i]
        // and a fragment of class screens[i]. Boletín comes last so that returning to the start
        // screen is checked too.
        int[] items = {R.id.nav_menu_avisos, R.id.nav_menu_ubicacion, R.id.nav_menu_mareografo,
                R.id.nav_menu_pregunta, R.id.nav_menu_acercade, R.id.nav_menu_boletin};
        Class<?>[] screens = {AvisosFragment.class, UbicacionFragment.class, MareografoFragment.class,
                PreguntaFragment.class, AcercadeFragment.class, BoletinFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigationView.getMenu().performIdentifierAction(items[i], 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(items[i], navController.getCurrentDestination().getId());
            assertTrue(screens[i].getSimpleName(), screens[i].isInstance(screen(activity)));
        }
    }

    @Test
    public void footerOpensConfiguracionWhoseButtonsExportKmlAndOpenPermissions() {
        AppCompatActivity activity = start();
        // The footer is clicked as a view, and the configuration screen is expected to replace the
        // nav host in the activity's container rather than become a navigation destination.
        activity.findViewById(R.id.nav_menu_configuracion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main) instanceof ConfiguracionFragment);

        activity.findViewById(R.id.btn_exportar_kml).performClick();
        File downloads = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // The export must leave 22 files named kml_*.kml in the app's external Downloads
        // directory, and the latest toast must name that directory.
        assertEquals(22, downloads.list((dir, name) -> name.startsWith("kml_") && name.endsWith(".kml")).length);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(downloads.getAbsolutePath()));

        activity.findViewById(R.id.btn_permisos).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:me.obdaro.appdhn", intent.getDataString());

        // Back must pop the configuration screen and put the NavHostFragment back in the
        // container.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main) instanceof NavHostFragment);

        // From configuration, a drawer item shows its screen in the nav host again.
        activity.findViewById(R.id.nav_menu_configuracion).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_menu_pregunta, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen(activity) instanceof PreguntaFragment);
    }

    @Test
    public void newerPublishedVersionBringsTheStoreDialog() throws Exception {
        // The default file gives 2.1.3, which brings no prompt, while 2.1.10 must bring one.
        // Versions therefore have to be ranked part by part as numbers (10 > 3), even though as
        // text 2.1.10 sorts before 2.1.3.
        Host.serve("version.json", "{\"versionName\": \"2.1.10\"}");
        AppCompatActivity activity = start();
        Host.await(() -> updateDialog() != null);
        assertEquals("2.1.10", MainActivity.latestVersionName);
        updateDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("market://details?id=me.obdaro.appdhn", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void samePublishedVersionBringsNoDialog() throws Exception {
        // latestVersionName is static and outlives activities, so it is cleared first; otherwise a
        // value left by an earlier test would satisfy the wait before this start's request
        // returns.
        MainActivity.latestVersionName = null;
        start();
        Host.await(() -> "2.1.3".equals(MainActivity.latestVersionName));
        assertFalse(updateDialog() != null);
    }
}
