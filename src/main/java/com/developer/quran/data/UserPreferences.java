/*
 * Stores and reads the reader's choices in the private shared-preferences file named
 * "user.preferences". These are the selected mushaf, rewaya, tafsir, translation and book ids, the
 * library layout and the pager mode. Each getter falls back to an integer resource or a fixed
 * default when nothing has been saved yet. Setters write with apply, so the stored value updates
 * in memory at once and reaches disk in the background.
 */
package com.developer.quran.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.developer.quran.R;
import com.developer.quran.ui.PagesMode;

public class UserPreferences {

    private static final String KEY_MOSHAF_ID = "key.moshafId";
    private static final String KEY_REWAYA_ID = "key.rewayaid";
    private static final String KEY_TAFSIR_ID = "key.tafsirId";
    private static final String KEY_TRANSLATION_ID = "key.translationId";
    private static final String KEY_BOOK_ID = "key.bookId";

    SharedPreferences userPreferences;
    protected Context mContext;

    /**
     * Builds a new wrapper on every call rather than caching one, and the preferences file itself
     * is shared.
     */
    public static UserPreferences getInstance(Context context) {
        return new UserPreferences(context);
    }

    protected UserPreferences(Context context) {
        // With a null context no preferences object is created.
        if (context != null)
            userPreferences = context.getSharedPreferences("user.preferences", Context.MODE_PRIVATE);
        mContext = context;
    }

    public void setMoshafId(int id) {
        userPreferences.edit().putInt(KEY_MOSHAF_ID, id).apply();
    }

    public int getMoshafId() {
        // The default comes from app resources, so it can differ per build flavour without any
        // stored value.
        return userPreferences.getInt(KEY_MOSHAF_ID, mContext.getResources().getInteger(R.integer.preference_default_mushaf_id));
    }

    public void setRewayaId(int id) {
        userPreferences.edit().putInt(KEY_REWAYA_ID, id).apply();
    }

    public int getRewayaId() {
        return userPreferences.getInt(KEY_REWAYA_ID, mContext.getResources().getInteger(R.integer.preference_default_rewaya_id));
    }

    public void setTafsirId(int id) {
        userPreferences.edit().putInt(KEY_TAFSIR_ID, id).apply();
    }

    public int getTafsirId() {
        return userPreferences.getInt(KEY_TAFSIR_ID, mContext.getResources().getInteger(R.integer.preference_default_tafsir_id));
    }

    public void setTranslationId(int id) {
        userPreferences.edit().putInt(KEY_TRANSLATION_ID, id).apply();
    }

    public int getTranslationId() {
        return userPreferences.getInt(KEY_TRANSLATION_ID, mContext.getResources().getInteger(R.integer.preference_default_translation_id));
    }

    public void setBookId(int id) {
        userPreferences.edit().putInt(KEY_BOOK_ID, id).apply();
    }

    public int getBookId() {
        return userPreferences.getInt(KEY_BOOK_ID, mContext.getResources().getInteger(R.integer.preference_default_book_id));
    }

    /**
     * The Arabic language code selects the tafsir id, and every other language selects the
     * translation id.
     */
    public int getTafsirId(String language) {
        return language.equals("ar") ? getTafsirId() : getTranslationId();
    }

    public boolean isLibraryListLayout() {
        // Defaults to the list layout when no value is stored.
        return userPreferences.getBoolean("key.library.viewType", true);
    }

    public void toggleLibraryListLayout() {
        // Reads and writes in two steps, so two toggles running at the same time could both read
        // the same old value.
        userPreferences.edit().putBoolean("key.library.viewType", !isLibraryListLayout()).apply();
    }

    public void setPagesMode(PagesMode mode) {
        userPreferences.edit().putString("key.pager.pagesMode", mode.name()).apply();
    }

    public PagesMode getPagesMode() {
        // Stores the enum constant's name. A stored string that no longer names a PagesMode
        // constant makes valueOf throw IllegalArgumentException.
        return PagesMode.valueOf(userPreferences.getString("key.pager.pagesMode", PagesMode.QURAN.name()));
    }
}
