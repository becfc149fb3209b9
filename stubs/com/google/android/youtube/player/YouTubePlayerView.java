/*
 * Stand-in for YouTubePlayerView of the YouTube Android Player API
 * (com.google.android.youtube.player), a service that is not rebuilt here. Written from its caller,
 * YoutubePlayerActivity. The player it hands out keeps its state and tells the playback listener,
 * but plays nothing; the view shows the cued video's id and whether it is playing.
 */
package com.google.android.youtube.player;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * The player's screen, and the Provider of its player. initialize answers on the main thread
 * after the caller's current work, as the service would.
 */
public class YouTubePlayerView extends View implements YouTubePlayer.Provider {

    private static final String STATE_VIDEO_ID = "videoId";
    private static final String STATE_POSITION = "position";
    private static final String STATE_PLAYING = "playing";

    private final Player player = new Player();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path playSign = new Path();

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                player.toggleFromScreen();
            }
        });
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
                Activity activity = getActivity();
                Bundle state = activity instanceof YouTubeBaseActivity
                        ? ((YouTubeBaseActivity) activity).takePlayerState(YouTubePlayerView.this) : null;
                if (state != null) {
                    player.restore(state);
                }
                listener.onInitializationSuccess(YouTubePlayerView.this, player, state != null);
            }
        });
    }

    Bundle saveState() {
        Bundle state = new Bundle();
        state.putString(STATE_VIDEO_ID, player.videoId);
        state.putInt(STATE_POSITION, player.positionMillis);
        state.putBoolean(STATE_PLAYING, player.playing);
        return state;
    }

    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * A play sign while paused, a pause sign while playing, and the video's id below it.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (player.videoId == null) {
            return;
        }
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        float sign = Math.min(getWidth(), getHeight()) / 6f;
        if (player.playing) {
            canvas.drawRect(centerX - sign / 2f, centerY - sign / 2f, centerX - sign / 6f, centerY + sign / 2f, paint);
            canvas.drawRect(centerX + sign / 6f, centerY - sign / 2f, centerX + sign / 2f, centerY + sign / 2f, paint);
        } else {
            playSign.reset();
            playSign.moveTo(centerX - sign / 2f, centerY - sign / 2f);
            playSign.lineTo(centerX + sign / 2f, centerY);
            playSign.lineTo(centerX - sign / 2f, centerY + sign / 2f);
            playSign.close();
            canvas.drawPath(playSign, paint);
        }
        paint.setTextSize(sign / 2f);
        canvas.drawText(player.videoId, centerX, centerY + sign * 1.5f, paint);
    }

    private class Player implements YouTubePlayer {
        String videoId;
        boolean playing;
        int positionMillis;
        private PlayerStyle style = PlayerStyle.DEFAULT;
        private int fullscreenControlFlags;
        private ViewGroup.LayoutParams sizeBeforeFullscreen;
        private PlaybackEventListener listener;

        void restore(Bundle state) {
            videoId = state.getString(STATE_VIDEO_ID);
            positionMillis = state.getInt(STATE_POSITION);
            playing = state.getBoolean(STATE_PLAYING);
            invalidate();
        }

        void toggleFromScreen() {
            if (style == PlayerStyle.DEFAULT) {
                if (playing) {
                    pause();
                } else {
                    play();
                }
            }
        }

        @Override
        public void cueVideo(String videoId) {
            boolean wasPlaying = playing;
            this.videoId = videoId;
            playing = false;
            positionMillis = 0;
            invalidate();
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
            invalidate();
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
            invalidate();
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

        /**
         * Hides the status bar; unless the app lays out itself (FULLSCREEN_FLAG_CUSTOM_LAYOUT),
         * the view also fills its parent until fullscreen ends.
         */
        @Override
        public void setFullscreen(boolean fullscreen) {
            Activity activity = getActivity();
            if (activity != null) {
                if (fullscreen) {
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                }
            }
            ViewGroup.LayoutParams params = getLayoutParams();
            if ((fullscreenControlFlags & FULLSCREEN_FLAG_CUSTOM_LAYOUT) != 0 || params == null) {
                return;
            }
            if (fullscreen && sizeBeforeFullscreen == null) {
                sizeBeforeFullscreen = new ViewGroup.LayoutParams(params.width, params.height);
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                setLayoutParams(params);
            } else if (!fullscreen && sizeBeforeFullscreen != null) {
                params.width = sizeBeforeFullscreen.width;
                params.height = sizeBeforeFullscreen.height;
                sizeBeforeFullscreen = null;
                setLayoutParams(params);
            }
        }

        @Override
        public void setPlayerStyle(PlayerStyle style) {
            this.style = style;
        }

        @Override
        public void addFullscreenControlFlag(int controlFlag) {
            fullscreenControlFlags |= controlFlag;
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) {
            this.listener = listener;
        }
    }
}
