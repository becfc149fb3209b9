package com.developer.quran.ui.components.libraries.youtubePlayer;

/**
 * Static container class for holding a reference to your YouTube Developer Key.
 */
public class DeveloperKey {

    /**
     * Passed to YouTubePlayerView.initialize in YoutubePlayerActivity.initializeViews.
     */
    static final String DEVELOPER_KEY = "YOUR_YOUTUBE_API_KEY";
}
