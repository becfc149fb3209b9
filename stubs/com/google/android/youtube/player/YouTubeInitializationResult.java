/*
 * Stand-in for YouTubeInitializationResult of the YouTube Android Player API
 * (com.google.android.youtube.player), a service that is not rebuilt here. Written from the
 * callers of YouTubePlayer.OnInitializedListener.
 */
package com.google.android.youtube.player;

/**
 * Why a player could not be initialised; toString() names the reason.
 */
public enum YouTubeInitializationResult {
    /** No developer key was given to YouTubePlayerView.initialize. */
    DEVELOPER_KEY_INVALID
}
