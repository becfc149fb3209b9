/*
 * Immutable event that carries the LocalTrackFile whose download has completed, read through
 * getLocalTrackFile().
 */
package com.developer.quran.logic.events;

import com.developer.quran.logic.player.LocalTrackFile;

public class DownloadCompletedEvent {

    private final LocalTrackFile localTrackFile;

    public DownloadCompletedEvent(LocalTrackFile localTrackFile) {
        this.localTrackFile = localTrackFile;
    }

    public LocalTrackFile getLocalTrackFile() {
        return localTrackFile;
    }
}
