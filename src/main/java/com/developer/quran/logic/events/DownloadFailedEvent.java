/*
 * Immutable event pairing the LocalTrackFile whose download failed with a message about the
 * failure; both are set once in the constructor.
 */
package com.developer.quran.logic.events;

import com.developer.quran.logic.player.LocalTrackFile;

public class DownloadFailedEvent {

    private final LocalTrackFile localTrackFile;
    final String message;

    public DownloadFailedEvent(LocalTrackFile localTrackFile, String message) {
        this.localTrackFile = localTrackFile;
        this.message = message;
    }

    public LocalTrackFile getLocalTrackFile() {
        return localTrackFile;
    }

    public String getMessage() {
        return message;
    }
}
