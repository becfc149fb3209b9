/*
 * Receives verse-selection broadcasts and passes the chosen verse to a HomeInteractionListener.
 * onReceive reads a long verse id from the SELECTED_AYA extra and loads the verse through
 * VersePersister. It then picks the listener method from the KEY_ACTION extra, not from the
 * intent's own action.
 */
package com.developer.quran.logic.player;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.developer.quran.ui.viewer.HomeInteractionListener;

import my.gardatra.pageview.data.persistors.VersePersister;

/**
 * Handle the received broadcasts
 */

public class AyaSelectionReceiver extends BroadcastReceiver {

    public static final String CUSTOM_INTENT_AYA_SELECTION = AyaSelectionReceiver.class.getName() + ".action.AyaSelectionReceiver";
    public static final String SELECTED_AYA = "selected_aya";
    public static final String KEY_ACTION = "key.action";

    public static final String AYA_SELECTION_PART1 = AyaSelectionReceiver.class.getName() + "action.select.part1";
    public static final String AYA_SELECTION_PART2 = AyaSelectionReceiver.class.getName() + "action.select.part2";


    /**
     * Set only by the one-argument constructor, and onReceive calls it on every broadcast, so it
     * must be assigned before any broadcast arrives.
     */
    HomeInteractionListener interactionListener;

    public AyaSelectionReceiver() {
    }

    public AyaSelectionReceiver(HomeInteractionListener interactionListener) {
        this.interactionListener = interactionListener;

    }


    @Override
    public void onReceive(Context context, Intent intent) {

        // A missing KEY_ACTION extra gives null, which falls through to plain selectVerse; a
        // missing SELECTED_AYA extra makes the id -1.
        String action = intent.getStringExtra(KEY_ACTION);

        if (action != null && action.equals(AYA_SELECTION_PART1)) {
            interactionListener.selectVersePart1(VersePersister.getVerse(intent.getLongExtra(SELECTED_AYA, -1)));
        } else if (action != null && action.equals(AYA_SELECTION_PART2)) {
            interactionListener.selectVersePart2(VersePersister.getVerse(intent.getLongExtra(SELECTED_AYA, -1)));
        } else {
            interactionListener.selectVerse(VersePersister.getVerse(intent.getLongExtra(SELECTED_AYA, -1)));
        }
    }
}
