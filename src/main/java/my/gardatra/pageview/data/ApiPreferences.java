/*
 * Keeps small typed settings in one private SharedPreferences file, reached through a single
 * lazily created instance. Each persist method opens an editor, stores one value and calls apply,
 * so the value can be read at once while the disk write finishes in the background. Each getter
 * returns a fixed default when the key is absent.
 */
package my.gardatra.pageview.data;

import android.content.Context;
import android.content.SharedPreferences;

public class ApiPreferences {
    private SharedPreferences preferences;
    private static ApiPreferences instance;
    private static final String DATABASE_NAME = "realm_version_num";
    public static final String REALM_VERSION_NUM = "realm_version_num";
    public static final String SEARCH_TEXT = "search_text";


    /**
     * Only the first caller's context opens the file; every later call returns that same instance
     * and ignores the context it passes.
     */
    public static ApiPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new ApiPreferences(context, REALM_VERSION_NUM);
        }
        return instance;
    }

    private ApiPreferences(Context context, String preferencesName) {
        preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    public  void persist(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }
    public  void persistFloat(String key, float value) {
        preferences.edit().putFloat(key, value).apply();
    }
    public  int get(String key) {
        // A key must be read with the getter that matches the type it was written with, because
        // SharedPreferences throws ClassCastException on a type mismatch.
        return preferences.getInt(key, 0);
    }
    public  float getFloat(String key) {
        return preferences.getFloat(key, 0.0f);
    }
    public  void persistLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }
    public  long getLong(String key) {
        return preferences.getLong(key, 0);
    }


    /**
     * Stores an int 0 instead of removing the key, so get(key) reads 0 afterwards, just as it
     * would for a key that was never written.
     */
    public  void clear(String key) {
        persist(key, 0);
    }
    public  void persistBoolen(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
    public  boolean getBoolen(String key) {
        return preferences.getBoolean(key, false);
    }
    public  void persistString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
    public  String getString(String key) {
        return preferences.getString(key, "");
    }



}
