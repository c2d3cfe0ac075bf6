/*
 * Checks that AlarmActivity asks to show over the lock screen and turn the screen on, has its
 * title view, and finishes when its slide control reports completion.
 */
package me.obdaro.appdhn.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.ncorti.slidetoact.SlideToActView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import me.obdaro.appdhn.Host;
import me.obdaro.appdhn.R;

@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {
    @Before
    public void setUp() throws Exception {
        Host.start();
    }

    @Test
    public void showsOverLockScreenAndClosesOnSlide() {
        AlarmActivity activity = Robolectric.buildActivity(AlarmActivity.class).setup().get();
        assertTrue(shadowOf(activity).getShowWhenLocked());
        assertTrue(shadowOf(activity).getTurnScreenOn());
        assertNotNull(activity.findViewById(R.id.title_text));
        SlideToActView slider = activity.findViewById(R.id.example_gray_on_green);

        assertFalse(activity.isFinishing());
        // The gesture is not simulated: the registered listener is called directly, which runs the
        // same completion path a full slide would.
        slider.getOnSlideCompleteListener().onSlideComplete(slider);
        assertTrue(activity.isFinishing());
    }
}
