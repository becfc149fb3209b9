/*
 * Exercises LanguageHelper's stored language on a Robolectric activity. changeLanguage saves the
 * code, starts the same activity class again and finishes the current one. Later reads of the
 * language, its list position, the applied configuration and the resources then all report the new
 * code. A code that is not in the languages list is read back as the default.
 */
package my.gardatra.languagehelperlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanguageHelperTest {

    @Test
    public void changingTheLanguageStoresItAndRecreatesTheActivityInIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Before any change, the stored language is Arabic.
        assertEquals("ar", LanguageHelper.getLanguage(activity).getLanguageCode());

        LanguageHelper.changeLanguage(activity, new Languages("en"));

        // The shadow records the intent the activity started, so the relaunch can be checked
        // without running it.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), restart.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertEquals("en", LanguageHelper.getLanguage(activity).getLanguageCode());
        // English is entry 1 of the languages list, the same entry whose title is checked below.
        assertEquals(1, LanguageHelper.getLanguagePosition(activity));
        assertEquals("en", LanguageHelper.applyLanguage(activity).getLocales().get(0).getLanguage());
        assertEquals("en", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("English", LanguageHelper.getLanguages().get(1).getLanguageTitle());
    }

    @Test
    public void aStoredCodeOutsideTheListFallsBackToTheDefaultLanguage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // "fr" is stored through the splash path, which does not relaunch the activity.
        LanguageHelper.changeLanguageFromSplash(activity, new Languages("fr"));

        // Languages are compared with equals, so the fallback must be an entry equal to the
        // default "ar".
        assertEquals(new Languages("ar"), LanguageHelper.getLanguage(activity));
        assertEquals(0, LanguageHelper.getLanguagePosition(activity));
    }
}
