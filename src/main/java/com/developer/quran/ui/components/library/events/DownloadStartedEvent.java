/*
 * Immutable event announcing that the download with the given id has begun.
 */
package com.developer.quran.ui.components.library.events;

public class DownloadStartedEvent {
    private final String downloadId;

    public DownloadStartedEvent(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getDownloadId() {
        return downloadId;
    }
}
