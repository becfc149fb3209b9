/*
 * Reports a download's start, its progress with cancel state, and its completion or error.
 */
package com.developer.quran.ui.components.library;

interface DownloadCallbacks {

    void onStarted();

    void onProgress(int progress, boolean isTaskCancelled);

    void onComplete(String message);

    void onError(String error);
}
