/*
 * Stand-in for FirebaseAnalytics of Firebase Analytics (com.google.firebase.analytics), a service
 * that is not rebuilt here. Written from its caller, QuranActivityBase, which only takes the
 * instance. Nothing is collected or sent.
 */
package com.google.firebase.analytics;

import android.content.Context;

/**
 * One instance per process, as the caller expects from getInstance.
 */
public final class FirebaseAnalytics {

    private static FirebaseAnalytics instance;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }
}
