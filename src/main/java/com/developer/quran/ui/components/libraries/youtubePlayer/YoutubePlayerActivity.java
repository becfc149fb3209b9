/*
 * Plays one video per page from an asset playlist and lets the user step backward and forward
 * through it. onCreate inflates the views, starts player initialization, and loads the playlist
 * from the asset named in the intent or from the default asset. Once initialization succeeds, the
 * player is stored and the video at pageIndex is cued. pageIndex is shared by the playlist lookup,
 * the toolbar title and the back result. While playing, a handler reruns a runnable every 100 ms
 * to mirror position and duration on the seek bar; pausing, stopping and touching the bar remove
 * it.
 */
package com.developer.quran.ui.components.libraries.youtubePlayer;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatSeekBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.utils.ui.ThemeHelper;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.ArrayList;
import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.utils.ui.BitmapHelper;

public class YoutubePlayerActivity extends YouTubeFailureRecoveryActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, YouTubePlayer.PlaybackEventListener {
    public static final int REQUEST_CODE = 1010;
    /**
     * Result extra set by onBackPressed, holding pageIndex plus one.
     */
    public static final String RESULT_PAGE_NUMBER = "result.page.number";

    /**
     * Intent extra giving the zero-based index of the first video to play; it defaults to 0.
     */
    public static final String ARG_PAGE_INDEX = "pageIndex";
    /**
     * Intent extra naming the playlist asset; when it is absent, YoutubeHelper's default asset is
     * read.
     */
    public static final String ARG_FILE_NAME = "arg_file_name";

    private Toolbar toolbar;

    private TextView suraNameView;
    private TextView suraDescriptionView;

    private YouTubePlayerView playerView;
    /**
     * Null until onInitializationSuccess runs. Only onClick checks for null; the other methods
     * that use it assume initialization has finished.
     */
    private YouTubePlayer player;
    private LinearLayout playerControls;
    private ImageButton mPlayerButton;

    /**
     * Zero-based index into youtubeVideoList, also used as the page for the sura-name lookup. With
     * 3 videos, playNext from 2 raises it to 3, sees that 3 is not below 3, and resets it to 2.
     */
    private int pageIndex = 0;

