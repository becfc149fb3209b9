/*
 * Immutable event pairing a LocalTrackFile with its download progress value; the field is named
 * audioTrack but is returned by getLocalTrackFile().
 */
package com.developer.quran.logic.events;

import com.developer.quran.logic.player.LocalTrackFile;

public class DownloadProgressEvent {

    private final LocalTrackFile audioTrack;
    private final int progress;

    public DownloadProgressEvent(LocalTrackFile audioTrack,  int progress) {
        this.progress = progress;
        this.audioTrack = audioTrack;
    }

    public LocalTrackFile getLocalTrackFile() {
        return audioTrack;
    }

    public int getProgress() {
        return progress;
    }
}
