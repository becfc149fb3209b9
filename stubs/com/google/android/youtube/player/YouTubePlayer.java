/*
 * Stand-in for YouTubePlayer of the YouTube Android Player API (com.google.android.youtube.player),
 * a service that is not rebuilt here. Written from its callers: YoutubePlayerActivity and
 * YouTubeFailureRecoveryActivity. The player that YouTubePlayerView hands out keeps its state and
 * tells the playback listener, but plays nothing.
 */
package com.google.android.youtube.player;

/**
 * Controls one player: the cued video, playing or paused, the position.
 */
public interface YouTubePlayer {

    /**
     * With this flag the app lays out the views itself when the player goes fullscreen.
     */
    int FULLSCREEN_FLAG_CUSTOM_LAYOUT = 1;

    enum PlayerStyle {
        /** No controls on the player; the app brings its own. */
        CHROMELESS
    }

    /**
     * Something that hands out a player, such as YouTubePlayerView.
     */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        /**
         * wasRestored: the player came back with a video of an earlier activity; never here.
         */
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult errorReason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        /** Playback stopped for another reason than a pause, such as another video being cued. */
        void onStopped();

        void onSeekTo(int newPositionMillis);
    }

    /**
     * Loads the video's id without playing it, at its start.
     */
    void cueVideo(String videoId);

    void play();

    void pause();

    boolean isPlaying();

    void seekToMillis(int milliSeconds);

    int getCurrentTimeMillis();

    /**
     * 0 while the length is unknown; no media is ever loaded here.
     */
    int getDurationMillis();

    void setFullscreen(boolean fullscreen);

    void setPlayerStyle(PlayerStyle style);

    void addFullscreenControlFlag(int controlFlag);

    void setPlaybackEventListener(PlaybackEventListener listener);
}
