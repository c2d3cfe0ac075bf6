/*
 * Shows a full-screen alarm that closes itself once the slider in its layout is slid to the end.
 * On Android 8.1 and later it first passes true to NotificationChannelHelper's setShowWhenLocked
 * and setTurnScreenOn.
 */
package me.obdaro.appdhn.activities;

import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import me.obdaro.appdhn.databinding.ActivityAlarmBinding;
import me.obdaro.appdhn.fcm.NotificationChannelHelper;

/**
 * Alarm screen shown over the lock screen; sliding the slider closes it.
 */
public class AlarmActivity extends AppCompatActivity {

    private ActivityAlarmBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both helper calls run only from API level 27 (O_MR1) upward; on older versions the
        // activity skips them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            NotificationChannelHelper.setShowWhenLocked(this, true);
            NotificationChannelHelper.setTurnScreenOn(this, true);
        }
        binding = ActivityAlarmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // finish() is called from the slider's completion listener, so the screen stays up until
        // the slide is completed.
        binding.exampleGrayOnGreen.setOnSlideCompleteListener(view -> finish());
    }
}
