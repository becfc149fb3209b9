/*
 * Drives the settings features the way a user reaches them. openSettingsFromTheViewer launches the
 * splash and follows its started intent into QuranActivity. It then presses the viewer's settings
 * button and builds SettingsActivity from the for-result request. The viewer and that request are
 * kept in fields so a test can later hand SettingsActivity's result back to the viewer and check
 * how it restarts. Permission prompts are answered through a helper that replays the system's
 * grant. The reminder test needs no screen, because the alarm is already scheduled at application
 * start.
 */
package com.developer.quran.ui.components.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.SwitchCompat;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Spinner;
import android.widget.TextView;

import com.developer.quran.HostServices;
import com.developer.quran.R;
import com.developer.quran.data.persistor.SettingsPersistor;
import com.developer.quran.ui.components.about.AboutActivity;
import com.developer.quran.ui.components.tafseerBookInfo.AboutTafseerActivity;
import com.developer.quran.ui.splash.SplashActivity;
import com.developer.quran.ui.viewer.QuranActivity;

import java.io.File;
import java.time.Duration;
import java.util.Calendar;

import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.VersePersister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings jobs as a user reaches them: the viewer's settings button opens SettingsActivity;
 * the reminder is the app's own from its start.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by openSettingsFromTheViewer, so every test that reads these two fields must call
     * it first.
     */
    private QuranActivity viewer;
    private ShadowActivity.IntentForResult settingsRequest;

    @Test
    public void aLanguageChangeRestartsTheScreensInThatLanguage() {
        SettingsActivity settings = openSettingsFromTheViewer();
        Spinner languages = settings.findViewById(R.id.settingsLanguagesSpinner);
        // Clicking the dropdown row at position 1 selects that language, and the later locale
        // checks expect this row to be English.
        languages.getAdapter().getDropDownView(1, null, languages).performClick();

        // Settings restarts itself: it starts a new SettingsActivity for the same class and
        // finishes the current one.
        Intent restart = shadowOf(settings).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue(settings.isFinishing());
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class, restart).setup().get();
        assertEquals("en", again.getResources().getConfiguration().getLocales().get(0).getLanguage());

        // The viewer gets a cancelled result with no data and still restarts in the new language,
        // so its restart here does not rely on a success code from settings.
        shadowOf(viewer).callOnActivityResult(settingsRequest.requestCode, Activity.RESULT_CANCELED, null);
        Intent viewerAgain = shadowOf(viewer).getNextStartedActivity();
        assertTrue(viewer.isFinishing());
        Activity restarted = Robolectric.buildActivity(QuranActivity.class, viewerAgain).setup().get();
        assertEquals("en", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void theSwitchesAreStoredAndTheViewerKeepsTheScreenOn() {
        SettingsActivity settings = openSettingsFromTheViewer();
        // Before any switch is toggled, the viewer's window lacks FLAG_KEEP_SCREEN_ON.
        assertFalse(keepsScreenOn(viewer));

        ((SwitchCompat) settings.findViewById(R.id.settingsContinuesReadingLightingSwitch)).performClick();
        ((SwitchCompat) settings.findViewById(R.id.settingsWifiOnlySwitch)).performClick();
        assertTrue(SettingsPersistor.isContinuousLighting(app));
        assertTrue(SettingsPersistor.isWifiOnly(app));

        // The toolbar's up button is what closes settings here, and the result it sets is
        // forwarded to the viewer unchanged.
        shadowOf(settings).clickMenuItem(android.R.id.home);
        assertTrue(settings.isFinishing());
        shadowOf(viewer).callOnActivityResult(settingsRequest.requestCode, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        Intent viewerAgain = shadowOf(viewer).getNextStartedActivity();
        assertEquals(QuranActivity.class.getName(), viewerAgain.getComponent().getClassName());
        Activity restarted = Robolectric.buildActivity(QuranActivity.class, viewerAgain).setup().get();
        // The restarted viewer reads the stored continuous-lighting value, which is now true, and
        // keeps the screen on.
        assertTrue(keepsScreenOn(restarted));
    }

    @Test
    public void theAboutScreensShowTheAppAndTheTafsirPageOfTheLanguage() {
        SettingsActivity settings = openSettingsFromTheViewer();

        settings.findViewById(R.id.settingsAboutApp).performClick();
        Activity about = Robolectric.buildActivity(AboutActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.app_name), ((TextView) about.findViewById(R.id.aboutAppName)).getText().toString());
        assertEquals("Version 1.0.3", ((TextView) about.findViewById(R.id.aboutAppVersion)).getText().toString());

        settings.findViewById(R.id.settingsAboutContent).performClick();
        Activity tafsir = Robolectric.buildActivity(AboutTafseerActivity.class, shadowOf(settings).getNextStartedActivity()).setup().get();
        // The WebView load is posted to the main looper, so the looper is drained before the last
        // loaded URL is read.
        shadowOf(Looper.getMainLooper()).idle();
        WebView page = tafsir.findViewById(R.id.tafsirWebview);
        assertEquals("file:///android_asset/aboutTafsirBook_ar.htm", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aBackupRestoredAfterRemovalBringsFavouritesAndNotesBack() {
        // A favourite and a note are stored before the backup so the restore has something to
        // bring back.
        Verse favourite = VersePersister.getVerse(1);
        Verse noted = VersePersister.getVerse(2);
        VersePersister.AddFavourite(favourite);
        VersePersister.createOrUpdateVerseNote(noted, "read again");
        SettingsActivity settings = openSettingsFromTheViewer();

        settings.findViewById(R.id.settingsBackup).performClick();
        allowTheRequestedPermission(settings);
        // The backup is offered through a chooser, and the inner intent carries the written file's
        // Uri in EXTRA_STREAM.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri backup = share.getParcelableExtra(Intent.EXTRA_STREAM);

        // Both entries are removed so that only the restore can make the later assertions pass.
        VersePersister.deleteFavourite(favourite);
        VersePersister.deleteNote(noted);
        settings.findViewById(R.id.settingsRestore).performClick();
        allowTheRequestedPermission(settings);
        Intent picker = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        // The picker result is delivered as if the user had chosen the backup file just shared.
        shadowOf(settings).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(backup));

        // These checks read the Verse objects fetched at the start, so the restored state has to
        // show through those same instances.
        assertTrue(favourite.isIsfavorited());
        assertEquals("read again", noted.getNotes());
        assertEquals(app.getString(R.string.restore_backup_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aBackupThatCannotBeWrittenIsReportedAndNotShared() throws Exception {
        // A plain file where the app's folder goes keeps the backup folder from being made.
        assertTrue(new File(Environment.getExternalStorageDirectory(), app.getString(R.string.app_name)).createNewFile());
        SettingsActivity settings = openSettingsFromTheViewer();

        settings.findViewById(R.id.settingsBackup).performClick();
        allowTheRequestedPermission(settings);

        assertEquals(app.getString(R.string.message_error_unexpected), ShadowToast.getTextOfLatestToast());
        // After the failed write, the next started activity is not a share chooser.
        assertNotEquals(Intent.ACTION_CHOOSER, shadowOf(settings).getNextStartedActivity().getAction());
    }

    @Test
    public void theReminderScheduledAtStartShowsTheNotificationThatOpensTheApp() throws Exception {
        // No activity is launched in this test, so this alarm comes from application start. It is
        // checked for the stored hour and minute and a daily repeat.
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(SettingsPersistor.getAlarmTime(app).getHourOfDay(), at.get(Calendar.HOUR_OF_DAY));
        assertEquals(SettingsPersistor.getAlarmTime(app).getMinute(), at.get(Calendar.MINUTE));
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());

        // The alarm's PendingIntent is fired as the AlarmManager would fire it, and the looper is
        // drained so the notification gets posted.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf((NotificationManager) app.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0);
        assertEquals(app.getString(R.string.notification_alarm_message), shadowOf(notification).getContentText().toString());
        // Tapping the notification must start the app through SplashActivity.
        notification.contentIntent.send();
        assertEquals(SplashActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /** Starts the app as the launcher does, on to the viewer, and presses its settings button. */
    private SettingsActivity openSettingsFromTheViewer() {
        // The first-launch flag is cleared before the splash runs, since the code that follows
        // expects the splash to start QuranActivity next.
        SettingsPersistor.setFirstLaunch(app, false);
        HostServices.bindSoundService(app);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main looper's clock is moved on two seconds so the splash's posted work that starts
        // the next screen runs before that intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        viewer = Robolectric.buildActivity(QuranActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        viewer.findViewById(R.id.ib_settings).performClick();
        // The settings button starts settings for a result, and its request code is kept to route
        // results back to the viewer.
        settingsRequest = shadowOf(viewer).getNextStartedActivityForResult();
        return Robolectric.buildActivity(SettingsActivity.class, settingsRequest.intent).setup().get();
    }

    /** The user's "Allow" on the system's permission dialog, handed back as the system does. */
    private void allowTheRequestedPermission(Activity activity) {
        // The permission is granted first, so any check the activity makes after the callback sees
        // it as held.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(app).grantPermissions(request.requestedPermissions);
        Intent answer = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{PackageManager.PERMISSION_GRANTED});
        // Activity.dispatchActivityResult recognises this who-prefix and passes the names and
        // results extras on to onRequestPermissionsResult, which is the path a real permission
        // dialog takes.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:",
                request.requestCode, Activity.RESULT_OK, answer);
    }

    private static boolean keepsScreenOn(Activity activity) {
        // A non-zero bitwise AND means the window has the keep-screen-on flag set.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }
}
