/*
 * Drives the app's screens as a user would, starting from the viewer. A click is followed by
 * starting the intent that the click produced, and each result is handed back down the chain with
 * receiveResult. Downloads come from the sample server. HeldServer stops a download halfway so
 * that progress and cancellation can be seen. waitFor runs the main looper while the worker
 * threads finish. Every activity started through start is recorded and closed in tearDown.
 * openFromSettingsIntent sets the settings and settingsIntent fields, which the tests later use to
 * route results back to the viewer.
 */
package com.developer.quran.ui.components.library;

import static com.developer.quran.logic.player.RecitationJobsTest.recite;
import static com.developer.quran.ui.viewer.ReadingJobsTest.assertColour;
import static com.developer.quran.ui.viewer.ReadingJobsTest.shot;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.developer.quran.HostServices;
import com.developer.quran.R;
import com.developer.quran.SampleServer;
import com.developer.quran.logic.download.DownloadManager;
import com.developer.quran.logic.download.ReciterFileManager;
import com.developer.quran.logic.player.SoundBackgroundService;
import com.developer.quran.ui.components.HomeActivity;
import com.developer.quran.ui.components.libraries.pdf.PdfActivity;
import com.developer.quran.ui.components.libraries.youtubePlayer.YoutubePlayerActivity;
import com.developer.quran.ui.components.library.events.ProgressUpdateEvent;
import com.developer.quran.ui.components.quranPlayer.QuranPlayerActivity;
import com.developer.quran.ui.components.readers.download.DownloadFilesActivity;
import com.developer.quran.ui.components.settings.SettingsActivity;
import com.developer.quran.ui.viewer.QuranActivity;
import com.developer.quran.utils.VerseSelectionHelper;
import com.sun.net.httpserver.HttpServer;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import io.realm.Realm;
import my.gardatra.pageview.PageImageView;
import my.gardatra.pageview.data.model.audio_tracks;
import my.gardatra.pageview.data.persistors.AudioTrackPersister;
import my.gardatra.pageview.data.persistors.MasahefPersister;
import my.gardatra.pageview.data.persistors.PDFBooksPersister;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.TextBooksPersister;
import my.gardatra.pageview.data.persistors.VersePersister;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

