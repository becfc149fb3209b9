/*
 * Contract the player fragment's host activity must fulfil, on top of HomeInteractionListener:
 * playback and repeat control, track navigation, playlist mode, and a status Bundle plus the
 * current track that the fragment reads to refresh its views.
 */
package com.developer.quran.ui.components.quranPlayer;

import android.os.Bundle;

import com.developer.quran.ui.viewer.HomeInteractionListener;

import my.gardatra.pageview.data.model.audio_tracks;

public interface QuranPlayerInteractionListener extends HomeInteractionListener {
    boolean isPlayingTrack(audio_tracks audio_track);

    void setTrackPosition(int position);

    void recitePreviousTrack();

    void reciteNextTrack();

    boolean isRepeatingTrack();

    void toggleTrackRepeating();

    void playTrack(audio_tracks track);

    void closePlayer();

    void showReciterTracks(long reciterId);

    void finishScreen();

    Bundle getPlayerStatus();

    audio_tracks getCurrentTrack();

    void exitPlaylistMode();

    void refreshTrackList();
}
