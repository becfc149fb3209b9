/*
 * Immutable event announcing that extraction has begun for the download with the given id.
 */
package com.developer.quran.ui.components.library.events;

public class ExtractStartedEvent {
    private final String downloadId;

    public ExtractStartedEvent(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getDownloadId() {
        return downloadId;
    }
}