/**
 * The library's jobs (its lists, downloads of mushafs, tafsirs, translations and books, choosing
 * what the viewer shows), the recitations' downloads manager, the Quran player and the page's
 * lesson, followed from the viewer as a user reaches them, on the sample data, with the library's
 * downloads served by the sample server; under native graphics at the start command's screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LibraryJobsTest {

    /**
     * Titles of the sample rows that can be downloaded, as the library lists them; rows are found
     * by matching these texts.
     */
    private static final String MUSHAF_2 = "مصحف للتنزيل (عينة)";
    private static final String TAFSIR_3 = "تفسير للتنزيل (عينة)";
    private static final String TRANSLATION_4 = "English translation to download (sample)";
    private static final String BOOK_1 = "كتاب تجريبي";
    /** Inside a plain verse marker, left of its number. */
    private static final int MARKER = android.graphics.Color.rgb(255, 248, 225);

    /**
     * The application; the items, the paths and the media info are all built against it.
     */
    private Application app;
    /**
     * The sound service bound in setUp; the player tests read its state, and tearDown destroys it.
     */
    private SoundBackgroundService service;
    private SampleServer server;
    /**
     * The viewer started in setUp; every flow starts from it and returns to it.
     */
    private Activity viewer;
    /**
     * The settings activity and the intent that started it, both set by openFromSettingsIntent so
     * that results can be passed from the settings to the viewer.
     */
    private Activity settings;
    private Intent settingsIntent;
    /**
     * Every controller that start built, in the order started; tearDown closes them newest first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Clears the static verse state before the service is bound and the viewer starts.
        newProcess();
        service = HostServices.bindSoundService(app);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The sample server serves the library's downloads; pointDataAtThisServer points the
        // stored addresses at it.
        server = SampleServer.start();
        server.pointDataAtThisServer();
        // The viewer is started last, once the server and the permission are in place.
        viewer = start(QuranActivity.class, null);
    }

    @After
    public void tearDown() {
        // closed as the host would, so that no receiver or subscriber outlives its test
        for (int i = opened.size() - 1; i >= 0; i--) opened.get(i).close();
        // and the service, once nothing is bound to it
        service.onDestroy();
        // Static verse state is cleared again so that the next test starts clean.
        newProcess();
        // The sample server is closed only after every activity and the service are gone.
        server.close();
    }

    /** The app runs once per process: no verse of another test's store stays in its statics. */
    private static void newProcess() {
        SoundBackgroundService.setPlayFromVerse(null);
        SoundBackgroundService.setPlayToVerse(null);
        VerseSelectionHelper.clearVerseSelection();
    }

    @Test
    public void theLibraryListsEachTabsSampleRowsAsListOrGrid() {
        Activity library = openFromSettings(R.id.settingsLibrary, LibraryActivity.class);

        // Each tab lists a built-in sample row first, then one that can be downloaded.
        assertEquals(Arrays.asList("المصحف (عينة)", MUSHAF_2), titles(shownList(library)));
        selectTab(library, R.string.tab_title_tafasier);
        assertEquals(Arrays.asList("تفسير مختصر (عينة)", TAFSIR_3), titles(shownList(library)));
        selectTab(library, R.string.tab_title_translation);
        assertEquals(Arrays.asList("English translation (sample)", TRANSLATION_4), titles(shownList(library)));
        selectTab(library, R.string.tab_title_books);
        // The books tab opens as a plain list; the view-type button then switches it to a grid
        // that shows the same row.
        assertFalse(shownList(library).getLayoutManager() instanceof GridLayoutManager);
        assertEquals(Arrays.asList(BOOK_1), titles(shownList(library)));

        library.findViewById(R.id.ib_viewType).performClick();
        idle();
        assertTrue(shownList(library).getLayoutManager() instanceof GridLayoutManager);
        assertEquals(Arrays.asList(BOOK_1), titles(shownList(library)));
    }

    @Test
    public void downloadingTheSampleMushafShowsProgressAndImportsItsPagesAndMarkers() throws Exception {
        // Records every determinate progress value posted while the mushaf downloads, is extracted
        // and is imported.
        ShownProgress progress = new ShownProgress();
        EventBus.getDefault().register(progress);
        // The held server sends only half of the zip until it is released, so the download is
        // caught in the middle.
        try (HeldServer held = new HeldServer("masahef/sample_mushaf_2/normal.zip")) {
            // Mushaf 2's address is pointed at the held server.
            Realm.getDefaultInstance().executeTransaction(r -> MasahefPersister.getMoshaf(2).setDownloadingurl(held.url));
            Activity library = openFromSettings(R.id.settingsLibrary, LibraryActivity.class);
            row(shownList(library), MUSHAF_2).performClick();

            // half of the zip is in: the row shows its ring at the download's percentage
            waitFor("half of the download", () -> progressOf("2-MOSHAF") > 0);
            // A value above 0 and below 100 shows that the download was caught in the middle.
            assertTrue(progressOf("2-MOSHAF") < 100);
            assertEquals(View.VISIBLE, row(shownList(library), MUSHAF_2).findViewById(R.id.ivDownloadedCircleView).getVisibility());
            // Once released, the rest of the zip arrives and the extraction and import follow.
            held.release();
            waitFor("the import", () -> MasahefPersister.isDownloaded(2));
            idle();
            // After the import the progress ring is hidden and the row shows the downloaded icon.
            assertEquals(View.GONE, row(shownList(library), MUSHAF_2).findViewById(R.id.ivDownloadedCircleView).getVisibility());
            assertEquals(R.drawable.ic_library_item_downloaded, icon(row(shownList(library), MUSHAF_2)));
        }
        EventBus.getDefault().unregister(progress);
        // the download, the extraction and the import each run up to 100
        assertEquals(3, Collections.frequency(progress.values, 100));
        assertEquals(32, PagePersister.getPagesCount(2));
        assertTrue(new File(MoshafItem.getMoshafDir(app, 2), "032-mod.png").isFile());
        // the markers are scaled from the CSV's 600 pixels to the 300 of the page images
        assertEquals(252, VersePersister.getVerseMarker(VersePersister.getVerse(1, 1, 1), 2, 1).getX1(), 0);
    }

    @Test
    public void aDownloadedTafsirIsOfferedInTheTafsirPagesSpinnerWithItsText() throws Exception {
        Activity library = openFromSettings(R.id.settingsLibrary, LibraryActivity.class);
        selectTab(library, R.string.tab_title_tafasier);
        // The tafsir is downloaded from the sample server at the address that setUp pointed to.
        row(shownList(library), TAFSIR_3).performClick();
        waitFor("the tafsir's texts", () -> TextBooksPersister.isDownloaded(3));

        viewer.findViewById(R.id.rdTafseer).performClick();
        idle();
        Spinner books = viewer.findViewById(R.id.spinner_translationTafsier);
        // The spinner offers two books: the built-in tafsir and the one just downloaded, which is
        // at position 1.
        assertEquals(2, books.getCount());
        assertEquals(TAFSIR_3, TextBooksPersister.getTextBook((int) books.getItemIdAtPosition(1)).getTitle());
        // The spinner is touched before its selection changes, as it would be for a user's choice.
        books.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        books.setSelection(1);
        idle();
        assertTrue(texts(viewer.findViewById(R.id.tafsir_list)).contains("تفسير الآية 1 من سورة الفاتحة، من التفسير المنزل (عينة)."));
    }

    @Test
    public void aDownloadCancelledMidwayIsReportedAndLeavesTheRowNotDownloaded() throws Exception {
        try (HeldServer held = new HeldServer("textbooks/tafsir.zip")) {
            // Tafsir 3's address is pointed at the held server, so its download stops halfway.
            Realm.getDefaultInstance().executeTransaction(r -> TextBooksPersister.getTextBook(3).setDownloadingurl(held.url));
            Activity library = openFromSettings(R.id.settingsLibrary, LibraryActivity.class);
            selectTab(library, R.string.tab_title_tafasier);
            row(shownList(library), TAFSIR_3).performClick();
            waitFor("half of the download", () -> progressOf("3-TAFSIR") > 0);

            // A second click on a row that is downloading brings up a snackbar; its action cancels
            // the download.
            row(shownList(library), TAFSIR_3).performClick();
            idle();
            library.findViewById(android.support.design.R.id.snackbar_action).performClick();
            // Releasing the server ends the client's blocked read, so the cancelled download can
            // wind down and report.
            held.release();
            String error = library.getString(R.string.message_error_download_item);
            // Waits until the error message is on screen and the row shows the download icon
            // again.
            waitFor("the error on the row", () -> texts(library.getWindow().getDecorView()).contains(error)
                    && icon(row(shownList(library), TAFSIR_3)) == R.drawable.ic_download);
        }
        // Nothing was marked downloaded, and the manager no longer tracks the tafsir.
        assertFalse(TextBooksPersister.isDownloaded(3));
        assertFalse(LibraryDownloadManager.isProcessing(new TafsirItem(app, 3)));
    }

    @Test
    public void choosingTheDownloadedMushafMakesTheViewerShowItsPages() throws Exception {
        Intent libraryIntent = openFromSettingsIntent(R.id.settingsLibrary);
        Activity library = downloadAndChooseMushaf2(libraryIntent);

        // the library's result closes the settings, whose result reaches the viewer
        shadowOf(settings).receiveResult(libraryIntent, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        assertTrue(settings.isFinishing());
        shadowOf(viewer).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        idle();
        assertShowsMushaf2();
        // the imported markers: on the right of mushaf 2's pages (x 252 to 277 of its 300 pixels),
        // not on the left as the sample pages' are
        PageImageView page = shownPage(1);
        Bitmap shown = shot(page);
        // Row 82 of the page image, scaled to the view's size.
        int y = (int) (82 * page.getRatioMultiplier());
        // x 257 falls within the marker span of 252 to 277, so the pixel there has the marker's
        // colour.
        assertColour(MARKER, shown.getPixel((int) (page.getHorizontalShift() + 257 * page.getRatioMultiplier()), y));
        // x 27, where the sample pages put their markers, matches the page's corner pixel at (10,
        // 10), so no marker is drawn there.
        assertEquals(shown.getPixel(10, 10), shown.getPixel((int) (page.getHorizontalShift() + 27 * page.getRatioMultiplier()), y));
    }

    @Test
    public void aMushafChosenFromHomesSettingsReachesTheViewer() throws Exception {
        // This time the route goes viewer → home → settings → library.
        Intent homeIntent = click(viewer, R.id.ib_library);
        Activity home = start(HomeActivity.class, homeIntent);
        settingsIntent = click(home, R.id.homeSettings);
        settings = start(SettingsActivity.class, settingsIntent);
        Intent libraryIntent = click(settings, R.id.settingsLibrary);
        Activity library = downloadAndChooseMushaf2(libraryIntent);

        shadowOf(settings).receiveResult(libraryIntent, shadowOf(library).getResultCode(), shadowOf(library).getResultIntent());
        // The settings' result reaches the home screen, which finishes with RESULT_MUSHAF; that
        // result is passed on to the viewer.
        shadowOf(home).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertTrue(home.isFinishing());
        assertEquals(HomeActivity.RESULT_MUSHAF, shadowOf(home).getResultCode());
        shadowOf(viewer).receiveResult(homeIntent, shadowOf(home).getResultCode(), shadowOf(home).getResultIntent());
        idle();
        assertShowsMushaf2();
    }

    @Test
    public void aChosenTranslationIsWhatTheTranslationPagesShow() throws Exception {
        Activity library = openFromSettings(R.id.settingsLibrary, LibraryActivity.class);
        selectTab(library, R.string.tab_title_translation);
        row(shownList(library), TRANSLATION_4).performClick();
        waitFor("the translation's texts", () -> TextBooksPersister.isDownloaded(4));
        idle();
        // A second click on a downloaded translation chooses it; it then shows the selected icon
        // and the built-in translation goes back to the downloaded icon.
        row(shownList(library), TRANSLATION_4).performClick();
        idle();
        assertEquals(R.drawable.ic_library_item_selected, icon(row(shownList(library), TRANSLATION_4)));
        assertEquals(R.drawable.ic_library_item_downloaded, icon(row(shownList(library), "English translation (sample)")));

        viewer.findViewById(R.id.rdTranslation).performClick();
        idle();
        assertTrue(texts(viewer.findViewById(R.id.tafsir_list)).contains("Al-Fatihah, verse 1, from the downloaded translation (sample)."));
    }

    @Test
    public void theDownloadsManagerListsDeletesAndPlaysRecitations() throws Exception {
        // Two recitation files are made as if downloaded earlier, so the manager lists both
        // surahs.
        downloaded(1);
        downloaded(2);
        Intent downloadsIntent = openFromSettingsIntent(R.id.settingsDownloadsManager);
        Activity downloads = start(DownloadFilesActivity.class, downloadsIntent);
        RecyclerView list = downloads.findViewById(R.id.downloadedFiles_recycler_view);
        assertEquals(Arrays.asList("سورة الفاتحة", "سورة البقرة"), texts(list, R.id.soraName_textView));

        // The row's options button opens a dialog, and its positive button deletes the file.
        row(list, "سورة البقرة").findViewById(R.id.btnOptionsDownloadedFile).performClick();
        idle();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        // The deletion runs off the main thread, so the test waits for the stored flag to clear
        // before checking the file.
        waitFor("the file's deletion", () -> !AudioTrackPersister.getIsDownloaded(2));
        assertFalse(new File(ReciterFileManager.getLocalPath(app, AudioTrackPersister.getAudioTrack(2L))).exists());
        assertEquals(Arrays.asList("سورة الفاتحة"), texts(list, R.id.soraName_textView));

        // Clicking a remaining row finishes the manager with a result; it goes through the
        // settings to the viewer, which starts playing that surah.
        row(list, "سورة الفاتحة").performClick();
        assertTrue(downloads.isFinishing());
        shadowOf(settings).receiveResult(downloadsIntent, shadowOf(downloads).getResultCode(), shadowOf(downloads).getResultIntent());
        shadowOf(viewer).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        idle();
        assertTrue(service.isPlaying());
        assertEquals(1, service.getCurrentVerse().getSurah().getIndex());
    }

    @Test
    public void aRecitationDownloadCancelledInTheDownloadsManagerStops() throws Exception {
        // any file will do for a recitation that is cancelled midway
        try (HeldServer held = new HeldServer("books/sample_book.pdf")) {
            // Track 2's address is pointed at the held server so that its download stays in
            // progress.
            Realm.getDefaultInstance().executeTransaction(r -> AudioTrackPersister.getAudioTrack(2L).setUrl(held.url));
            downloaded(1);
            Activity downloads = openFromSettings(R.id.settingsDownloadsManager, DownloadFilesActivity.class);
            // The download is started directly; the manager's list shows it as a second row.
            DownloadManager.getInstance().download(app, AudioTrackPersister.getAudioTrack(2L));
            RecyclerView list = downloads.findViewById(R.id.downloadedFiles_recycler_view);
            waitFor("the download's row", () -> texts(list, R.id.soraName_textView).size() == 2);

            // Clicking the row's progress ring asks for a confirmation; the positive button
            // cancels the download.
            row(list, "سورة البقرة").findViewById(R.id.ivDownloadedCircleView).performClick();
            idle();
            answerDialog(DialogInterface.BUTTON_POSITIVE);
            assertFalse(DownloadManager.getInstance().isDownloadingNow(1, 2));
            held.release();
            // time for the rest of the file, had the download gone on
            Thread.sleep(500);
            idle();
        }
        // Even with the rest of the file sent, nothing is marked downloaded and no file is left.
        assertFalse(AudioTrackPersister.getIsDownloaded(2));
        assertFalse(new File(ReciterFileManager.getLocalPath(app, AudioTrackPersister.getAudioTrack(2L))).exists());
    }

    @Test
    public void theQuranPlayerPlaysAReciterTrackWithItsControls() throws Exception {
        downloaded(1);
        downloaded(2);
        // The player is reached from the home screen, which the viewer's library button opens.
        Activity home = start(HomeActivity.class, click(viewer, R.id.ib_library));
        Activity player = start(QuranPlayerActivity.class, click(home, R.id.homeQuranPlayer));
        idle();
        RecyclerView reciters = player.findViewById(R.id.recyclerView);
        row(reciters, "قارئ العينة").performClick();
        idle();
        RecyclerView tracks = player.findViewById(R.id.reciterTracksList);
        // The track titles are listed in the order of their surahs.
        assertEquals(Arrays.asList("١- سورة الفاتحة", "٢- سورة البقرة"), texts(tracks, R.id.tv_suraName));
        row(tracks, "١- سورة الفاتحة").performClick();
        idle();
        assertTrue(service.isPlaying());
        assertEquals("قارئ العينة", ((TextView) player.findViewById(R.id.tv_reciterName)).getText().toString());

        // Advances the looper's clock by two seconds so that playback is under way before the
        // controls are tried.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        player.findViewById(R.id.btn_playPause).performClick();
        assertTrue(service.isPaused());
        player.findViewById(R.id.btn_playPause).performClick();
        assertTrue(service.isPlaying());
        player.findViewById(R.id.btn_next).performClick();
        idle();
        assertEquals(2, service.getCurrentSuraId());
        player.findViewById(R.id.btn_previous).performClick();
        idle();
        assertEquals(1, service.getCurrentSuraId());
        player.findViewById(R.id.btn_repeat).performClick();
        assertTrue(service.isRepeatingTrack());
        View seekBar = player.findViewById(R.id.sb_track_position);
        // A touch at the middle of the seek bar; the track is 20000 ms long, so it seeks to about
        // 10000 ms, and at least 9000 is expected.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, seekBar.getWidth() / 2f, seekBar.getHeight() / 2f, 0));
        idle();
        assertTrue(service.getStatus().getInt(SoundBackgroundService.KEY_TRACK_POSITION) >= 9000);
        // with repeat on, the end of the track's last verse (15 s) starts the track again
        for (int i = 0; i < 50 && service.getCurrentSuraId() == 1 && service.getStatus().getInt(SoundBackgroundService.KEY_TRACK_POSITION) >= 9000; i++) {
            recite(200);
        }
        waitFor("the track again", service::isPlaying);
        assertEquals(1, service.getCurrentSuraId());
        // Still surah 1 and back near its start, so the track repeated instead of moving on.
        assertTrue(service.getStatus().getInt(SoundBackgroundService.KEY_TRACK_POSITION) < 9000);

        // The minimised player has no seek bar, but its play/pause button still reaches the
        // service; clicking the scene container brings the full player back.
        player.findViewById(R.id.iv_minimizeButton).performClick();
        idle();
        assertNull(player.findViewById(R.id.sb_track_position));
        player.findViewById(R.id.btn_playPause).performClick();
        assertTrue(service.isPaused());
        player.findViewById(R.id.scene_container).performClick();
        idle();
        assertNotNull(player.findViewById(R.id.sb_track_position));
    }

    @Test
    public void theLessonOfThePageIsCuedAndBackReturnsToItsPage() {
        Intent lessonIntent = click(viewer, R.id.fab_youtube);
        Activity lesson = start(YoutubePlayerActivity.class, lessonIntent);
        idle();
        // The lesson opens with the video cued for the viewer's current page.
        assertEquals("sample_lesson_001", cuedVideo(lesson));

        android.widget.ImageButton play = lesson.findViewById(R.id.play_button);
        play.performClick();
        // After the play button is clicked it shows the play icon; moving to the next lesson shows
        // the pause icon.
        assertEquals(R.drawable.ic_play, shadowOf(play.getDrawable()).getCreatedFromResId());
        lesson.findViewById(R.id.next_button).performClick();
        assertEquals(R.drawable.ic_pause, shadowOf(play.getDrawable()).getCreatedFromResId());
        assertEquals("sample_lesson_002", cuedVideo(lesson));
        lesson.onBackPressed();
        shadowOf(viewer).receiveResult(lessonIntent, shadowOf(lesson).getResultCode(), shadowOf(lesson).getResultIntent());
        idle();
        // Going back from the second lesson leaves the viewer on page 2.
        assertEquals(2, ((QuranActivity) viewer).getCurrentPage());
    }

    @Test
    public void aDownloadedBookOpensInThePdfViewerWithItsLesson() throws Exception {
        Activity library = openFromSettings(R.id.settingsLibrary, LibraryActivity.class);
        selectTab(library, R.string.tab_title_books);
        row(shownList(library), BOOK_1).performClick();
        waitFor("the book", () -> PDFBooksPersister.isDownloaded(1));
        idle();
        // A second click on the downloaded book starts the PDF viewer; its intent is taken from
        // the library.
        row(shownList(library), BOOK_1).performClick();

        Activity book = start(PdfActivity.class, shadowOf(library).getNextStartedActivity());
        ViewPager pages = book.findViewById(com.artifex.mupdfdemo.R.id.mupdf_pager);
        // The PDF pages are loaded off the main thread, so the test waits until the pager's
        // adapter has at least one page.
        waitFor("the book's pages", () -> pages.getAdapter() != null && pages.getAdapter().getCount() > 0);
        Activity lesson = start(YoutubePlayerActivity.class, click(book, R.id.open_youtube_activity));
        idle();
        assertEquals("sample_lesson_001", cuedVideo(lesson));
    }

    // ----------------------------------------------------------------------------------------

    /** Downloads the second sample mushaf in the library and chooses it, as the user confirms. */
    private Activity downloadAndChooseMushaf2(Intent libraryIntent) throws InterruptedException {
        // Takes the intent the caller got from the settings, so the caller can pass the library's
        // result back along the same route.
        Activity library = start(LibraryActivity.class, libraryIntent);
        row(shownList(library), MUSHAF_2).performClick();
        waitFor("the import", () -> MasahefPersister.isDownloaded(2));
        idle();
        // A second click on the downloaded mushaf asks for confirmation; accepting it finishes the
        // library with its choice.
        row(shownList(library), MUSHAF_2).performClick();
        idle();
        answerDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(library.isFinishing());
        return library;
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume; the controller is recorded
        // so that tearDown closes it.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** The viewer's settings, and the activity the given settings entry starts, as the user gets there. */
    private <T extends Activity> T openFromSettings(int entry, Class<T> type) {
        return start(type, openFromSettingsIntent(entry));
    }

    /**
     * Sets the settings and settingsIntent fields as it goes; the tests later rely on them to hand
     * results back to the viewer.
     */
    private Intent openFromSettingsIntent(int entry) {
        settingsIntent = click(viewer, R.id.ib_settings);
        settings = start(SettingsActivity.class, settingsIntent);
        return click(settings, entry);
    }

    /** A recitation downloaded before, as the download manager leaves it; the player's shadow can play it. */
    private void downloaded(long trackId) throws IOException {
        audio_tracks track = AudioTrackPersister.getAudioTrack(trackId);
        File file = new File(ReciterFileManager.getLocalPath(app, track));
        file.getParentFile().mkdirs();
        // One byte is enough for the file to exist; the duration comes from the media info
        // registered below.
        Files.write(file.toPath(), new byte[]{0});
        AudioTrackPersister.setIsDownloaded((int) trackId, true);
        // Gives the player's shadow a 20000 ms track at this path, so it can prepare and play the
        // file.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(file.getPath())), new ShadowMediaPlayer.MediaInfo(20000, 0));
    }

    private static int progressOf(String itemId) {
        LibraryItem item = LibraryDownloadManager.getDownloadItem(itemId);
        // -1 when the manager holds no item with this id, so a check for progress above 0 fails
        // until the download has started.
        return item == null ? -1 : item.getProgress();
    }

    private static Intent click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
        idle();
        // Asserts that the click started an activity and returns its intent for the caller to
        // start.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }

    private static void selectTab(Activity library, int title) {
        ViewGroup tabs = library.findViewById(R.id.segmented_libraryTabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Matches each tab's text with the title string's text, and clicks any tab that
            // matches.
            if (((TextView) tabs.getChildAt(i)).getText().toString().equals(library.getString(title))) tabs.getChildAt(i).performClick();
        }
        idle();
    }

    private static RecyclerView shownList(Activity library) {
        idle();
        ViewPager pager = library.findViewById(R.id.viewPager_library);
        Fragment page = ((FragmentActivity) library).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPager_library + ":" + pager.getCurrentItem());
        return (RecyclerView) page.getView();
    }

    private static List<String> titles(RecyclerView list) {
        return texts(list, R.id.tv_title);
    }

    private static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (View row : rows(list)) texts.add(((TextView) row.findViewById(textId)).getText().toString());
        return texts;
    }

    private static List<View> rows(RecyclerView list) {
        idle();
        // Gives the list a 320 by 2000 pixel layout so that its rows are bound; only the rows that
        // fit in it are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 2000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The action icon a library row shows, 0 for none. */
    private static int icon(View row) {
        View icon = row.findViewById(R.id.tv_x);
        // An icon that is not visible counts as 0; a visible one is identified by the drawable
        // resource it was made from.
        return icon.getVisibility() != View.VISIBLE ? 0 : shadowOf(((android.widget.ImageView) icon).getDrawable()).getCreatedFromResId();
    }

    private static View row(RecyclerView list, String text) {
        for (View row : rows(list)) {
            // Any text in the row's view tree that equals the given text will do; the first such
            // row is returned.
            if (texts(row).contains(text)) return row;
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    /**
     * Collects the texts of a view and of its children, depth first, in child order.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The viewer's page view of the given page, as the pager shows it. */
    private PageImageView shownPage(int page) {
        List<PageImageView> found = new ArrayList<>();
        collect(viewer.getWindow().getDecorView(), found);
        for (PageImageView view : found) {
            // The pager can hold more than one page view, so the page view is picked by its page
            // number.
            if (view.getPage() == page) return view;
        }
        throw new AssertionError("page " + page + " is not shown");
    }

    private static void collect(View view, List<PageImageView> found) {
        if (view instanceof PageImageView) found.add((PageImageView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found);
        }
    }

    /** The viewer's first page is the downloaded mushaf's: its light blue, not the sample pages' cream. */
    private void assertShowsMushaf2() {
        PageImageView page = shownPage(1);
        Bitmap file = BitmapFactory.decodeFile(new File(MoshafItem.getMoshafDir(app, 2), "001-mod.png").getPath());
        // Compares the file's pixel at (150, 200) with the shown pixel a third of the way down the
        // middle of the page.
        assertEquals(file.getPixel(150, 200), shot(page).getPixel(page.getWidth() / 2, page.getHeight() / 3));
    }

    /** The video the lesson's player has cued; the player stand-in keeps it. */
    private static String cuedVideo(Activity lesson) {
        // Reads the lesson's private "player" field and then that object's "videoId" field by
        // reflection.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(lesson, "player"), "videoId");
    }

    private static void answerDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app's worker threads and main looper run until done, within a bounded time. */
    private static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // A 20-second deadline; each pass runs the main looper and then sleeps 20 ms so that
        // worker threads can move on.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            // Fails with the name of the condition, so a timeout says which step it was waiting
            // for.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            idle();
            Thread.sleep(20);
        }
    }

    /** The determinate progress the library's rows are told of. */
    public static final class ShownProgress {
        /**
         * Copy-on-write because the event bus delivers on the posting thread while the test thread
         * reads the list.
         */
        final List<Integer> values = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(ProgressUpdateEvent event) {
            // Only determinate updates are kept; indeterminate ones carry no percentage.
            if (event.isDeterminate()) values.add(event.getProgress());
        }
    }

    /** Serves one file of the sample server, holding back its second half until released. */
    private static final class HeldServer implements Closeable {
        private final HttpServer server;
        private final CountDownLatch released = new CountDownLatch(1);
        final String url;

        HeldServer(String path) throws IOException {
            // The file is read from the sample server's stub folder under the given path.
            byte[] body = Files.readAllBytes(Paths.get("stubs/server", path));
            // Port 0 lets the system pick a free port; the url is built from the port it gives.
            server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
            server.createContext("/", exchange -> {
                // The full length is announced, so the client expects the whole body even while
                // half of it is held back.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body, 0, body.length / 2);
                    out.flush();
                    // Waits at most 20 seconds, so a test that never releases still lets the
                    // handler finish.
                    released.await(20, TimeUnit.SECONDS);
                    // one byte ends the read the client waits in; the rest comes to a read of its own
                    out.write(body, body.length / 2, 1);
                    out.flush();
                    // A pause between the single byte and the rest, so the remainder comes as a
                    // separate read.
                    Thread.sleep(300);
                    out.write(body, body.length / 2 + 1, body.length - body.length / 2 - 1);
                } catch (InterruptedException | IOException e) {
                    // the client went away
                } finally {
                    exchange.close();
                }
            });
            server.start();
            // The url is built with the same path, so it still ends in the file's name.
            url = "http://localhost:" + server.getAddress().getPort() + "/" + path;
        }

        void release() {
            released.countDown();
        }

        @Override
        public void close() {
            // Releases first so that a handler waiting on the latch finishes; stop(0) then closes
            // the server without delay.
            release();
            server.stop(0);
        }
    }
}
