/*
 * Handles Firebase Cloud Messaging callbacks. On a new token it stores the token and the device id
 * in static fields and registers them through PhoneUtil. On each message it wakes the screen if it
 * is off, copies the data payload into fields, and shows the notification part if there is one.
 * getNotification picks the channel from the sound name: a raw resource with that name gives
 * "newalerta" with that sound, otherwise "newsismo" with the default sound. On Android O and later
 * it first creates whichever of those two channels is missing, then deletes a fixed list of older
 * channel ids before posting.
 */
package me.obdaro.appdhn.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.List;

import me.obdaro.appdhn.R;
import me.obdaro.appdhn.utils.PhoneUtil;

public class IdMessagingService extends FirebaseMessagingService {
    /**
     * Static, so the values outlive this service instance and are shared across the process.
     */
    public static String token;
    public static String imei;
    /**
     * Set from the data payload of each message; a key missing from the payload sets its field to
     * null.
     */
    private String title2;
    private String subtitle;
    private String content;
    private String lng;
    private String lat;

    public IdMessagingService() {
    }


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Stored at once so the registration check below sees this token.
        token = s;

        // The task's result replaces the field only when it completes and succeeds; on failure
        // the field keeps the token received here.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        if (!task.isSuccessful()) {
                            return;
                        }

                        // Get the token
                        token = task.getResult();

                    }
                });

        imei = PhoneUtil.getImei(this);


        // Registration is sent only when both values are non-null; otherwise nothing is sent for
        // this token.
        if (token != null && imei != null) {
            PhoneUtil.registerToken(imei, token);
        }
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        boolean isScreenWakeUp = powerManager.isScreenOn();
        // ACQUIRE_CAUSES_WAKEUP turns the screen on, the timeout releases the lock after 10
        // seconds, and ON_AFTER_RELEASE keeps the screen lit briefly after that.
        if (!isScreenWakeUp) {
            PowerManager.WakeLock wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.ON_AFTER_RELEASE, "MyLock");
            wakeLock.acquire(10 * 1000L /*10 seconds*/);

            PowerManager.WakeLock wl_cpu = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "MyCpuLock");
        }


        if (remoteMessage.getData() != null) {
            Log.e("DATA_NOTIFICATION", "" + remoteMessage.getData());

            title2 = remoteMessage.getData().get("TITLE");
            subtitle = remoteMessage.getData().get("SUBTITLE");
            content = remoteMessage.getData().get("CONTENTS");
            lng = remoteMessage.getData().get("LONGITUDE");
            lat = remoteMessage.getData().get("LATITUDE");

        }

        // Only messages with a notification part display anything; data-only messages just update
        // the fields. The notification's sound string is used as a raw resource name.
        if (remoteMessage.getNotification() != null) {
            getNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getSound());
        }
    }


    public void getNotification(String title, String body, String sound) {
        Uri sonido;
        String canalId;

        Log.e("SONIDO", "iMessagingService iniciando..........");


        // A missing sound, or one with no raw resource of that name, gives 0, which selects the
        // "newsismo" channel and the default sound.
        int soundResource = sound == null ? 0 : getResources().getIdentifier(sound, "raw", getPackageName());
        if (soundResource != 0) {
            canalId = "newalerta";
            sonido = Uri.parse("android.resource://" + getPackageName() + "/" + soundResource);
        } else {
            canalId = "newsismo";
            sonido = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        }


        // Because the id is fixed, each new notification replaces the one still shown.
        final int NOTIFY_ID = 0; // ID of notification
        NotificationManager mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels and their AudioAttributes exist only from API 26; below that the sound comes
        // from the builder's setSound.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build();

            // Channels are created once. The system keeps an existing channel's sound and
            // importance, so edits here reach only new installs or new ids. "newalerta" waits for
            // a notification whose sound exists, since its channel keeps that sound.
            if (soundResource != 0 && mNotifyManager.getNotificationChannel("newalerta") == null) {
                Uri soundNueva = Uri.parse("android.resource://" + getPackageName() + "/" + soundResource);
                NotificationChannel notificationChannel = NotificationChannelHelper.newNotificationChannel("newalerta", "newalerta", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Recibirá notificaciones de eventos que podrían generar tsunamis.");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));
                notificationChannel.setSound(soundNueva, audioAttributes);
                mNotifyManager.createNotificationChannel(notificationChannel);
                Log.e("CANAL", "El canal acaba de ser configurado.");
            }

            // Both branches create the channel they select when it is missing, so the canalId
            // chosen above always exists when the builder uses it.
            if (mNotifyManager.getNotificationChannel("newsismo") == null) {
                Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                NotificationChannel notificationChannel = NotificationChannelHelper.newNotificationChannel("newsismo", "newsismo", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.setDescription("Recibirá notificaciones de eventos que podrían generar tsunamis.");
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(ContextCompat.getColor(this, R.color.colorPrimary));

                notificationChannel.setSound(defaultSoundUri, audioAttributes);
                mNotifyManager.createNotificationChannel(notificationChannel);
                Log.e("CANAL", "El canal acaba de ser configurado.");
            }

            // Runs on every notification; each pass removes only the listed ids that are still
            // present.
            deleteOldChannels(mNotifyManager);
        } else {
            Log.e("CANAL", "no requiere configurar");
        }


        // From O onward the channel's sound takes precedence, so the builder's setSound decides
        // the sound only on older versions.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, canalId)
                .setSmallIcon(R.drawable.ic_notification2_white)
                .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .setContentTitle(title)
                .setContentText(body)
                .setSound(sonido)
                .setAutoCancel(true);
        mNotifyManager.notify(NOTIFY_ID, builder.build());

    }


    /**
     * Matches exact ids against a fixed list, so every other channel is kept, including
     * "newalerta" and "newsismo". The version check is repeated here so the method can be called
     * from any version.
     */
    private void deleteOldChannels(NotificationManager mNotifyManager) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            List<NotificationChannel> notificationChannelList = mNotifyManager.getNotificationChannels();
            for (NotificationChannel nc : notificationChannelList) {
                if (nc.getId().equals("sismo") || nc.getId().equals("sismo1") || nc.getId().equals("sismo2") ||
                        nc.getId().equals("sismo3") || nc.getId().equals("sismo4") || nc.getId().equals("sismo5") || nc.getId().equals("sismo6") || nc.getId().equals("sismo7") ||
                        nc.getId().equals("boletin") || nc.getId().equals("alerta") || nc.getId().equals("alerta1") ||
                        nc.getId().equals("alerta2") || nc.getId().equals("alerta3") || nc.getId().equals("alerta4") ||
                        nc.getId().equals("alerta5") || nc.getId().equals("alerta6") || nc.getId().equals("alerta7") || nc.getId().equals("alerta8") ||
                        nc.getId().equals("alarma")) {
                    mNotifyManager.deleteNotificationChannel(nc.getId());
                    Log.e("CANAL", "Canal '" + nc.getId() + "' eliminado.");
                }
            }
        }
    }
}
