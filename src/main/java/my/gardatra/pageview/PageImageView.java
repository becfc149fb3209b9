/*
 * Draws a page, its optional frame and its overlays, and maps touches back to page data.
 * setPageBitmap, prepareFrame and onSizeChanged all call updateBounds, which fits the frame and
 * then the page into the view with BitmapHelper.scaleBitmap and stores the rectangles and scales.
 * onDraw reuses imageRect and ratioMultiplier to place the highlighted lines, the surah headers
 * and the verse markers read from the persisters, and onLongPress reverses the same mapping.
 * Nothing is drawn until a page bitmap is set and the view has a nonzero size, which together make
 * ratioMultiplier nonzero. Taps and long presses are posted on the default EventBus.
 */
package my.gardatra.pageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import my.gardatra.pageview.data.model.LineFragment;
import my.gardatra.pageview.data.model.MarkerRectangle;
import my.gardatra.pageview.data.model.SurahHeader;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.SurahHeaderPersister;
import my.gardatra.pageview.data.persistors.VersePersister;
import my.gardatra.pageview.logic.events.onLongPressEvent;
import my.gardatra.pageview.logic.events.onSingleTapUpEvent;
import my.gardatra.pageview.utils.ui.BitmapHelper;
import my.gardatra.pageview.utils.ui.CustomFont;

import org.greenrobot.eventbus.EventBus;

/**
 * Draws one mushaf page: the page bitmap fitted to the view's width (inside the frame, when one is
 * prepared), the selected verse's lines, the surah headers and the verse markers. Markers, line
 * fragments and headers are stored in image coordinates, the page bitmap's pixels; the view scales
 * them by getRatioMultiplier and shifts them by the image's place in the view.
 */
public class PageImageView extends View {

    /**
     * Called from onDraw after the page's place in the view changed: the frame's rectangle and
     * scale when a frame is prepared, the page image's otherwise.
     */
    public interface OnPageDraw {
        /**
         * bound is a new Rect on each call, so the listener may keep it; it is not changed by
         * later layout.
         */
        void onDraw(Rect bound, float scaleFactor);
    }

    /**
     * Passed to every persister query and to the tap events.
     */
    private int page;
    /**
     * Picks which mushaf's layout data the persisters return; it has no invalidate, so it is read
     * on the next draw or long press.
     */
    private int moshafId;
    private boolean isSingleTab;
    private boolean isNightMode;
    private boolean isVerseNumberInverted;
    /**
     * null draws no highlight.
     */
    private Verse selectedVerse;

    /**
     * Drawing and long press are skipped while this is null; onDraw also skips it once recycled.
     */
    private Bitmap pageBitmap;
    /**
     * When non-null it sets the measured height and the outer rectangle the page is fitted into.
     */
    private Bitmap frameBitmap;
    /**
     * Both paddings are in frame image pixels and are scaled by frameRatio in updateBounds.
     */
    private int framePaddingLeft;
    private int framePaddingTop;
    private Bitmap markBitmap;
    private Bitmap markerBookmark;
    private Bitmap markerFavourite;
    private Bitmap markerNote;
    private Bitmap headerBitmap;
    private int verseMarkVerticalCorrection;
    private OnPageDraw onPageDrawListener;

    /**
     * The page's place in view coordinates, filled in by BitmapHelper.scaleBitmap.
     */
    private final Rect imageRect = new Rect();
    private final Rect frameRect = new Rect();
    /**
     * View pixels per page image pixel; 0 until updateBounds first succeeds, which keeps onDraw
     * and onLongPress idle.
     */
    private float ratioMultiplier;
    private float frameRatio;
    /**
     * Set when bounds are recomputed or a listener is attached, and cleared in onDraw, so the
     * listener hears once per change.
     */
    private boolean isBoundsChanged;

    /**
     * FILTER_BITMAP_FLAG smooths bitmaps drawn scaled into their rectangles.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Paint highlightPaint = new Paint();
    private final Paint headerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Typeface headerTypeface;
    /**
     * Shared by every toView call, so each result is overwritten by the next call.
     */
    private final RectF rect = new RectF();
    /**
     * Holds a copy of the marker rectangle, so both the marker and its number are drawn into the
     * same place.
     */
    private final RectF markRect = new RectF();
    // verse number images by number in surah, inverted as the night mode and the setting say
    private final Map<Long, Bitmap> verseNumberBitmaps = new HashMap<>();
    private final GestureDetector gestureDetector;

