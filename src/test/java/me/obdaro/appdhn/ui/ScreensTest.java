/*
 * Drives MainActivity under Robolectric through three drawer screens and checks what each one
 * shows or starts. setUp builds a fresh activity for every test. open picks a drawer item, runs
 * the queued main-looper work and returns the view of the fragment then shown. The tests cover the
 * mareografo WebView's load, retry and link handling, the bold pregunta titles and the acercade
 * icon links.
 */
package me.obdaro.appdhn.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.navigation.NavigationView;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import me.obdaro.appdhn.Host;
import me.obdaro.appdhn.R;
import me.obdaro.appdhn.activities.MainActivity;
import me.obdaro.appdhn.dialogs.DialogConnection;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
        // setup() takes the activity through create, start and resume, so its drawer and nav host
        // exist before any test runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View open(int menuId) {
        NavigationView nav = activity.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(menuId, 0);
        // Runs the work queued on the main looper, such as the fragment transaction the navigation
        // posted; without it the new destination may not be attached yet.
        shadowOf(getMainLooper()).idle();
        // The nav host's primary navigation fragment is the current destination; requireView
        // throws if it has no view, which fails the test.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_main)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    @Test
    public void mareografoLoadsFreshUrlUnderDialogAndSendsOtherHostsOut() {
        WebView webView = open(R.id.nav_menu_mareografo).findViewById(R.id.webview);
        String first = shadowOf(webView).getLastLoadedUrl();
        assertTrue(first, first.contains("/estadisticas/app.php?i="));
        DialogConnection dialog = (DialogConnection) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Retry loads the page again, with a new i=.
        dialog.findViewById(R.id.retry_btn).performClick();
        String second = shadowOf(webView).getLastLoadedUrl();
        // Each load should carry a fresh i= value, so the second URL must differ from the first.
        assertNotEquals(first, second);

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // Robolectric's WebView loads nothing, so the client's page-finished callback is called by
        // hand to see the dialog close.
        client.onPageFinished(webView, second);
        assertFalse(dialog.isShowing());

        // True means the WebView does not load this other-host URL itself, and the activity is
        // expected to have started a view intent for it instead.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("https://other.example.org/page")));
        // getNextStartedActivity takes the intent off the shadow's queue and gives null if none
        // was started, which would fail on the next line.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://other.example.org/page", intent.getDataString());
    }

    @Test
    public void preguntaBoldsOnlyEachTitle() {
        View root = open(R.id.nav_menu_pregunta);
        int[][] entries = {
                {R.id.tv_oleaje_normal, R.string.oleaje_normal_titulo, R.string.oleaje_normal},
                {R.id.tv_oleaje_anomalo, R.string.oleaje_anomalo_titulo, R.string.oleaje_anomalo},
                {R.id.tv_oleaje_ligero, R.string.oleaje_ligero_titulo, R.string.oleaje_ligero},
                {R.id.tv_oleaje_moderado, R.string.oleaje_moderado_titulo, R.string.oleaje_moderado},
                {R.id.tv_oleaje_fuerte, R.string.oleaje_fuerte_titulo, R.string.oleaje_fuerte},
                {R.id.tv_oleaje_muy_fuerte, R.string.oleaje_muy_fuerte_titulo, R.string.oleaje_muy_fuerte}};
        for (int[] e : entries) {
            String title = activity.getString(e[1]);
            CharSequence text = ((TextView) root.findViewById(e[0])).getText();
            assertEquals(title + " " + activity.getString(e[2]), text.toString());
            Spanned spanned = (Spanned) text;
            StyleSpan[] spans = spanned.getSpans(0, text.length(), StyleSpan.class);
            // Exactly one StyleSpan is allowed; a second style span anywhere in the text fails,
            // even a bold one.
            assertEquals(title, 1, spans.length);
            assertEquals(Typeface.BOLD, spans[0].getStyle());
            assertEquals(0, spanned.getSpanStart(spans[0]));
            // The span must cover the title alone: for a 12-character title it runs from 0 to 12,
            // leaving the space and the body plain.
            assertEquals(title, title.length(), spanned.getSpanEnd(spans[0]));
        }
    }

    @Test
    public void acercadeIconsOpenTheirOwnLinks() {
        View root = open(R.id.nav_menu_acercade);
        Set<String> urls = new HashSet<>();
        for (int id : new int[]{R.id.image_view_twitter, R.id.image_view_instagram,
                R.id.image_view_facebook, R.id.image_view_youtube}) {
            // performClick returns true only when the view has a click listener, so an icon
            // without one fails here.
            assertTrue(root.findViewById(id).performClick());
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, intent.getAction());
            assertTrue(intent.getDataString(), intent.getDataString().startsWith("https://"));
            urls.add(intent.getDataString());
        }
        // Four distinct URLs in the set means no two icons open the same link.
        assertEquals(4, urls.size());
    }

    /**
     * Minimal request for shouldOverrideUrlLoading: only the URL varies, it always claims a
     * main-frame GET with a gesture, and its headers are null.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }
}
