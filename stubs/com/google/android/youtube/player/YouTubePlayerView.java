/*
 * Stand-in for YouTubePlayerView of the YouTube Android Player API
 * (com.google.android.youtube.player), a service that is not rebuilt here. Written from its caller,
 * YoutubePlayerActivity. The player it hands out keeps the cued video, whether it plays and its
 * position, and tells the playback listener, but plays nothing.
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/**
 * The player's screen, and the Provider of its player. initialize answers on the main thread
 * after the caller's current work, as the service would.
 */
public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    private final Player player = new Player();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /**
     * Tells the listener of the player, or that no developer key was given.
     */
    @Override
    public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (developerKey == null || developerKey.isEmpty()) {
                    listener.onInitializationFailure(YouTubePlayerView.this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
                    return;
                }
                listener.onInitializationSuccess(YouTubePlayerView.this, player, false);
            }
        });
    }

    private static class Player implements YouTubePlayer {
        String videoId;
        boolean playing;
        int positionMillis;
        private PlaybackEventListener listener;

        @Override
        public void cueVideo(String videoId) {
            boolean wasPlaying = playing;
            this.videoId = videoId;
            playing = false;
            positionMillis = 0;
            if (wasPlaying && listener != null) {
                listener.onStopped();
            }
        }

        @Override
        public void play() {
            if (videoId == null || playing) {
                return;
            }
            playing = true;
            if (listener != null) {
                listener.onPlaying();
            }
        }

        @Override
        public void pause() {
            if (!playing) {
                return;
            }
            playing = false;
            if (listener != null) {
                listener.onPaused();
            }
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void seekToMillis(int milliSeconds) {
            positionMillis = Math.max(0, milliSeconds);
            if (listener != null) {
                listener.onSeekTo(positionMillis);
            }
        }

        @Override
        public int getCurrentTimeMillis() {
            return positionMillis;
        }

        @Override
        public int getDurationMillis() {
            return 0;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
        }

        @Override
        public void addFullscreenControlFlag(int controlFlag) {
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.listener = listener;
        }
    }
}
