/*
 * Draws sample page 1 or 2 in a PageView set up as a page fragment would set it up. The page gets
 * distinct solid colours for the header and each marker kind, so one pixel tells which layer drew
 * it. Drawing is checked by painting the image view into a bitmap in native graphics mode. Touches
 * are fed through dispatchTouchEvent with the main looper idled in between, and the EventBus tap
 * and long-press events are collected in order. Each test runs with English set at setup, and
 * registers on the default bus, leaving it again afterwards.
 */
package my.gardatra.pageview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.languagehelperlib.Languages;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.VersePersister;
import my.gardatra.pageview.logic.events.onLongPressEvent;
import my.gardatra.pageview.logic.events.onSingleTapUpEvent;
import my.gardatra.pageview.utils.ui.BitmapHelper;

/**
 * Sample page 1 of the seed's mushaf 1: Al-Fatihah, its header at (60,40)-(540,110), verse n's
 * line at y 50+80n to 120+80n across x 40 to 560 and its marker at (45,60+80n)-(95,110+80n), in
 * the 600x960 page image's pixels. The view is 600 px wide, so image and view pixels match.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PageViewTest {

    /**
     * Every marker and header bitmap is filled with its own colour, so the colour read at a point
     * names the layer on top.
     */
    private static final int MARK = Color.rgb(0, 150, 136);
    private static final int BOOKMARK = Color.BLUE;
    private static final int HEADER = Color.YELLOW;
    private static final int HIGHLIGHT = Color.RED;

    private Activity activity;
    /**
     * Tap and long-press events from the default bus, in the order they were posted.
     */
    private final List<Object> events = new ArrayList<>();

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // English is set so the page info texts read "Part 1" and "Hizb 1".
        LanguageHelper.changeLanguageFromSplash(activity, new Languages("en"));
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default bus is shared by all tests, so each test instance leaves it again.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onSingleTapUp(onSingleTapUpEvent event) {
        events.add(event);
    }

    @Subscribe
    public void onLongPress(onLongPressEvent event) {
        events.add(event);
    }

    /**
     * Set up as PageFragment sets up its page.
     */
    private PageView showPage(int page, boolean singleTap) {
        PageView pageView = new PageView(activity);
        pageView.setSingleTap(singleTap);
        pageView.setPageNumber(1, page, "en");
        PageImageView imageView = pageView.getImageView();
        // The asset name pads the page to three digits, so page 1 reads "pages/001-mod.png",
        // decoded with a 600 by 1000 target.
        imageView.setPageBitmap(BitmapHelper.decodeSampledBitmapFromAssets(activity, String.format("pages/%03d-mod.png", page), 600, 1000));
        imageView.setVerseHighlightColor(HIGHLIGHT);
        imageView.setHeaderTextColor(Color.BLACK);
        imageView.setMarkBitmap(solid(MARK));
        imageView.setMarkerBookmark(solid(BOOKMARK));
        imageView.setMarkerFavourite(solid(Color.MAGENTA));
        imageView.setMarkerNote(solid(Color.CYAN));
        imageView.setHeaderBitmap(solid(HEADER));
        activity.setContentView(pageView, new ViewGroup.LayoutParams(600, ViewGroup.LayoutParams.MATCH_PARENT));
        // Idling the main looper lets layout and posted work finish before the test reads sizes or
        // pixels.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return pageView;
    }

    private static Bitmap solid(int color) {
        // The 32 by 32 fill is scaled to any marker rectangle, and every pixel it covers keeps the
        // single colour.
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    private static Bitmap shot(View view) {
        // The view paints itself into a bitmap of its own size, so pixels are read in view
        // coordinates.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Scaled images may be off by a step of rounding.
     */
    private static void assertColor(int expected, int actual) {
        // Each channel may differ by up to 2, so an expected (255,248,225) accepts (254,247,226),
        // and a failure message shows the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) <= 2
                && Math.abs(Color.green(expected) - Color.green(actual)) <= 2
                && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 2);
    }

    private static String text(PageView pageView, int id) {
        return ((TextView) pageView.findViewById(id)).getText().toString();
    }

    private void touch(View view, float x, float y, long holdMillis) {
        long down = SystemClock.uptimeMillis();
        // Down and up use the same point, and the up event's time is taken after idling, so a hold
        // longer than the long-press timeout counts as a long press.
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void aSamplePageShowsItsInfoAndIsDrawnWithHeaderMarkersAndTheSelectedVerse() {
        PageView pageView = showPage(1, true);
        PageImageView imageView = pageView.getImageView();

        assertEquals("Part 1", text(pageView, R.id.partName_TextView));
        assertEquals("Al-Fatihah", text(pageView, R.id.suraName_TextView));
        // odd page: the number on the right, the hizb quarter on the left
        assertEquals("1", text(pageView, R.id.rightInfoText_TextView));
        assertEquals("Hizb 1", text(pageView, R.id.leftInfoText_TextView));

        // A 600 px view over a 600 px wide image gives a ratio of 1, so the 960 px image is laid
        // out 960 px high.
        assertEquals(1f, pageView.getRatioMultiplier(), 0.001f);
        assertEquals(960, imageView.getHeight());

        Verse second = VersePersister.getVerse(2);
        // Verse 2 is bookmarked and verse 3 is selected before the shot, so both show in a single
        // drawing.
        VersePersister.bookmarkVerse(second.getIndex(), 1);
        pageView.highlightVerse(VersePersister.getVerse(3));
        Bitmap page = shot(imageView);

        // The point (70,75) lies inside the header rectangle (60,40)-(540,110).
        assertEquals(HEADER, page.getPixel(70, 75));
        // a plain marker: the verse number image over it, transparent in its corners
        assertEquals(MARK, page.getPixel(47, 142));
        // Verse 1's marker spans (45,140)-(95,190). Its centre area (57,165) shows the number
        // image's colour, while the corner at (47,142) shows the plain mark.
        assertColor(Color.rgb(255, 248, 225), page.getPixel(57, 165));
        // the bookmarked verse's marker, without a number
        assertEquals(BOOKMARK, page.getPixel(70, 245));
        // the selected verse's line, and the page as it is on another verse's line
        assertEquals(HIGHLIGHT, page.getPixel(300, 325));
        // Verse 2's marker is (45,220)-(95,270), so (70,245) is its centre. Verse 3's line spans y
        // 290 to 360, and verse 4's line spans y 370 to 440, where the page image shows through.
        assertColor(Color.rgb(250, 242, 219), page.getPixel(300, 405));

        // night mode inverts the verse numbers
        pageView.clearVerseSelection();
        pageView.setNightMode(true);
        page = shot(imageView);
        // Night mode inverts each channel of the number image: 255-255, 255-248 and 255-225 give
        // (0,7,30).
        assertColor(Color.rgb(0, 7, 30), page.getPixel(57, 165));
        // With the selection cleared, verse 3's line shows the same page colour as before, which
        // night mode leaves unchanged.
        assertColor(Color.rgb(250, 242, 219), page.getPixel(300, 325));
    }

    @Test
    public void aTapPostsThePageAtOnceOrOnlyOnADoubleTapAsSet() {
        // With single tap set, one tap posts the page number at once.
        PageImageView imageView = showPage(1, true).getImageView();
        touch(imageView, 300, 500, 50);
        assertEquals(1, events.size());
        assertEquals(1, ((onSingleTapUpEvent) events.get(0)).getPageNumber());

        events.clear();
        imageView = showPage(2, false).getImageView();
        touch(imageView, 300, 500, 50);
        // In double-tap mode, a lone tap followed by waiting past the double-tap timeout posts
        // nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100));
        assertTrue(events.isEmpty());
        touch(imageView, 300, 500, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A second tap within the timeout completes the double tap, which posts one event for page
        // 2.
        touch(imageView, 300, 500, 50);
        assertEquals(1, events.size());
        assertEquals(2, ((onSingleTapUpEvent) events.get(0)).getPageNumber());
    }

    @Test
    public void aLongPressPostsTheVerseUnderTheFingerOnItsMarkerOrLine() {
        PageImageView imageView = showPage(1, true).getImageView();
        // Each hold lasts 100 ms beyond the long-press timeout.
        long hold = ViewConfiguration.getLongPressTimeout() + 100;

        // verse 3's marker
        touch(imageView, 70, 325, hold);
        // verse 5's line, far from its marker
        touch(imageView, 500, 490, hold);
        // the surah header is no verse
        touch(imageView, 300, 75, hold);

        // Verse 3's marker (45,300)-(95,350) and verse 5's line at y 450 to 520 each post their
        // verse. The header point posts nothing, which leaves two events.
        assertEquals(2, events.size());
        assertEquals(3, ((onLongPressEvent) events.get(0)).getVerse().getIndex());
        assertEquals(5, ((onLongPressEvent) events.get(1)).getVerse().getIndex());
    }
}
