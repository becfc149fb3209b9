/*
 * Checks the two-press exit of QuranActivity on the real clock: the sound service is bound before
 * the viewer is built, as ReadingJobsTest's startViewer also does. Two presses 2 seconds apart
 * must not finish the activity, and a third press right after the second must.
 */
package com.developer.quran.ui.viewer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.developer.quran.HostServices;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Back leaves the viewer only when the second press comes within 1.8 seconds of the first; the
 * count is reset on a timer thread.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitConfirmationTest {

    @Test
    public void pressesFurtherApartThanTheResetDoNotLeave() throws Exception {
        HostServices.bindSoundService(RuntimeEnvironment.getApplication());
        ActivityController<QuranActivity> controller = Robolectric.buildActivity(QuranActivity.class).setup();
        QuranActivity activity = controller.get();

        activity.onBackPressed();
        // A real sleep, because the reset runs on a timer thread that the looper clock does not
        // drive. 2000 ms is past the 1.8 s window.
        Thread.sleep(2000);
        activity.onBackPressed();
        // Runs anything the timer posted to the main thread before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // This press comes right after the second one, inside the window, so it counts as the
        // confirming press.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Takes the viewer through its teardown so it does not outlive the test.
        controller.pause().stop().destroy();
    }
}
