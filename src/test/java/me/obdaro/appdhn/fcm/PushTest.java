/*
 * Feeds messages and tokens straight into IdMessagingService under Robolectric. It checks which
 * notification channel each message lands on, which channels remain, and that a new token reaches
 * the local ApiServer with the device id. setUp creates the service through Robolectric so its
 * lifecycle has run before any call.
 */
package me.obdaro.appdhn.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.provider.Settings;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import me.obdaro.appdhn.Host;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private Context context;
    private NotificationManager manager;
    private IdMessagingService service;

    @Before
    public void setUp() throws Exception {
        Host.start();
        context = RuntimeEnvironment.getApplication();
        // Firebase rejects a second default app, so it is only initialized when none exists yet.
        if (FirebaseApp.getApps(context).isEmpty()) {
            FirebaseApp.initializeApp(context);
        }
        manager = context.getSystemService(NotificationManager.class);
        service = Robolectric.setupService(IdMessagingService.class);
    }

    /**
     * The bundle carries title, body and sound name under the keys RemoteMessage reads its
     * notification from; the result is the first notification the manager holds.
     */
    private Notification receive(String title, String body, String sound) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", title);
        bundle.putString("gcm.n.body", body);
        bundle.putString("gcm.n.sound2", sound);
        service.onMessageReceived(new RemoteMessage(bundle));
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void alertPostsOnItsChannelAndRemovesOldOnes() {
        // A leftover channel with another id must be deleted when an alert arrives.
        manager.createNotificationChannel(new NotificationChannel("alerta1", "alerta1", NotificationManager.IMPORTANCE_DEFAULT));

        // The sound name sonido_alerta routes the message to newalerta, with title and body copied
        // into the notification extras.
        Notification n = receive("Alerta de tsunami", "Evacúe la zona costera", "sonido_alerta");
        assertEquals("newalerta", n.getChannelId());
        assertEquals("Alerta de tsunami", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Evacúe la zona costera", n.extras.getString(Notification.EXTRA_TEXT));
        assertNotNull(manager.getNotificationChannel("newalerta"));
        assertNotNull(manager.getNotificationChannel("newsismo"));
        assertNull(manager.getNotificationChannel("alerta1"));
    }

    @Test
    public void otherOrNoSoundGoesToSismoChannelAndCreatesNoAlertChannel() {
        // Any other sound value, or none, goes to newsismo, and the alert channel is not created.
        assertEquals("newsismo", receive("Sismo", "Sin alerta de tsunami", "default").getChannelId());
        assertNull(manager.getNotificationChannel("newalerta"));
        assertEquals("newsismo", receive("Sismo", "Sin alerta de tsunami", null).getChannelId());
    }

    @Test
    public void newTokenIsRegisteredWithDeviceId() throws Exception {
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "dispositivo-push");
        // The static token is cleared so that a value left by another test does not affect this
        // call.
        IdMessagingService.token = null;
        service.onNewToken("token-nuevo");
        // Registration is asynchronous, so the test polls the server's stored /token content until
        // it holds the three fields in this order.
        Host.await(() -> stored().contains("\"DEVICEID\":\"dispositivo-push\",\"DEVICETOKEN\":\"token-nuevo\",\"DEVICETYPE\":\"ANDROID\""));
    }

    private static String stored() {
        // Any I/O error becomes a RuntimeException, which ends Host.await at once instead of
        // letting it poll again.
        try (InputStream in = new URL("http://127.0.0.1:" + Host.api.getPort() + "/token").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
