/*
 * Checks that every activity in the manifest starts and is not finishing once resumed. Each
 * activity gets the intent its real caller would send, from a map of builders keyed by class name;
 * any activity not in the map gets a bare component intent. The test first prepares shared state:
 * the sample book's view intent, an Arabic keyboard subtype and a stored reading plan. The
 * following-plan activity needs that plan's id. The three viewer-child screens get their intents
 * by opening the viewer and clicking its toolbar item.
 */
package com.developer.quran;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.view.inputmethod.InputMethodSubtype;

import com.artifex.mupdfdemo.MuPDFFragmentActivity;
import com.artifex.mupdfdemo.R;
import com.artifex.mupdfdemo.ViewerTestSupport;
import com.developer.quran.data.model.Khtma;
import com.developer.quran.data.persistor.KhtmaPersistor;
import com.developer.quran.ui.components.khtma.fragments.KhtmaFollowingFragment;
import com.developer.quran.ui.components.libraries.pdf.PdfActivity;
import com.developer.quran.ui.components.settings.SettingsActivity;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import my.gardatra.languagehelperlib.LanguageHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ActivitiesStartTest {

    /**
     * Starts every activity of the manifest, with the intent its caller sends, to resumed.
     */
    @Test
    public void everyActivityOfTheManifestStarts() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HostServices.bindSoundService(app);
        // The keyboard the device has, which the PDF search screen asks for.
        shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).setCurrentInputMethodSubtype(
                new InputMethodSubtype.InputMethodSubtypeBuilder().setSubtypeLocale("ar").build());
        // Also resets the PDF database and copies the book, so the viewer entries below share this
        // one file.
        Intent pdfView = ViewerTestSupport.viewIntent();
        Khtma plan = new Khtma();
        plan.setTitle("plan");
        plan.setDateStarting(new Date());
        plan.setExpectedDurationDays(7);
        plan.setExpectedPages(5);
        // Stored so the following-plan entry can read back the id of the first plan.
        KhtmaPersistor.update(app, plan);

        // Builders are Callables, so a viewer is opened for a child screen only when that screen's
        // turn comes.
        Map<String, Callable<Intent>> callers = new HashMap<>();
        // The splash screen gets the launcher intent, as from the home screen.
        callers.put("com.developer.quran.ui.splash.SplashActivity",
                () -> app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        callers.put("com.developer.quran.ui.components.settings.SettingsActivity",
                () -> component(app, SettingsActivity.class.getName()).putExtra(SettingsActivity.ARG_STARTED_FROM_HOME, true));
        callers.put("com.developer.quran.ui.components.khtma.activities.KhtmaFollowingActivity",
                () -> component(app, "com.developer.quran.ui.components.khtma.activities.KhtmaFollowingActivity")
                        .putExtra(KhtmaFollowingFragment.PARAMETER_KHTMA_ID, KhtmaPersistor.getKhtmas(app).get(0).getId()));
        callers.put("com.developer.quran.ui.components.libraries.pdf.PdfActivity",
                () -> component(app, PdfActivity.class.getName()).putExtra(PdfActivity.KEY_PDF_PATH, pdfView.getData().getPath()));
        callers.put("com.developer.quran.ui.components.libraries.youtubePlayer.YoutubePlayerActivity",
                () -> component(app, "com.developer.quran.ui.components.libraries.youtubePlayer.YoutubePlayerActivity")
                        .putExtra("pageIndex", 0)
                        .putExtra("arg_file_name", "youtubePagesMapper_" + LanguageHelper.getLanguage(app).getLanguageCode() + ".json"));
        callers.put("com.artifex.mupdfdemo.MuPDFFragmentActivity", () -> pdfView);
        callers.put("com.artifex.mupdfdemo.thumbnails.ThumbnailsActivity", () -> fromViewer(pdfView, R.id.mupdf_action_thumbnails));
        callers.put("com.artifex.mupdfdemo.outlines.OutlineActivity", () -> fromViewer(pdfView, R.id.mupdf_action_outline));
        callers.put("com.artifex.mupdfdemo.search.SearchActivity", () -> fromViewer(pdfView, R.id.mupdf_action_search));

        // Lists the activities declared in the manifest, each checked once.
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            try {
                // An activity with no entry in the map gets a bare component intent with no
                // extras.
                Intent intent = callers.containsKey(info.name) ? callers.get(info.name).call() : component(app, info.name);
                // asSubclass fails if a declared class is not an Activity, which the catch then
                // reports.
                Activity activity = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup().get();
                shadowOf(Looper.getMainLooper()).idle();
                // An activity that calls finish during startup fails here.
                assertFalse("finished at start", activity.isFinishing());
            } catch (Throwable e) {
                throw new AssertionError(info.name + " does not start", e);
            }
        }
    }

    private static Intent component(Application app, String className) {
        return new Intent().setClassName(app, className);
    }

    /** The intent the PDF viewer's toolbar item sends. */
    private static Intent fromViewer(Intent pdfView, int menuItemId) throws Exception {
        // Opens a fresh viewer, so each child screen gets its own viewer instance.
        MuPDFFragmentActivity viewer = ViewerTestSupport.open(pdfView).get();
        ViewerTestSupport.clickMenuItem(viewer, menuItemId);
        return shadowOf(viewer).getNextStartedActivity();
    }
}