    public PageImageView(Context context) {
        this(context, null);
    }

    public PageImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PageImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        highlightPaint.setStyle(Paint.Style.FILL);
        headerTextPaint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // With isSingleTab false this returns false and posts nothing, leaving the tap to
                // onDoubleTap.
                if (isSingleTab)
                    EventBus.getDefault().post(new onSingleTapUpEvent(page));
                return isSingleTab;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!isSingleTab)
                    EventBus.getDefault().post(new onSingleTapUpEvent(page));
                return !isSingleTab;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                // With ratioMultiplier 0 the division below would be by zero.
                if (pageBitmap == null || ratioMultiplier == 0)
                    return;
                // View to image coordinates: with imageRect.left 20 and ratioMultiplier 0.5, a
                // touch at x 120 gives (120 - 20) / 0.5 = 200 image pixels.
                Verse verse = VersePersister.getVerseAtPosition(moshafId, page,
                        (e.getX() - imageRect.left) / ratioMultiplier,
                        (e.getY() - imageRect.top) / ratioMultiplier);
                // No event when no verse lies under the touch.
                if (verse != null)
                    EventBus.getDefault().post(new onLongPressEvent(verse));
            }
        });
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
        invalidate();
    }

    public void setMoshafId(int moshafId) {
        this.moshafId = moshafId;
    }

    /**
     * true: a single tap posts onSingleTapUpEvent; false: a double tap does.
     */
    public void setSingleTab(boolean isSingleTab) {
        this.isSingleTab = isSingleTab;
    }

    public float getRatioMultiplier() {
        return ratioMultiplier;
    }

    public float getHorizontalShift() {
        return imageRect.left;
    }

    /**
     * Bounds are updated now for the current size; requestLayout follows because the measured
     * height depends on the bitmap's proportions, and a new size comes back through onSizeChanged.
     */
    public void setPageBitmap(Bitmap bitmap) {
        pageBitmap = bitmap;
        updateBounds();
        requestLayout();
        invalidate();
    }

    /**
     * The frame is drawn fitted to the view and the page inside it, paddingLeft and paddingTop
     * (frame image pixels) in from each side.
     */
    public void prepareFrame(Bitmap frame, int paddingLeft, int paddingTop) {
        frameBitmap = frame;
        framePaddingLeft = paddingLeft;
        framePaddingTop = paddingTop;
        updateBounds();
        requestLayout();
        invalidate();
    }

    public void setOnPageDrawListener(OnPageDraw listener) {
        onPageDrawListener = listener;
        // The new listener gets the current bounds on the next draw even if they did not change.
        isBoundsChanged = true;
        invalidate();
    }

    /**
     * The page bitmap is inverted by whoever sets it; night mode inverts the verse numbers drawn
     * on the markers.
     */
    public void setNightMode(boolean isNightMode) {
        // Cached number images were made under the old setting, so the cache is cleared only when
        // the value really changes.
        if (this.isNightMode != isNightMode) {
            this.isNightMode = isNightMode;
            verseNumberBitmaps.clear();
            invalidate();
        }
    }

    public void setVerseNumberInverted(boolean isInverted) {
        if (isVerseNumberInverted != isInverted) {
            isVerseNumberInverted = isInverted;
            verseNumberBitmaps.clear();
            invalidate();
        }
    }

    public void setSelectedVerse(Verse verse) {
        selectedVerse = verse;
        invalidate();
    }

    public void setVerseHighlightColor(int color) {
        highlightPaint.setColor(color);
        invalidate();
    }

    public void setHeaderTextColor(int color) {
        headerTextPaint.setColor(color);
        invalidate();
    }

    public void setMarkBitmap(Bitmap bitmap) {
        markBitmap = bitmap;
        invalidate();
    }

    public void setMarkerBookmark(Bitmap bitmap) {
        markerBookmark = bitmap;
        invalidate();
    }

    public void setMarkerFavourite(Bitmap bitmap) {
        markerFavourite = bitmap;
        invalidate();
    }

    public void setMarkerNote(Bitmap bitmap) {
        markerNote = bitmap;
        invalidate();
    }

    public void setHeaderBitmap(Bitmap bitmap) {
        headerBitmap = bitmap;
        invalidate();
    }

    /**
     * Image pixels the markers are moved up by.
     */
    public void setVerseMarkVerticalCorrection(int correction) {
        verseMarkVerticalCorrection = correction;
        invalidate();
    }

    /**
     * Only the page bitmap and cached number images are recycled; frame, marker and header bitmaps
     * stay with whoever set them. onDraw draws nothing until a new page bitmap is set.
     */
    public void recycle() {
        if (pageBitmap != null) {
            pageBitmap.recycle();
            pageBitmap = null;
        }
        for (Bitmap bitmap : verseNumberBitmaps.values()) {
            // The cache may hold null for a number whose image failed to load.
            if (bitmap != null)
                bitmap.recycle();
        }
        verseNumberBitmaps.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // as high as the frame, or else the page, is at the view's width
        Bitmap shape = frameBitmap != null ? frameBitmap : pageBitmap;
        if (shape == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Example: width 1080 with no padding and a 1000 by 1500 frame gives a height of 1080 *
        // 1500 / 1000 = 1620.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int imageWidth = width - getPaddingLeft() - getPaddingRight();
        int height = (int) ((float) imageWidth * shape.getHeight() / shape.getWidth()) + getPaddingTop() + getPaddingBottom();
        // resolveSize keeps the parent's limit: an exact size wins, and an at-most size caps the
        // height.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The rectangles depend on the view size, so they are recomputed on every size change.
        updateBounds();
    }

    private void updateBounds() {
        // On early return ratioMultiplier keeps its previous value, 0 at first.
        if (pageBitmap == null || getWidth() == 0 || getHeight() == 0)
            return;
        int orientation = getResources().getConfiguration().orientation;
        // The content area inside the view's padding.
        Rect container = new Rect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (frameBitmap != null) {
            // Fits the frame into the content area, filling frameRect and returning its scale.
            frameRatio = BitmapHelper.scaleBitmap(frameBitmap, frameRect, container, orientation);
            // Shrinks the container to the frame's interior: with framePaddingLeft 40 and
            // frameRatio 0.5, the page starts 20 view pixels inside frameRect on both left and
            // right.
            container.set(frameRect.left + (int) (framePaddingLeft * frameRatio),
                    frameRect.top + (int) (framePaddingTop * frameRatio),
                    frameRect.right - (int) (framePaddingLeft * frameRatio),
                    frameRect.bottom - (int) (framePaddingTop * frameRatio));
        }
        // The page is fitted into the frame interior, or the content area when there is no frame.
        ratioMultiplier = BitmapHelper.scaleBitmap(pageBitmap, imageRect, container, orientation);
        isBoundsChanged = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap == null || pageBitmap.isRecycled() || ratioMultiplier == 0)
            return;

        // The frame goes first so the page is painted over it.
        if (frameBitmap != null && !frameBitmap.isRecycled())
            canvas.drawBitmap(frameBitmap, null, frameRect, paint);
        canvas.drawBitmap(pageBitmap, null, imageRect, paint);

        // The highlight lies over the page but under headers and markers, which are drawn after
        // it.
        if (selectedVerse != null) {
            for (LineFragment line : VersePersister.getLineFragments(selectedVerse, moshafId, page)) {
                canvas.drawRect(toView(line.getX1(), line.getY1(), line.getX2(), line.getY2()), highlightPaint);
            }
        }

        for (SurahHeader header : SurahHeaderPersister.getSurahHeaderList(moshafId, page)) {
            drawHeader(canvas, header);
        }

        for (Verse verse : PagePersister.getVerseListAllPage(moshafId, page)) {
            drawMarker(canvas, verse);
        }

        // Notified after drawing, so the listener sees the bounds this frame used.
        if (isBoundsChanged && onPageDrawListener != null) {
            isBoundsChanged = false;
            if (frameBitmap != null)
                onPageDrawListener.onDraw(new Rect(frameRect), frameRatio);
            else
                onPageDrawListener.onDraw(new Rect(imageRect), ratioMultiplier);
        }
    }

    private void drawHeader(Canvas canvas, SurahHeader header) {
        // headerRect is the shared rect from toView, used before any other toView call.
        RectF headerRect = toView(header.getX1(), header.getY1(), header.getX2(), header.getY2());
        // The title is still drawn when no header image is set.
        if (headerBitmap != null)
            canvas.drawBitmap(headerBitmap, null, headerRect, paint);
        if (header.getSurah() == null || TextUtils.isEmpty(header.getSurah().getTitleuthmani()))
            return;
        headerTextPaint.setTypeface(getHeaderTypeface());
        // Text half the header's height: an 80-pixel header gets 40-pixel text.
        headerTextPaint.setTextSize(headerRect.height() / 2f);
        // Centres the glyph box vertically: with ascent -30 and descent 10 the baseline is centerY
        // + 10, so the text spans centerY - 20 to centerY + 20.
        float baseline = headerRect.centerY() - (headerTextPaint.ascent() + headerTextPaint.descent()) / 2f;
        canvas.drawText(header.getSurah().getTitleuthmani(), headerRect.centerX(), baseline, headerTextPaint);
    }

    private Typeface getHeaderTypeface() {
        // Loaded once, on the first header drawn.
        if (headerTypeface == null)
            headerTypeface = CustomFont.getFontTypeface(getContext(), CustomFont.QCF_BSML);
        return headerTypeface;
    }

    /**
     * Bookmark, then favourite, then plain marker with the verse number when the verse has no
     * note, else the note marker.
     */
    private void drawMarker(Canvas canvas, Verse verse) {
        // null when the verse has no marker rectangle on this page.
        MarkerRectangle marker = VersePersister.getVerseMarker(verse, moshafId, page);
        if (marker == null)
            return;
        Bitmap markerBitmap;
        // Only the plain marker carries the verse number image.
        boolean drawNumber = false;
        if (verse.isIsbookmarked()) {
            markerBitmap = markerBookmark;
        } else if (verse.isIsfavorited()) {
            markerBitmap = markerFavourite;
        } else if (TextUtils.isEmpty(verse.getNotes())) {
            markerBitmap = markBitmap;
            drawNumber = true;
        } else {
            markerBitmap = markerNote;
        }
        // A verse whose chosen bitmap is unset gets no marker at all.
        if (markerBitmap == null)
            return;

        // the marker keeps the rectangle's width and its own proportions, centred on the
        // rectangle and moved up by the vertical correction
        float height = (marker.getX2() - marker.getX1()) / markerBitmap.getWidth() * markerBitmap.getHeight();
        // Example: a 40 by 60 rectangle with a square 100 by 100 bitmap gives height 40 and
        // marginTop (60 - 40) / 2 = 10; a relatively taller bitmap makes it negative and stretches
        // the rectangle.
        float marginTop = (marker.getY2() - marker.getY1() - height) / 2f;
        // The same correction is subtracted from top and bottom, so the height stays unchanged.
        markRect.set(toView(marker.getX1(), marker.getY1() + marginTop - verseMarkVerticalCorrection,
                marker.getX2(), marker.getY2() - marginTop - verseMarkVerticalCorrection));
        canvas.drawBitmap(markerBitmap, null, markRect, paint);

        // The number is drawn over the marker into the same rectangle.
        if (drawNumber) {
            Bitmap numberBitmap = getVerseNumberBitmap(verse.getNumberinsurah());
            if (numberBitmap != null)
                canvas.drawBitmap(numberBitmap, null, markRect, paint);
        }
    }

    private Bitmap getVerseNumberBitmap(long number) {
        // containsKey rather than a null check, so a failed load is cached as null and not retried
        // on every draw.
        if (!verseNumberBitmaps.containsKey(number)) {
            Bitmap bitmap = BitmapHelper.loadBitmapFromAssets(getContext(), "ayanum/aya_" + number + ".png");
            // Either night mode or the setting inverts the image; both together still invert once.
            if (bitmap != null && (isNightMode || isVerseNumberInverted))
                bitmap = BitmapHelper.invertBitmap(bitmap);
            verseNumberBitmaps.put(number, bitmap);
        }
        return verseNumberBitmaps.get(number);
    }

    /**
     * From image coordinates to the view's.
     */
    private RectF toView(float x1, float y1, float x2, float y2) {
        // Example: imageRect at (20, 10) and ratioMultiplier 0.5 map x1 100 to 20 + 50 = 70.
        rect.set(imageRect.left + x1 * ratioMultiplier,
                imageRect.top + y1 * ratioMultiplier,
                imageRect.left + x2 * ratioMultiplier,
                imageRect.top + y2 * ratioMultiplier);
        // Callers must use or copy the rect before calling toView again.
        return rect;
    }
}
