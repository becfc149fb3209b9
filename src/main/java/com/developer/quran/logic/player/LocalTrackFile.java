/*
 * Pairs an audio_tracks record with a progress value that starts at 0 until setProgress is called;
 * setProgress takes an int and stores it as a float.
 */
package com.developer.quran.logic.player;

import my.gardatra.pageview.data.model.audio_tracks;

public class LocalTrackFile {
    private audio_tracks track;
    private float progress;

    public LocalTrackFile(audio_tracks track) {
        this.track = track;
    }

    public audio_tracks getTrack() {
        return track;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }
}
