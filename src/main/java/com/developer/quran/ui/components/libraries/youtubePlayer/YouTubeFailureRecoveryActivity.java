package com.developer.quran.ui.components.libraries.youtubePlayer;

import android.widget.Toast;

import com.developer.quran.R;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * Base of the YouTube player screens. The subclass hands its player view over
 * getYouTubePlayerProvider, initializes it with itself as listener, and gets the player in
 * onInitializationSuccess; when the player can't be initialized, the user is told why.
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        Toast.makeText(this, getString(R.string.youtube_initialization_failed, errorReason.toString()), Toast.LENGTH_LONG).show();
    }

    /**
     * The view, a YouTubePlayer.Provider, that holds the player.
     */
    protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();
}
