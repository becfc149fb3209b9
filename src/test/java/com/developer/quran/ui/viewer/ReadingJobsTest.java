/*
 * Robolectric end-to-end tests that work the viewer as a user does: launch() runs the splash from
 * the launcher intent, answers the first-launch language dialog, and passes the intent the splash
 * started to startViewer(). Every controller built is kept in started, so closeActivities can tear
 * them down before the next launch, as a restart would, and after each test. Input goes in as
 * synthetic MotionEvents from touch and drag, while idleFor moves the main looper's clock forward.
 * Results are read from views, dialogs, the intents and toasts that Robolectric's shadows
 * recorded, VersePersister, and pixels of the page image drawn into a bitmap under native
 * graphics. Two @Before steps clear process-wide state that would otherwise carry over from one
 * test to the next.
 */
package com.developer.quran.ui.viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.developer.quran.HostServices;
import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.data.persistor.SettingsPersistor;
import com.developer.quran.ui.PagesMode;
import com.developer.quran.ui.components.notes.AddNoteDialog;
import com.developer.quran.ui.components.share.ShareBottomSheetDialog;
import com.developer.quran.ui.components.share.ShareDialog;
import com.developer.quran.ui.components.tfaseer.TafsirVerseDialog;
import com.developer.quran.ui.splash.SplashActivity;
import com.developer.quran.utils.VerseSelectionHelper;
import com.developer.quran.utils.ui.ThemeHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
import org.robolectric.shadows.ShadowToast;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.PageView;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.VersePersister;

