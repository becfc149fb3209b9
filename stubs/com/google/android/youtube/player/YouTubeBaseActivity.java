/*
 * Stand-in for YouTubeBaseActivity of the YouTube Android Player API
 * (com.google.android.youtube.player), a service that is not rebuilt here. Written from its callers
 * (YouTubeFailureRecoveryActivity, YoutubePlayerActivity): the Activity that hosts a
 * YouTubePlayerView.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
