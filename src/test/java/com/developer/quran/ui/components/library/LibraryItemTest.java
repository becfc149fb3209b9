/*
 * Checks which library items count as downloaded, and which mushaf archive is chosen for a given
 * screen size. The first test clears the stored downloaded flags and then expects the built-in
 * mushaf, tafsir and translation to count as downloaded anyway. The second test reads the download
 * address that MoshafItem builds from its third argument.
 */
package com.developer.quran.ui.components.library;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import my.gardatra.pageview.data.persistors.MasahefPersister;
import my.gardatra.pageview.data.persistors.TextBooksPersister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryItemTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theDefaultMushafTafsirAndTranslationCountAsDownloaded() {
        // Clears the stored flags, so the built-in items below can only count as downloaded
        // through their own rule.
        MasahefPersister.setDownloaded(1, false);
        TextBooksPersister.setDownloaded(1, false);
        TextBooksPersister.setDownloaded(2, false);

        assertTrue(new MoshafItem(app, 1, 470).isDownloaded());
        assertTrue(new TafsirItem(app, 1).isDownloaded());
        assertTrue(new TranslationItem(app, 2).isDownloaded());
        assertFalse(new MoshafItem(app, 2, 470).isDownloaded());
        assertFalse(new TafsirItem(app, 3).isDownloaded());
        // no book is built in
        assertFalse(new PDFItem(app, 1).isDownloaded());
    }

    @Test
    public void theMushafsFileFollowsTheScreensLargerSide() {
        // 1279 still gives the normal archive, 1280 gives the large one and 1920 gives the
        // extra-large one.
        assertTrue(new MoshafItem(app, 2, 1279).getDownloadUrl().endsWith("/sample_mushaf_2/normal.zip"));
        assertTrue(new MoshafItem(app, 2, 1280).getDownloadUrl().endsWith("/sample_mushaf_2/large.zip"));
        assertTrue(new MoshafItem(app, 2, 1920).getDownloadUrl().endsWith("/sample_mushaf_2/xlarge.zip"));
    }
}
