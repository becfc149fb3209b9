/*
 * Immutable event reporting that extraction finished for a download id, together with the
 * directory path of the extracted contents; both are fixed at construction.
 */
package com.developer.quran.ui.components.library.events;

public class ExtractCompletedEvent {
    private final String mDownloadId;
    private final String mExtractDirPath;

    public ExtractCompletedEvent(String mDownloadId, String mExtractDirPath) {
        this.mDownloadId = mDownloadId;
        this.mExtractDirPath = mExtractDirPath;
    }

    public String getDownloadId() {
        return mDownloadId;
    }

    public String getExtractDirPath() {
        return mExtractDirPath;
    }
}
