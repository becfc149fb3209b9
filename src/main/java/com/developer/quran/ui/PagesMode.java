package com.developer.quran.ui;

/**
 * What the viewer's pages show. UserPreferences stores the constant's name and reads it back with
 * valueOf, so the names must not change.
 */
public enum PagesMode {
    QURAN,
    TAFSEER,
    TRANSLATION
}
