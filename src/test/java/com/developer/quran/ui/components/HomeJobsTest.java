/*
 * Walks one user path through the real activities: splash to viewer, viewer to home through the
 * library button, home to its khatma, player and settings screens, then back to the mushaf.
 * Robolectric does not start activities on its own, so each next screen is built by hand from the
 * intent its opener recorded, and results go back through receiveResult. The pages mode in
 * UserPreferences is the state checked across screens: the viewer sets it to tafseer, and it must
 * read quran after the home screen's mushaf button.
 */
package com.developer.quran.ui.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.developer.quran.HostServices;
import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.data.persistor.SettingsPersistor;
import com.developer.quran.ui.PagesMode;
import com.developer.quran.ui.components.khtma.activities.KhtmaActivity;
import com.developer.quran.ui.components.quranPlayer.QuranPlayerActivity;
import com.developer.quran.ui.components.settings.SettingsActivity;
import com.developer.quran.ui.splash.SplashActivity;
import com.developer.quran.ui.viewer.QuranActivity;

import java.time.Duration;

import info.hoang8f.android.segmented.SegmentedGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The home screen, opened by the viewer's library button, as a user reaches it from the start. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void homeOpensItsScreensAndBackToTheMushafShowsTheMushafMode() {
        SettingsPersistor.setFirstLaunch(app, false);
        HostServices.bindSoundService(app);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of main-looper time let the splash's delayed work run, after which it has
        // started the viewer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        QuranActivity viewer = Robolectric.buildActivity(QuranActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        ((SegmentedGroup) viewer.findViewById(R.id.segmentMode)).check(R.id.rdTafseer);
        assertEquals(PagesMode.TAFSEER, UserPreferences.getInstance(app).getPagesMode());

        viewer.findViewById(R.id.ib_library).performClick();
        ShadowActivity.IntentForResult homeRequest = shadowOf(viewer).getNextStartedActivityForResult();
        // Masking keeps the low 16 bits; the upper bits can carry a support fragment's index when
        // the request comes through a fragment.
        assertEquals(1015, homeRequest.requestCode & 0xffff);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, homeRequest.intent).setup().get();

        home.findViewById(R.id.homeKhatma).performClick();
        // getNextStartedActivity takes each intent off the queue, so every click is checked
        // against its own start.
        assertEquals(KhtmaActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.homeQuranPlayer).performClick();
        assertEquals(QuranPlayerActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        home.findViewById(R.id.homeSettings).performClick();
        Intent settings = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // Settings is started for a result and told that it came from home.
        assertTrue(settings.getBooleanExtra(SettingsActivity.ARG_STARTED_FROM_HOME, false));

        home.findViewById(R.id.homeMushaf).performClick();
        assertTrue(home.isFinishing());
        assertEquals(1, shadowOf(home).getResultCode());
        // The home result reaches the viewer as the host would pass it.
        shadowOf(viewer).receiveResult(homeRequest.intent, shadowOf(home).getResultCode(), shadowOf(home).getResultIntent());

        assertEquals(PagesMode.QURAN, UserPreferences.getInstance(app).getPagesMode());
        // The viewer answers by starting itself again, and the rebuilt viewer shows the mushaf
        // choice checked.
        Intent viewerAgain = shadowOf(viewer).getNextStartedActivity();
        QuranActivity restarted = Robolectric.buildActivity(QuranActivity.class, viewerAgain).setup().get();
        assertEquals(R.id.rdMoshaf, ((SegmentedGroup) restarted.findViewById(R.id.segmentMode)).getCheckedRadioButtonId());
    }
}
