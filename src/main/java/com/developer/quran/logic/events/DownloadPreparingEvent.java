/*
 * Immutable event that carries the LocalTrackFile whose download is being prepared, read through
 * getLocalTrackFile().
 */
package com.developer.quran.logic.events;

import com.developer.quran.logic.player.LocalTrackFile;

public class DownloadPreparingEvent {

    private final LocalTrackFile localTrackFile;

    public DownloadPreparingEvent(LocalTrackFile localTrackFile) {
        this.localTrackFile = localTrackFile;
    }

    public LocalTrackFile getLocalTrackFile() {
        return localTrackFile;
    }
}
