/*
 * onMeasure picks the largest scale at which the page fits, and sizes the view to the page times
 * that scale. Each non-zero size change starts a background render at that pixel size. Child 0 is
 * always the page image; every later child is a NoteView placed by getLayoutRectWithScale. A drag
 * while selecting is kept in view pixels, turned into page units by dividing by scale, and passed
 * to the listener, which does the saving.
 */
package com.artifex.mupdfdemo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.artifex.mupdfdemo.database.BaseModel;
import com.artifex.mupdfdemo.database.BookDatabaseManager;
import com.artifex.mupdfdemo.database.NoteModel;

import java.util.List;

/**
 * One page of the book, as large as fits the space it gets: the page drawn off the main thread
 * into an image, with a NoteView for each note of the page at the right edge, level with the
 * note's region. While selecting, a drag marks a region of the page for a note.
 */
public class PageView extends ViewGroup {

    public interface OnPageListener {
        /**
         * region is in page units, independent of the view's scale.
         */
        void onRegionSelected(PageView pageView, RectF region);

        void onNoteClicked(PageView pageView, NoteModel noteModel);
    }

    /**
     * Each colour channel becomes 255 minus itself while alpha is kept, so white 255 becomes 0 and
     * black text on white shows white on black.
     */
    private static final float[] INVERTED_COLORS = {
            -1, 0, 0, 0, 255,
            0, -1, 0, 0, 255,
            0, 0, -1, 0, 255,
            0, 0, 0, 1, 0};

    private final MuPDFCore core;
    private final int pageNumber;
    private final PointF pageSize;
    private final OnPageListener listener;
    private final ImageView pageImageView;
    private final Paint selectionPaint = new Paint();
    /**
     * View pixels per page unit, set in onMeasure and used by layout and touch handling.
     */
    private float scale;
    private boolean selecting;
    /**
     * In view pixels, and null while nothing is being dragged.
     */
    private RectF selection;

    public PageView(Context context, MuPDFCore core, int pageNumber, boolean nightMode, OnPageListener listener) {
        super(context);
        this.core = core;
        this.pageNumber = pageNumber;
        this.pageSize = core.getPageSize(pageNumber);
        this.listener = listener;
        setWillNotDraw(false);
        pageImageView = new ImageView(context);
        // The bitmap is rendered at the view's own size, so stretching it to fit distorts nothing.
        pageImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        if (nightMode) {
            pageImageView.setColorFilter(new ColorMatrixColorFilter(new ColorMatrix(INVERTED_COLORS)));
        }
        addView(pageImageView);
        selectionPaint.setColor(ContextCompat.getColor(context, R.color.primary));
        // At 80 of 255 the selection is translucent, so the page stays visible beneath it.
        selectionPaint.setAlpha(80);
        // Runs after the image is added, because reloadNotes keeps child 0 and replaces everything
        // after it.
        reloadNotes();
    }

    public int getPageNumber() {
        return pageNumber;
    }

    /**
     * Shows a NoteView for each note the book has on this page.
     */
    public void reloadNotes() {
        // Removes every NoteView and keeps the image at index 0. A null list from the store means
        // the page has no notes.
        removeViews(1, getChildCount() - 1);
        List<BaseModel> notes = BookDatabaseManager.instance().getAllNotes(pageNumber);
        if (notes == null) return;
        for (BaseModel note : notes) {
            addView(new NoteView(getContext(), (NoteModel) note));
        }
    }

    public void setSelecting(boolean selecting) {
        this.selecting = selecting;
        // Either way any drawn selection is dropped, and invalidate erases it.
        selection = null;
        invalidate();
    }

    public void onNoteViewClicked(NoteView noteView) {
        listener.onNoteClicked(this, noteView.noteModel);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The measure mode is ignored and the sizes are used as limits. For a 600 by 800 page in
        // 1080 by 1920, scale is min(1.8, 2.4) = 1.8, giving 1080 by 1440.
        scale = Math.min(width / pageSize.x, height / pageSize.y);
        setMeasuredDimension((int) (pageSize.x * scale), (int) (pageSize.y * scale));
        pageImageView.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        for (int i = 1; i < getChildCount(); i++) {
            Rect rect = ((NoteView) getChildAt(i)).getLayoutRectWithScale(getMeasuredWidth(), scale);
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(rect.width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(rect.height(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size is skipped; each real size starts a new render.
        if (w > 0 && h > 0) {
            render(w, h);
        }
    }

    private void render(final int width, final int height) {
        new AsyncTask<Void, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Draws the whole page into a bitmap of exactly the view's size, with a new Cookie
                // for each render.
                core.drawPage(bitmap, pageNumber, width, height, 0, 0, width, height, core.new Cookie());
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // A bitmap whose view size has changed since is dropped. The render started for
                // the newer size supplies the image, so a late, stale bitmap never replaces it.
                if (width == getWidth() && height == getHeight()) {
                    pageImageView.setImageBitmap(bitmap);
                }
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        pageImageView.layout(0, 0, r - l, b - t);
        for (int i = 1; i < getChildCount(); i++) {
            NoteView noteView = (NoteView) getChildAt(i);
            Rect rect = noteView.getLayoutRectWithScale(r - l, scale);
            noteView.layout(rect.left, rect.top, rect.right, rect.bottom);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn after the children, so the selection lies over both the page and its notes.
        super.dispatchDraw(canvas);
        if (selection != null) {
            canvas.drawRect(selection, selectionPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!selecting) {
            // Outside selecting, touches get default handling, so the pager can still swipe.
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the pager from taking the drag as a page swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                selection = new RectF(event.getX(), event.getY(), event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_MOVE:
                selection.right = event.getX();
                selection.bottom = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                selection.right = event.getX();
                selection.bottom = event.getY();
                // sort puts left at or before right and top at or before bottom, so dragging up or
                // left works.
                selection.sort();
                // For example, with scale 1.8 a point 180 px from the left is 100 page units in.
                RectF region = new RectF(selection.left / scale, selection.top / scale,
                        selection.right / scale, selection.bottom / scale);
                // Ends selecting and clears the drawn rectangle before the listener opens the note
                // dialog.
                setSelecting(false);
                listener.onRegionSelected(this, region);
                break;
        }
        invalidate();
        // While selecting, every touch is consumed.
        return true;
    }
}