    private AppCompatSeekBar mPlayerSeekbar;
    /**
     * Reposts itself every 100 ms on mHandler, so the seek bar keeps refreshing until
     * removeCallbacks is called.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            mHandler.postDelayed(this, 100);
        }
    };
    private List<YoutubeVideo> youtubeVideoList;
    /**
     * Created along with the activity, so posted runnables run on the thread that owns the views.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LanguageHelper.applyLanguage(this);
        ThemeHelper.applyTheme(this);
        initializeViews();
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        doLayout(landscape);

        youtubeVideoList = new ArrayList<>(0);
        pageIndex = getIntent().getIntExtra(ARG_PAGE_INDEX, 0);

        // An explicit asset name takes precedence over the default playlist.
        if (getIntent().hasExtra(ARG_FILE_NAME)) {
            youtubeVideoList = YoutubeHelper.prepareYoutubePlaylist(this, getIntent().getStringExtra(ARG_FILE_NAME));
        } else {
            youtubeVideoList = YoutubeHelper.prepareYoutubePlaylist(this);
        }

        updateViews();
    }

    @Override
    public void onClick(View v) {
        // Button presses are ignored until the player exists.
        if (player == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.play_button:
                // The play button toggles between pause and play depending on the player's current
                // state.
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    player.play();
                }
                break;
            case R.id.previous_button:
                playPrevious();
                break;
            case R.id.next_button:
                playNext();
                break;
        }
    }

    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return playerView;
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // Stored so that the controls, seeking and progress updates can reach the player.
        this.player = player;
        prepareYoutubePlayer(wasRestored);
    }

    private void doLayout(boolean fullsize) {
        LinearLayout.LayoutParams playerParams =
                (LinearLayout.LayoutParams) findViewById(R.id.player_container).getLayoutParams();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        // Turns the zero-based index into the one-based number the caller receives.
        data.putExtra(RESULT_PAGE_NUMBER, pageIndex + 1);
        setResult(RESULT_OK, data);
        finish();
    }

    private void initializeViews() {
        setContentView(R.layout.activity_youtube_player);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(BitmapHelper.tintDrawable(ContextCompat.getDrawable(this,R.drawable.ic_back),ThemeHelper.getColor(this,R.attr.txt_main_color)));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        suraNameView = (TextView) findViewById(R.id.sura_name_text);
        suraDescriptionView = (TextView) findViewById(R.id.sura_page_description_text);

        playerView = (YouTubePlayerView) findViewById(R.id.player_view);
        playerControls = (LinearLayout) findViewById(R.id.player_controls);
        mPlayerSeekbar = (AppCompatSeekBar) findViewById(R.id.player_SeekBar);

        mPlayerSeekbar.setOnSeekBarChangeListener(this);
        // Starts player initialization with this activity as the listener; onInitializationSuccess
        // later hands over the player.
        playerView.initialize(DeveloperKey.DEVELOPER_KEY, this);
        findViewById(R.id.next_button).setOnClickListener(this);
        mPlayerButton = (ImageButton) findViewById(R.id.play_button);
        mPlayerButton.setOnClickListener(this);
        findViewById(R.id.previous_button).setOnClickListener(this);
    }


    private void showOtherViews() {
        toolbar.setVisibility(View.VISIBLE);
        suraNameView.setVisibility(View.VISIBLE);
        suraDescriptionView.setVisibility(View.VISIBLE);
        playerControls.setVisibility(View.VISIBLE);
    }

    private void hideOtherViews() {
        toolbar.setVisibility(View.GONE);

        suraNameView.setVisibility(View.GONE);
        suraDescriptionView.setVisibility(View.GONE);

        playerControls.setVisibility(View.GONE);
    }

    private void updateViews() {
        // The title is the sura name looked up for pageIndex in the mushaf currently stored in
        // user preferences.
        toolbar.setTitle(SurahPersister.getSuraNameFromDatabase(this, pageIndex, UserPreferences.getInstance(this).getMoshafId()));
    }


    private void playVideoByIndex(int index) {
        // An index at or past the end of the list is skipped, so an empty playlist plays nothing.
        if (index < youtubeVideoList.size()) {
            // cueVideo loads the video without starting it, and play() then starts it.
            player.cueVideo(youtubeVideoList.get(index).getKey());
            player.play();
        }
    }

    private void playNext() {
        pageIndex++;
        int videoSize = youtubeVideoList.size();
        if (pageIndex < videoSize) {
            playVideoByIndex(pageIndex);
            updateViews();
        } else pageIndex = videoSize - 1;
    }

    private void playPrevious() {
        // Stepping back from 0 gives -1, which is reset to 0 without replaying or retitling.
        pageIndex--;
        if (pageIndex >= 0) {
            playVideoByIndex(pageIndex);
            updateViews();
        } else pageIndex = 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        boolean landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
        doLayout(landscape);
        LanguageHelper.applyLanguage(this);
    }

    private void prepareYoutubePlayer(boolean wasRestored) {
        // Full screen follows orientation: it is on in landscape and off otherwise.
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        player.setFullscreen(landscape);
        // The chromeless style hides the player's built-in controls, so the custom buttons and the
        // seek bar drive playback.
        player.setPlayerStyle(YouTubePlayer.PlayerStyle.CHROMELESS);
        player.addFullscreenControlFlag(YouTubePlayer.FULLSCREEN_FLAG_CUSTOM_LAYOUT);
        player.setPlaybackEventListener(this);
        // A restored player keeps its earlier video, so the index is cued only on a fresh start.
        if (!wasRestored)
            playVideoByIndex(pageIndex);
    }

    private void updateProgress() {
        // The max is set on every tick, so it follows whichever video is currently loaded.
        mPlayerSeekbar.setMax(player.getDurationMillis());

        mPlayerSeekbar.setProgress(player.getCurrentTimeMillis());
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek. Calls to setProgress from updateProgress also fire this
        // callback and must not seek.
        if (fromUser) {
            player.seekToMillis(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Stops the refresh loop while the user drags, so updateProgress does not pull the thumb
        // back to the playing position.
        mHandler.removeCallbacks(runnable);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Restarts the refresh loop after the thumb is released.
        mHandler.postDelayed(runnable, 100);
    }

    /**
     * Starts the 100 ms refresh loop, updates the bar at once, and switches the button to the
     * pause icon.
     */
    public void onPlaying() {

        // Called when playback started, either after a call to play() or to resume() after being paused.
        mHandler.postDelayed(runnable, 100);
        updateProgress();

        mPlayerButton.setImageDrawable(ThemeHelper.getDrawable(this,R.attr.ic_pause));
    }


    public void onPaused() {

        // Called when playback paused, either due to user action or genuine pause.
        mHandler.removeCallbacks(runnable);
        mPlayerButton.setImageDrawable(ThemeHelper.getDrawable(this,R.attr.ic_play));

    }

    public void onStopped() {

        // Called when playback stops for a reason other than being paused.
        mHandler.removeCallbacks(runnable);
        mPlayerButton.setImageDrawable(ThemeHelper.getDrawable(this,R.attr.ic_play));

    }

    public void onBuffering(boolean b) {

        // Called when buffering starts or ends.
    }

    @Override
    public void onSeekTo(int i) {
        // Called when a jump in playback position occurs, either due to user scrubbing or a seek operation completing

    }

}