/**
 * The reading jobs (the first launch, turning pages, the bars, jumping to a page, the tafsir and
 * translation tabs, night mode, back, bookmarks and favourites, notes, a verse's tafsir and
 * translation, sharing verses), each from the launcher activity on the sample data: page 1 is
 * Al-Fatihah 1-7, page 2 Al-Baqarah 1-5, page 3 Al-Baqarah 6-7; on a page image (600x960) verse
 * line n runs from y 50+80n to 120+80n and its marker is at (45,60+80n)-(95,110+80n). The phone
 * screen is 720 px wide, so the image is drawn 1.2 times its size.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReadingJobsTest {

    // a plain marker is covered by its verse number image
    private static final int MARKER = Color.rgb(255, 248, 225);
    /**
     * Marker fill colours for a bookmarked, a favourite and a noted verse. markerColour samples
     * them and assertColour allows up to 2 of drift per channel.
     */
    private static final int MARKER_BOOKMARK = Color.rgb(30, 136, 229);
    private static final int MARKER_FAVOURITE = Color.rgb(229, 57, 53);
    private static final int MARKER_NOTE = Color.rgb(251, 140, 0);

    /**
     * Controllers of every splash and viewer that launch and startViewer built, in order.
     * closeActivities empties the list.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void forgetTheFileProviderRootsOfEarlierTests() throws Exception {
        // FileProvider keeps the roots it found in a static map, and each test has its own data dir
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // sCache is private, so it is reached by reflection. Once the map is emptied, FileProvider
        // looks up its roots again under this test's data directory.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void startWithNoVerseSelected() {
        // the selection is the process's, and each test starts the app as a new process would
        VerseSelectionHelper.clearVerseSelection();
    }

    /** Closes the activities started so far, as leaving the app or a restart does. */
    @After
    public void closeActivities() {
        // Activities already destroyed, such as a viewer that finished itself, are skipped. Every
        // other activity is taken through pause, stop and destroy.
        for (ActivityController<?> controller : started) {
            if (!controller.get().isDestroyed()) controller.pause().stop().destroy();
        }
        // Emptied so that a later call does not visit the same controllers again.
        started.clear();
    }

    /**
     * Runs every task due on the main looper now, without moving its clock.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the main looper's clock forward by millis and runs whatever falls due, so delayed
     * posts such as the splash delay or the long-press timeout fire without real waiting.
     */
    static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * The launcher's start: the splash, on a first launch its language dialog (English picked as a
     * user picks it in the spinner's list), then the viewer the splash asks for.
     */
    private QuranActivity launch(boolean firstLaunch) {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher intent, so the splash starts as it does from the home screen.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Earlier activities go first, as they would when the app starts again.
        closeActivities();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        started.add(splash);
        // 1500 ms of looper time lets the splash's delayed work run. A showing dialog is then
        // required exactly on a first launch.
        idleFor(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(firstLaunch, dialog != null && dialog.isShowing());
        if (firstLaunch) {
            Spinner spinner = dialog.findViewById(R.id.settingsLanguagesSpinner);
            // Entry 1 of the spinner's list must be English before it is picked.
            assertEquals("English", spinner.getAdapter().getItem(1));
            // getDropDownView builds the row the open list would show, and clicking that row is a
            // user's pick, not a direct setSelection.
            spinner.getAdapter().getDropDownView(1, null, spinner).performClick();
            idle();
            assertFalse(dialog.isShowing());
        }
        // The splash, not the test, chooses the viewer. Its recorded intent is passed on
        // unchanged, so the viewer gets whatever extras the splash set.
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(QuranActivity.class.getName(), next.getComponent().getClassName());
        // The splash must finish itself once it has handed over.
        assertTrue(splash.get().isFinishing());
        return startViewer(next);
    }

    private QuranActivity startViewer(Intent intent) {
        // Closes the splash, or the viewer whose theme change asked for this one, before the new
        // viewer is built.
        closeActivities();
        // The sound service is bound before the viewer is built, in both launch and theme
        // restarts.
        HostServices.bindSoundService(RuntimeEnvironment.getApplication());
        ActivityController<QuranActivity> viewer = Robolectric.buildActivity(QuranActivity.class, intent).setup();
        started.add(viewer);
        // the window manager tells a new window that the system bars show
        viewer.get().getWindow().getDecorView().dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_VISIBLE);
        // Runs the work the visibility change posts, so the bars are in their shown state when the
        // test starts.
        idle();
        return viewer.get();
    }

    static PageView shownPage(QuranActivity activity) {
        // The ViewPager keeps neighbouring pages as children too. The loop picks the child whose
        // PageView has the activity's current page number and throws if none is laid out.
        ViewPager pager = activity.findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            PageView page = pager.getChildAt(i).findViewById(R.id.pageView);
            if (page != null && page.getPageNumber() == activity.getCurrentPage()) return page;
        }
        throw new AssertionError("no page view for page " + activity.getCurrentPage());
    }

    static String text(View parent, int id) {
        // The id must name a TextView under parent; anything else ends in an exception rather than
        // an assertion message.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static void touch(View view, float x, float y, long holdMillis) {
        // the page takes a tap only 5 ms of the wall clock after the last one; a finger is slower
        try {
            // 10 ms of real time, twice the 5 ms the page needs between taps, so taps in a row are
            // not dropped.
            Thread.sleep(10);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // DOWN and UP share one down time. holdMillis of looper time between them decides a tap or
        // a long press: longPressVerse holds for the long-press timeout plus 100 ms, and taps hold
        // for 50 ms.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idleFor(holdMillis);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /** Drags across a view in steps, as a finger does. */
    static void drag(View view, float fromX, float toX, float y) {
        // Ten MOVE events, each after 16 ms of looper time, step x evenly. From 100 to 650 the
        // steps are 155, 210, … 650, so the pager sees a steady fling.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (int step = 1; step <= 10; step++) {
            idleFor(16);
            view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, toX, y, 0));
        // Leaves a second of looper time for the pager's settling scroll, so the current page has
        // changed before it is read.
        idleFor(1000);
    }

    /** Long-presses the line of the shown page's n-th verse line; returns the verse options shown. */
    static Dialog longPressVerse(QuranActivity activity, int line) {
        PageView page = shownPage(activity);
        float ratio = page.getRatioMultiplier();
        // Held 100 ms past the long-press timeout, so the press becomes a long press and not a
        // tap.
        touch(page.getImageView(), page.getPageShift() + 300 * ratio, (85 + 80 * line) * ratio, ViewConfiguration.getLongPressTimeout() + 100);
        Dialog options = ShadowDialog.getLatestDialog();
        assertTrue(options.isShowing());
        // The bookmark option tells the verse-options dialog apart from any other dialog that
        // might be latest.
        assertNotNull(options.findViewById(R.id.optionAddVerseBookmark));
        return options;
    }

    public static void assertColour(int expected, int actual) {
        // Alpha is ignored and each of red, green and blue may differ by up to 2. The failure
        // message is the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) <= 2
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 2
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 2);
    }

    public static Bitmap shot(View view) {
        // A bitmap the size of the view. Its pixels come from real drawing because the class runs
        // with native graphics.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The colour inside the marker of the shown page's n-th verse line, left of its number. */
    static int markerColour(QuranActivity activity, int line) {
        PageView page = shownPage(activity);
        float ratio = page.getRatioMultiplier();
        return shot(page.getImageView()).getPixel((int) (page.getPageShift() + 55 * ratio), (int) ((85 + 80 * line) * ratio));
    }

    static Intent chosen(Activity activity) {
        // Shares go through a system chooser. Its inner EXTRA_INTENT is what carries the shared
        // text or image, and reading the started activity also removes it from the shadow's
        // record.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void theFirstLaunchAsksTheLanguageThenOpensTheLastReadPageLaterLaunchesGoStraightThere() {
        // A first launch, so launch() answers the language dialog with English.
        QuranActivity activity = launch(true);

        // The language picked in the dialog is the one the viewer runs in.
        assertEquals("en", LanguageHelper.getLanguage(activity).getLanguageCode());
        assertEquals("Mushaf", text(activity.getWindow().getDecorView(), R.id.rdMoshaf));
        // nothing read yet: the first page
        assertEquals(1, activity.getCurrentPage());
        PageView page = shownPage(activity);
        assertEquals("Al-Fatihah", text(page, R.id.suraName_TextView));

        // The second launch must show no dialog and still open page 1, since nothing was turned.
        activity = launch(false);
        assertEquals(1, activity.getCurrentPage());
        assertEquals("Part 1", text(shownPage(activity), R.id.partName_TextView));

        // back during the splash leaves the app: no viewer opens after it
        closeActivities();
        // Built without the launcher intent, and not added to started because it is destroyed
        // here.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        splash.get().onBackPressed();
        splash.pause().stop().destroy();
        // Even after the splash's delay has passed, a splash left with back must start nothing.
        idleFor(1500);
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void swipingTurnsToTheNextPageWithItsInfoAndMarkersAndTheLastPageIsRemembered() {
        QuranActivity activity = launch(true);
        ViewPager pager = activity.findViewById(R.id.viewPager);

        // pages run right to left: the next page comes in from the left
        drag(pager, 100, 650, 600);
        // One left-to-right drag moves from page 1 to page 2.
        assertEquals(2, activity.getCurrentPage());
        PageView page = shownPage(activity);
        assertEquals("Part 1", text(page, R.id.partName_TextView));
        assertEquals("Al-Baqarah", text(page, R.id.suraName_TextView));
        // the page number, centred at the bottom
        assertEquals("2", text(page, R.id.leftInfoText_TextView));
        assertColour(MARKER, markerColour(activity, 1));
        // verse 5 ends on the last line
        assertColour(MARKER, markerColour(activity, 7));
        // the surah's header above its first verse
        assertColour(Color.rgb(178, 223, 219), shot(page.getImageView()).getPixel(120, 60));
        // The bottom bar's label puts the page number on its own line.
        assertEquals("Page\n2", text(activity.getWindow().getDecorView(), R.id.tvPageNum));
        assertEquals("Al-Baqarah", text(activity.getWindow().getDecorView(), R.id.viewerOverlayBarTitle));

        drag(pager, 100, 650, 600);
        assertEquals(3, activity.getCurrentPage());
        // A right-to-left drag goes back one page, from 3 to 2.
        drag(pager, 650, 100, 600);
        assertEquals(2, activity.getCurrentPage());

        // The relaunch opens page 2, the last one shown, not page 1.
        activity = launch(false);
        assertEquals(2, activity.getCurrentPage());
        assertEquals("Al-Baqarah", text(shownPage(activity), R.id.suraName_TextView));
    }

    @Test
    public void aTapOnThePageHidesOrShowsTheBarsADoubleTapWhenSoSet() {
        QuranActivity activity = launch(true);
        View topBar = activity.findViewById(R.id.viewerOverlayBar);
        View bottomBars = activity.findViewById(R.id.viewerOverlayBottomBars);
        View image = shownPage(activity).getImageView();
        assertTrue(topBar.isShown());

        // A short 50 ms tap near the middle of the page hides both bars.
        touch(image, 360, 600, 50);
        assertFalse(topBar.isShown());
        assertFalse(bottomBars.isShown());
        // The two taps are 500 ms apart on the looper clock, longer than Android's default
        // double-tap timeout, so each acts on its own.
        idleFor(500);
        touch(image, 360, 600, 50);
        assertTrue(topBar.isShown());
        assertTrue(bottomBars.isShown());

        // The setting is changed and the viewer relaunched, so the new viewer reads it when it
        // starts.
        SettingsPersistor.changeToDoubleTap(activity, false);
        activity = launch(false);
        topBar = activity.findViewById(R.id.viewerOverlayBar);
        image = shownPage(activity).getImageView();
        touch(image, 360, 600, 50);
        // Waiting past the double-tap timeout after a single tap must leave the bars showing.
        idleFor(ViewConfiguration.getDoubleTapTimeout() + 100);
        assertTrue(topBar.isShown());
        touch(image, 360, 600, 50);
        idleFor(50);
        // Two taps close together, about 100 ms apart counting touch's 50 ms hold, count as a
        // double tap and hide the bar.
        touch(image, 360, 600, 50);
        assertFalse(topBar.isShown());
    }

    /**
     * Taps the shown page's number, with the bars hidden, where a reader sees it: centred under
     * the page. The page picker it opens shows the page; the one picked is turned to.
     */
    private static void pickPageByItsNumber(QuranActivity activity, int from, int to) {
        assertEquals(from, activity.getCurrentPage());
        PageView page = shownPage(activity);
        View number = page.findViewById(R.id.leftInfoText_TextView);
        assertEquals(String.valueOf(from), text(page, R.id.leftInfoText_TextView));
        int[] pageAt = new int[2];
        int[] numberAt = new int[2];
        page.getLocationInWindow(pageAt);
        number.getLocationInWindow(numberAt);
        // The number's centre must sit within 1 px of the page's centre.
        assertEquals(pageAt[0] + page.getWidth() / 2f, numberAt[0] + number.getWidth() / 2f, 1);
        // Touch coordinates are relative to the page: its horizontal centre, and the number's
        // vertical centre measured from the page's top.
        touch(page, page.getWidth() / 2f, numberAt[1] - pageAt[1] + number.getHeight() / 2f, 50);
        Dialog pickerDialog = ShadowDialog.getLatestDialog();
        assertTrue(pickerDialog.isShowing());
        NumberPicker picker = pickerDialog.findViewById(R.id.pageNumberPicker);
        assertEquals(from, picker.getValue());
        // The sample data has 32 pages.
        assertEquals(32, picker.getMaxValue());
        // setValue alone changes the picker. The page turns only when Go is pressed.
        picker.setValue(to);
        pickerDialog.findViewById(R.id.btnGoToPage).performClick();
        idle();
        assertFalse(pickerDialog.isShowing());
        assertEquals(to, activity.getCurrentPage());
    }

    @Test
    public void theSeekBarPreviewsTheSurahAndJumpsThePagePickerJumpsToItsNumber() throws Exception {
        QuranActivity activity = launch(true);
        SeekBar seekBar = activity.findViewById(R.id.pages_slider_horizontal_seekBar);
        // 32 pages map to progress 0 through 31.
        assertEquals(31, seekBar.getMax());

        float width = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        long down = SystemClock.uptimeMillis();
        // 2/31 of the track gives progress 2, which shows as page 3, as the asserted label
        // confirms.
        float x = seekBar.getPaddingLeft() + width * 2 / 31f;
        float y = seekBar.getHeight() / 2f;
        // Pressed at the left end of the track, progress 0, then moved to x in a single step.
        seekBar.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, seekBar.getPaddingLeft(), y, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        idle();
        PopupWindow preview = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(preview.isShowing());
        // The preview popup names the surah of the page under the thumb.
        assertEquals("البقرة", text(preview.getContentView(), R.id.suraName_TextView));
        assertEquals("Page\n3", text(activity.getWindow().getDecorView(), R.id.tvPageNum));
        // the page turns when the thumb is let go
        assertEquals(1, activity.getCurrentPage());
        seekBar.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        // Letting go at progress 2 turns to page 3.
        assertEquals(3, activity.getCurrentPage());
        // the preview goes after a delay on a timer thread
        Thread.sleep(1200);
        idle();
        assertFalse(preview.isShowing());

        View topBar = activity.findViewById(R.id.viewerOverlayBar);
        // A tap on the page hides the bars before the number is tapped, as pickPageByItsNumber
        // expects.
        touch(shownPage(activity).getImageView(), 360, 600, 50);
        assertFalse(topBar.isShown());
        // on odd and even pages, the number is on the centred view that opens the picker
        pickPageByItsNumber(activity, 3, 2);
        pickPageByItsNumber(activity, 2, 1);
        pickPageByItsNumber(activity, 1, 29);
        pickPageByItsNumber(activity, 29, 17);
        // Page 17 of the sample data is in part 15.
        assertEquals("Part 15", text(shownPage(activity), R.id.partName_TextView));
    }

    @Test
    public void theTabsShowTafsirOrTranslationPagesWithTheirBookAndTheAnnotations() {
        QuranActivity activity = launch(true);

        // Switching the tab stores the pages mode in UserPreferences.
        activity.findViewById(R.id.rdTafseer).performClick();
        idle();
        assertEquals(PagesMode.TAFSEER, UserPreferences.getInstance(activity).getPagesMode());
        View tafsirPage = shownTextPage(activity);
        Spinner books = tafsirPage.findViewById(R.id.spinner_translationTafsier);
        // The sample data has one tafsir book, and it is shown selected.
        assertEquals(1, books.getCount());
        assertEquals("تفسير مختصر (عينة)", ((TextView) books.getSelectedView()).getText().toString());
        assertTrue(rowTexts(tafsirPage).contains("الثناء كله لله وحده، فهو خالق الخلق ومدبر أمرهم."));

        activity.findViewById(R.id.rdTranslation).performClick();
        idle();
        View translationPage = shownTextPage(activity);
        assertEquals("English translation (sample)", ((TextView) ((Spinner) translationPage.findViewById(R.id.spinner_translationTafsier)).getSelectedView()).getText().toString());
        assertTrue(rowTexts(translationPage).contains("All praise is for God, Lord of all the worlds,"));

        // the annotations tab lists the bookmarked verse; a tap jumps to its page
        VersePersister.bookmarkVerse(VersePersister.getVerse(1, 6, 2).getIndex(), 1);
        activity.findViewById(R.id.rdAnnotation).performClick();
        idle();
        RecyclerView list = activity.findViewById(R.id.rv_searchResults);
        assertTrue(list.isShown());
        // Only the one bookmarked verse is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        idle();
        // Tapping the row closes the list and turns to the verse's page.
        assertFalse(list.isShown());
        assertEquals(3, activity.getCurrentPage());

        activity.findViewById(R.id.rdMoshaf).performClick();
        idle();
        // Back on the mushaf tab, the mode is stored again and the image page for page 3 shows.
        assertEquals(PagesMode.QURAN, UserPreferences.getInstance(activity).getPagesMode());
        assertEquals("Al-Baqarah", text(shownPage(activity), R.id.suraName_TextView));
    }

    private static View shownTextPage(QuranActivity activity) {
        // Only children that hold a tafsir_list count. The current page number may sit in the
        // right or the left info view, so both are checked.
        ViewPager pager = activity.findViewById(R.id.viewPager);
        String number = String.valueOf(activity.getCurrentPage());
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.findViewById(R.id.tafsir_list) != null
                    && (number.equals(text(page, R.id.rightInfoText_TextView)) || number.equals(text(page, R.id.leftInfoText_TextView))))
                return page;
        }
        throw new AssertionError("no text page for page " + number);
    }

    private static List<String> rowTexts(View textPage) {
        // Reads only the rows laid out as children, not every item in the adapter.
        RecyclerView rows = textPage.findViewById(R.id.tafsir_list);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) texts.add(text(rows.getChildAt(i), R.id.tvTafseerInfo));
        return texts;
    }

    @Test
    public void nightModeRestartsTheViewerInTheNightThemeWithTheInvertedPage() {
        QuranActivity activity = launch(true);
        PageView page = shownPage(activity);
        float ratio = page.getRatioMultiplier();
        // between the lines of verses 4 and 5
        int dayPixel = shot(page.getImageView()).getPixel(360, (int) (445 * ratio));

        activity.findViewById(R.id.viewerOverlayBarNightMode).performClick();
        idle();
        // The night switch finishes this viewer and starts a new one. startViewer builds it from
        // the recorded intent.
        assertTrue(activity.isFinishing());
        QuranActivity night = startViewer(shadowOf(activity).getNextStartedActivity());

        assertEquals(ThemeHelper.ThemeType.DARK, ThemeHelper.getThemeType(night));
        assertEquals(Color.rgb(0x12, 0x12, 0x12), ThemeHelper.getColor(night, R.attr.ui_quran_bg_color));
        int nightPixel = shot(shownPage(night).getImageView()).getPixel(360, (int) (445 * ratio));
        // Red and blue come out inverted within 2. Green is not checked.
        assertEquals(255 - Color.red(dayPixel), Color.red(nightPixel), 2);
        assertEquals(255 - Color.blue(dayPixel), Color.blue(nightPixel), 2);
        // The restart keeps page 1.
        assertEquals(1, night.getCurrentPage());

        night.findViewById(R.id.viewerOverlayBarNightMode).performClick();
        idle();
        QuranActivity day = startViewer(shadowOf(night).getNextStartedActivity());
        assertEquals(ThemeHelper.ThemeType.NORMAL, ThemeHelper.getThemeType(day));
        // Switching back gives the exact day pixel again.
        assertEquals(dayPixel, shot(shownPage(day).getImageView()).getPixel(360, (int) (445 * ratio)));
    }

    @Test
    public void backLeavesOnlyWhenPressedTwice() {
        QuranActivity activity = launch(true);

        activity.onBackPressed();
        idle();
        assertFalse(activity.isFinishing());
        // The first press stays in the viewer and shows the exit toast.
        assertEquals(activity.getString(R.string.message_confirm_exit), ShadowToast.getTextOfLatestToast());
        activity.onBackPressed();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBookmarkOrFavouriteFromTheVerseOptionsIsStoredAndShownByItsMarker() {
        QuranActivity activity = launch(true);
        assertColour(MARKER, markerColour(activity, 3));

        Dialog options = longPressVerse(activity, 3);
        assertEquals("Surah Al-Fatihah", text(options.getWindow().getDecorView(), R.id.tv_suraName));
        assertEquals("Verse 3", text(options.getWindow().getDecorView(), R.id.tv_verseNumber));
        assertEquals("Add bookmark", text(options.getWindow().getDecorView(), R.id.optionAddVerseBookmark));
        options.findViewById(R.id.optionAddVerseBookmark).performClick();
        idle();
        assertFalse(options.isShowing());
        // The bookmark is stored on verse 3 of surah 1, and its marker redraws blue.
        assertTrue(VersePersister.getVerse(1, 3, 1).isIsbookmarked());
        assertColour(MARKER_BOOKMARK, markerColour(activity, 3));

        options = longPressVerse(activity, 4);
        options.findViewById(R.id.optionAddVerseToFavourite).performClick();
        idle();
        assertTrue(VersePersister.getVerse(1, 4, 1).isIsfavorited());
        assertColour(MARKER_FAVOURITE, markerColour(activity, 4));

        // offered the other way round now
        options = longPressVerse(activity, 3);
        assertEquals("Remove bookmark", text(options.getWindow().getDecorView(), R.id.optionAddVerseBookmark));
        options.findViewById(R.id.optionAddVerseBookmark).performClick();
        idle();
        assertFalse(VersePersister.getVerse(1, 3, 1).isIsbookmarked());
        assertColour(MARKER, markerColour(activity, 3));
    }

    @Test
    public void aNoteIsAddedEditedSharedAndDeletedFromTheVerseOptions() {
        QuranActivity activity = launch(true);
        // Fetched before any note exists and read after each save. The asserts expect this object
        // to show the stored note.
        Verse verse = VersePersister.getVerse(1, 5, 1);

        longPressVerse(activity, 5).findViewById(R.id.optionAddNote).performClick();
        idle();
        AddNoteDialog note = (AddNoteDialog) ShadowDialog.getLatestDialog();
        assertEquals("Al-Fatihah : 5", text(note.getWindow().getDecorView(), R.id.noteAddingTitle));
        ((EditText) note.findViewById(R.id.etAddNoteText)).setText("First thought");
        note.findViewById(R.id.btnSave).performClick();
        idle();
        assertFalse(note.isShowing());
        assertEquals("First thought", verse.getNotes());
        assertColour(MARKER_NOTE, markerColour(activity, 5));

        Dialog options = longPressVerse(activity, 5);
        // Once a note exists, the option's label changes to edit or delete.
        assertEquals("Edit or delete the note", text(options.getWindow().getDecorView(), R.id.optionAddNote));
        options.findViewById(R.id.optionAddNote).performClick();
        idle();
        note = (AddNoteDialog) ShadowDialog.getLatestDialog();
        EditText field = note.findViewById(R.id.etAddNoteText);
        assertEquals("First thought", field.getText().toString());
        // With a note present, the cancel button reads delete.
        assertEquals(activity.getString(R.string.delete), text(note.getWindow().getDecorView(), R.id.btnCancel));
        field.setText("Second thought");
        note.findViewById(R.id.btnShareNote).performClick();
        // The share carries the edited text before it is saved.
        assertEquals("Second thought", chosen(activity).getStringExtra(Intent.EXTRA_TEXT));
        note.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals("Second thought", verse.getNotes());

        longPressVerse(activity, 5).findViewById(R.id.optionAddNote).performClick();
        idle();
        // Pressing the delete-labelled cancel button removes the note: it is stored as an empty
        // string and the marker turns plain again.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCancel).performClick();
        idle();
        assertEquals("", verse.getNotes());
        assertColour(MARKER, markerColour(activity, 5));
    }

    @Test
    public void aVersesTafsirAndTranslationAreShownAndShared() {
        QuranActivity activity = launch(true);

        longPressVerse(activity, 2).findViewById(R.id.optionTafseer).performClick();
        idle();
        TafsirVerseDialog tafsir = (TafsirVerseDialog) ShadowDialog.getLatestDialog();
        View view = tafsir.getWindow().getDecorView();
        assertEquals("Tafsir", text(view, R.id.tafsit_txt_title));
        assertEquals(VersePersister.getVerse(1, 2, 1).getTextuthmani(), text(view, R.id.tvVerseTxt));
        assertEquals("(Al-Fatihah : 2)", text(view, R.id.tvVerseNumber));
        // The tafsir of Al-Fatihah 2 from the sample book, the same text the tafsir tab lists.
        assertEquals("الثناء كله لله وحده، فهو خالق الخلق ومدبر أمرهم.", text(view, R.id.tvVerseTafsir));
        view.findViewById(R.id.btnShareTafir).performClick();
        // The shared text is the verse's Uthmani text in braces, then "surah:verse", a newline and
        // the tafsir.
        assertEquals("{ " + VersePersister.getVerse(1, 2, 1).getTextuthmani() + " } Al-Fatihah:2\n"
                + "الثناء كله لله وحده، فهو خالق الخلق ومدبر أمرهم.", chosen(activity).getStringExtra(Intent.EXTRA_TEXT));
        // Dismissed so that the next long press opens a fresh options dialog.
        tafsir.dismiss();

        longPressVerse(activity, 2).findViewById(R.id.optionTranslation).performClick();
        idle();
        view = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Translation", text(view, R.id.tafsit_txt_title));
        assertEquals("All praise is for God, Lord of all the worlds,", text(view, R.id.tvVerseTafsir));
    }

    @Test
    public void onAPhoneTheVersesAreSharedAsAnImageOfTheirPage() throws Exception {
        QuranActivity activity = launch(true);

        longPressVerse(activity, 2).findViewById(R.id.optionShare).performClick();
        idle();
        ShareBottomSheetDialog share = (ShareBottomSheetDialog) ShadowDialog.getLatestDialog();
        NumberPicker from = share.findViewById(R.id.fromSpn);
        NumberPicker to = share.findViewById(R.id.toSpn);
        // The range starts at the pressed verse, 2, and can end at most at verse 7, the last verse
        // of Al-Fatihah.
        assertEquals(2, from.getValue());
        assertEquals(7, to.getMaxValue());
        // the wheel turned to verse 3 tells its listener
        to.setValue(3);
        shadowOf(to).getOnValueChangeListener().onValueChange(to, 2, 3);
        // Shares verses 2 to 3.
        share.findViewById(R.id.btnShare).performClick();
        idle();
        assertFalse(share.isShowing());

        Intent sent = chosen(activity);
        assertEquals("image/png", sent.getType());
        Uri image = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        // The picture is written to cache/images, and exactly one file must be there. The shared
        // URI's last path segment is that file's name.
        File[] files = new File(activity.getCacheDir(), "images").listFiles();
        assertEquals(1, files.length);
        assertEquals(files[0].getName(), image.getLastPathSegment());
        byte[] png = Files.readAllBytes(files[0].toPath());
        Bitmap bitmap = BitmapFactory.decodeByteArray(png, 0, png.length);
        // the page's width; its lines of verses 2 and 3 under the surah's header
        assertEquals(600, bitmap.getWidth());
        // (the lines run from y 210 to 360; a 60 px header, 40 px above it and 20 px below)
        assertEquals(150 + 60 + 40 + 20 + 40, bitmap.getHeight());
    }

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp-mdpi")
    public void onATabletTheVersesAreSharedAsTextOrAsAnImageOfTheText() {
        QuranActivity activity = launch(true);

        longPressVerse(activity, 2).findViewById(R.id.optionShare).performClick();
        idle();
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        Spinner to = share.findViewById(R.id.toSpn);
        // by default the range ends at the chosen verse
        assertEquals(0, to.getSelectedItemPosition());
        // Position 1 ends the range at verse 3.
        to.setSelection(1);
        idle();
        share.findViewById(R.id.btnShare).performClick();
        idle();
        assertFalse(share.isShowing());
        // Each verse's clean text is followed by "(n) ", then one more space and the surah name.
        String expected = VersePersister.getVerse(1, 2, 1).getCleantext() + "(2) "
                + VersePersister.getVerse(1, 3, 1).getCleantext() + "(3)  Al-Fatihah";
        assertEquals(expected, chosen(activity).getStringExtra(Intent.EXTRA_TEXT));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The same text is also put on the clipboard.
        assertEquals(expected, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        longPressVerse(activity, 2).findViewById(R.id.optionShare).performClick();
        idle();
        share = (ShareDialog) ShadowDialog.getLatestDialog();
        // The image choice shares a PNG through the chooser in place of the text.
        share.findViewById(R.id.imgRdBtn).performClick();
        share.findViewById(R.id.btnShare).performClick();
        idle();
        Intent sent = chosen(activity);
        assertEquals("image/png", sent.getType());
        assertNotNull(sent.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
