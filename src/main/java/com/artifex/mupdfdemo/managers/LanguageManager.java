package com.artifex.mupdfdemo.managers;

/**
 * Holds the reading direction of the book the viewer opened last; each init replaces the
 * previous instance.
 */
public class LanguageManager {

    private static LanguageManager languageManager;
    private final LanguageDirection direction;

    public static void init(LanguageDirection direction) {
        languageManager = new LanguageManager(direction);
    }

    public static LanguageManager instance() {
        return languageManager;
    }

    private LanguageManager(LanguageDirection direction) {
        this.direction = direction;
    }

    public boolean isRTL() {
        return direction == LanguageDirection.RTL;
    }
}
