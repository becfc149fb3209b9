/*
 * Keeps one app-wide selected verse in a static field and posts a VerseSelectionChangeEvent on the
 * default EventBus each time it is set or cleared.
 */
package com.developer.quran.utils;

import android.support.annotation.Nullable;

import com.developer.quran.logic.events.VerseSelectionChangeEvent;

import my.gardatra.pageview.data.model.Verse;

import org.greenrobot.eventbus.EventBus;

public class VerseSelectionHelper {

    private static Verse selectedVerse;

    @Nullable
    public static Verse getSelectedVerse(){
        return selectedVerse;
    }

    /**
     * The event is posted even when the same verse or null is passed.
     */
    public static void setSelectedVerse(Verse verse){
        selectedVerse = verse;

        EventBus.getDefault().post(new VerseSelectionChangeEvent(selectedVerse));
    }

    public static void clearVerseSelection(){
        selectedVerse = null;

        EventBus.getDefault().post(new VerseSelectionChangeEvent(null));
    }
}
