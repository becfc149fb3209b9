/*
 * Callback for a tapped track. The fragment uses it to return that track to the calling activity.
 */
package com.developer.quran.ui.components.readers.download;

import com.developer.quran.logic.player.LocalTrackFile;

public interface ReciteClickListener {
    void clicked(LocalTrackFile audio);
}
