/*
 * Keeps a static list of supported language codes, saves the chosen code in a private
 * SharedPreferences file, and applies it as the locale of a Context's resources. The first code
 * given to setupLanguages is the default, used when nothing is saved or the saved code is not in
 * the list. changeLanguage saves the code and then restarts the activity. applyLanguage or
 * getLocalizedString must run for the saved choice to change resources.
 */
package my.gardatra.languagehelperlib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.support.annotation.StringRes;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class LanguageHelper {
    private static final String PREFS_NAME = "language.prefs";
    private static final String PREF_KEY_LANGUAGE = "language";

    private static String mDefaultLanguage;

    private static List<Languages> mLaguages = new ArrayList<Languages>();
    private static Locale mLocale;

    static {
        // Until setupLanguages is called again, "ar" is the default language.
        setupLanguages(new String[]{"ar","en"});
    }

    /**
     * langs needs at least one code, because the list is cleared and then its first entry is read
     * as the default.
     */
    public static void setupLanguages(String[] langs) {
        mLaguages.clear();
        for (String lang : langs) {
            mLaguages.add(new Languages(lang));
        }
        // select first language code as default
        mDefaultLanguage = mLaguages.get(0).getLanguageCode();
    }

    public static void changeLanguage(Activity activity, Languages language) {
        SharedPreferences sharedPreferences =
                activity.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(PREF_KEY_LANGUAGE, language.getLanguageCode()).apply();

        // Finish current activity and recreate it
        // This way will ensure on recreating current activity language also changes
        Intent intent = new Intent(activity, activity.getClass());
        // The new instance of the same activity class starts after the code is saved, so it reads
        // the new language.
        activity.startActivity(intent);
        activity.finish();
        // set custom animation between activities
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * Only saves the code, with no restart, for a caller that applies the language on a later
     * screen.
     */
    public static void changeLanguageFromSplash(Activity activity, Languages language) {
        SharedPreferences sharedPreferences =
                activity.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(PREF_KEY_LANGUAGE, language.getLanguageCode()).apply();
    }

    public static Languages getLanguage(Context context) {
        SharedPreferences sharedPreferences =
                context.getSharedPreferences(PREFS_NAME,Context.MODE_PRIVATE);
        String lang = sharedPreferences.getString(PREF_KEY_LANGUAGE, mDefaultLanguage);

        for (Languages language : mLaguages) {
            // Returns the listed instance, so getLanguagePosition can find it with indexOf.
            if (language.getLanguageCode().equals(lang)) return language;
        }
        return new Languages(mDefaultLanguage);
    }

    public static Configuration applyLanguage(Context context) {
        Locale myLocale = getLocale(context);
        Resources res = context.getResources();

        Configuration conf = res.getConfiguration();
        conf.setLocale(myLocale);
        // Also sets the process-wide default Locale, so code that uses Locale.getDefault follows
        // the chosen language.
        Locale.setDefault(myLocale);
        // this set should according to android min version
        // see getResources and createConfigurationContext methods documentation
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            context.createConfigurationContext(conf);
            res.updateConfiguration(conf, res.getDisplayMetrics());
        } else {
            res.updateConfiguration(conf, res.getDisplayMetrics());
        }
        return conf;
    }

    public static int getLanguagePosition(Context context) {
        return mLaguages.indexOf(getLanguage(context));
    }

    public static Locale getLocale(Context context) {
        String languageIsoCode = getLanguage(context).getLanguageCode();
        // The cached Locale is rebuilt only when the saved code differs: if "en" is cached and
        // "ar" is saved, a new Locale("ar") is made.
        if (mLocale == null || !mLocale.getLanguage().equals(languageIsoCode)) {
            mLocale = new Locale(languageIsoCode);
        }
        return mLocale;
    }

    public static String getLocalizedString(Context context, @StringRes int resource) {
        // Resolves the string through a context built from the applied configuration, so it comes
        // back in the saved language.
        return context.createConfigurationContext(applyLanguage(context))
                .getResources().getString(resource);
    }

    public static List<Languages> getLanguages() {
        // Returns the shared list itself, so a caller that changes it changes this helper's
        // language list.
        return mLaguages;
    }

}
