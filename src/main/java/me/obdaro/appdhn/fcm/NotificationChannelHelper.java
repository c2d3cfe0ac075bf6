/*
 * Static wrappers around calls that exist only on newer Android versions. The RequiresApi
 * annotations make callers check the version first: O for creating a channel, and O_MR1 for the
 * lock-screen and screen-on flags of an AlarmActivity.
 */
package me.obdaro.appdhn.fcm;

import android.app.NotificationChannel;
import android.os.Build;

import androidx.annotation.RequiresApi;

import me.obdaro.appdhn.activities.AlarmActivity;

public final class NotificationChannelHelper {

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel newNotificationChannel(String id, CharSequence name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    @RequiresApi(api = Build.VERSION_CODES.O_MR1)
    public static void setShowWhenLocked(AlarmActivity instance, boolean value) {
        instance.setShowWhenLocked(value);
    }

    @RequiresApi(api = Build.VERSION_CODES.O_MR1)
    public static void setTurnScreenOn(AlarmActivity instance, boolean value) {
        instance.setTurnScreenOn(value);
    }
}
