/*
 * Hosts the Quran viewer and starts playback once the sound service is bound, using the track id
 * and reading flag passed in the launch intent. It keeps its navigation drawer locked shut and
 * ignores drawer item clicks. When the player settings screen returns OK, it refreshes the segment
 * control on the overlay bars fragment. Page redirects go to the Quran fragment when one exists.
 */
package com.developer.quran.ui.viewer;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.DrawerLayout;
import android.view.View;

import com.developer.quran.R;
import com.developer.quran.ui.components.FragmentsInteractionListener;
import com.developer.quran.ui.viewer.fragments.OverlayBarsFragment;
import com.developer.quran.ui.viewer.fragments.OverlayBarsFragmentBase;
import com.developer.quran.utils.ui.Keyboard;

public class QuranActivity extends QuranActivityBase implements FragmentsInteractionListener {

    public static final String ARG_TRACK_ID = "arg.track.id";
    public static final String ARG_IS_READING = "arg.is.reading";

    /**
     * Runs only after the sound service connects, so playback is not requested before the service
     * can take it. A missing extra gives a track id of -1 and a reading flag of false.
     */
    @Override
    protected void soundServiceConnected() {
        playSoundTrack(
                getIntent().getLongExtra(ARG_TRACK_ID, -1),
                getIntent().getBooleanExtra(ARG_IS_READING, false)
        );
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001: returning from the player settings screen
        if (requestCode == 1001
                && resultCode == Activity.RESULT_OK && overlayFragment != null) {
            // The fragment is looked up by its tag rather than taken from overlayFragment, and is
            // cast to the concrete OverlayBarsFragment type to reach updateSegmentControl.
            OverlayBarsFragment fragment = (OverlayBarsFragment)
                    getSupportFragmentManager()
                            .findFragmentByTag(OverlayBarsFragmentBase.TAG);
            if (fragment != null) {
                fragment.updateSegmentControl();
            }
        }
    }

    @Override
    public void initializeNavigationView() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Locking the drawer closed stops the user from swiping it open, so
        // navigationViewClickAction can stay empty.
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }


    @Override
    public void navigationViewClickAction(View item) {
    }

    @Override
    public void finishScreen() {
        // Hides the soft keyboard before going back to fullscreen.
        Keyboard.close(this);
        this.enableFullscreen();
    }

    @Override
    public void redirectToPage(int page) {
        // The redirect is skipped while the Quran fragment is null.
        if (quranFragment != null) {
            quranFragment.redirectTo(page);
        }
    }

}
