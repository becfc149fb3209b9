/*
 * Stand-in for YouTubeBaseActivity of the YouTube Android Player API
 * (com.google.android.youtube.player), a service that is not rebuilt here. Written from its callers
 * (YouTubeFailureRecoveryActivity, YoutubePlayerActivity).
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.os.Bundle;

/**
 * An Activity that keeps the state of its YouTubePlayerView across being recreated: the player
 * initialised after a restart comes back with the video, position and playing state it had.
 */
public class YouTubeBaseActivity extends Activity {

    private static final String KEY_PLAYER_STATE = "YouTubeBaseActivity.playerState";

    private Bundle savedPlayerState;
    private YouTubePlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedPlayerState = savedInstanceState != null ? savedInstanceState.getBundle(KEY_PLAYER_STATE) : null;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (playerView != null) {
            outState.putBundle(KEY_PLAYER_STATE, playerView.saveState());
        }
    }

    /**
     * Registers the view whose player is saved, and hands it the state saved before, once.
     */
    Bundle takePlayerState(YouTubePlayerView view) {
        playerView = view;
        Bundle state = savedPlayerState;
        savedPlayerState = null;
        return state;
    }
}
