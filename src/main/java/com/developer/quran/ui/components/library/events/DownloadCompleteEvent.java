/*
 * Immutable event carrying the id of a finished download and the path of the file it produced;
 * both values are set once and only read afterwards.
 */
package com.developer.quran.ui.components.library.events;

public class DownloadCompleteEvent {
    private final String downloadedFilePath;
    private final String downloadId;

    /**
     * The id comes first in the parameters, the reverse of the field order, so callers must pass
     * the id before the path.
     */
    public DownloadCompleteEvent(String downloadId, String downloadedFilePath) {
        this.downloadedFilePath = downloadedFilePath;
        this.downloadId = downloadId;
    }

    public String getDownloadedFilePath() {
        return downloadedFilePath;
    }

    public String getDownloadId() {
        return downloadId;
    }
}
