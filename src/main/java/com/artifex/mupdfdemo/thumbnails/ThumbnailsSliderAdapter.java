/*
 * Draws a strip of page thumbnails and maps finger drags along it to page indexes and marker
 * positions. The constructor computes sizes in a fixed order: thumbnail dimensions, screen size,
 * how many slots fit, the edges that clamp positions, and then the strip bitmap. On a move event,
 * onTouch turns the touch x into a page with getAppropriateImageIndex. It then turns that page
 * back into a clamped x with getXPosition and reports both to the listener. setCurrentPageIndex
 * does the same reporting for page changes that come from outside. Both paths mirror positions
 * when the language is right-to-left.
 */
package com.artifex.mupdfdemo.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.artifex.mupdfdemo.R;
import com.artifex.mupdfdemo.ScreenResolution;
import com.artifex.mupdfdemo.managers.LanguageManager;

public class ThumbnailsSliderAdapter implements View.OnTouchListener {

    /**
     * Static but assigned in every constructor, so all instances share the values from the most
     * recently built adapter.
     */
    private static float SINGLE_IMAGE_WIDTH;
    private static float SINGLE_IMAGE_HEIGHT;
    private static float LEFT_IMAGE_MARGIN;
    private static float SCREEN_MARGIN;

    /**
     * Clamp bounds for a slot's left x, set by initEdges. rightEdge is the left x of the last
     * slot, not the strip's right end.
     */
    private float leftEdge;
    private float rightEdge;

    private int screenWidth;
    private int screenHeight;

    private Context mContext;

    private Bitmap entireThumbnailsBitmap;

    /**
     * Starts at -1 so the first setCurrentPageIndex call with any real page always notifies the
     * listener.
     */
    private int currentPageIndex = -1;

    private int totalThumbnailsCount;
    private int visibleThumbnailsCount;

    private OnChangeThumbnailListener mOnChangeThumbnailListener;

    public ThumbnailsSliderAdapter(Context context, OnChangeThumbnailListener onChangeThumbnailListener){
        mContext = context;
        mOnChangeThumbnailListener = onChangeThumbnailListener;

        totalThumbnailsCount = ThumbnailsLoader.get().getTotalThumbnailsCount();

        initThumbnailDimentions();
        initScreenSize();
        initVisibleThumbnailsCount();
        initEdges();
        generateThumbnailsBitmap();
    }

    private void initScreenSize(){
        final Point screenSize = ScreenResolution.getScreenSize(mContext);
        screenWidth = screenSize.x;
        screenHeight = screenSize.y;
    }

    private void initThumbnailDimentions(){
        SINGLE_IMAGE_WIDTH = ThumbnailsLoader.requestedSingleImageWidth;
        SINGLE_IMAGE_HEIGHT = ThumbnailsLoader.requestedSingleImageHeight;

        LEFT_IMAGE_MARGIN = (int) mContext.getResources().getDimension(R.dimen.thumbnail_left_margin);
        SCREEN_MARGIN = (int) mContext.getResources().getDimension(R.dimen.thumbnail_screen_margin);
    }

    private void initVisibleThumbnailsCount(){
        final float singleImageWithMarginWidth = SINGLE_IMAGE_WIDTH + LEFT_IMAGE_MARGIN;
        // Slots that fit between the two screen margins, floored. Example: screen 1080, margin 20,
        // slot 60+10 gives (1080-40)/70 = 14.857, so 14.
        visibleThumbnailsCount = (int)((screenWidth - SCREEN_MARGIN * 2)/singleImageWithMarginWidth);
        // With fewer pages than slots, every page gets its own slot.
        if(visibleThumbnailsCount > totalThumbnailsCount)
            visibleThumbnailsCount = totalThumbnailsCount;
    }

    private void initEdges(){
        final float scrollWidth = (SINGLE_IMAGE_WIDTH + LEFT_IMAGE_MARGIN) * visibleThumbnailsCount;
        // Centres the strip on screen. Continuing the example, 980 wide gives leftEdge 50 and
        // rightEdge 50+980-70 = 960.
        leftEdge = (screenWidth - scrollWidth) / 2.0f;
        rightEdge = leftEdge + scrollWidth - (SINGLE_IMAGE_WIDTH + LEFT_IMAGE_MARGIN);
    }

    ///////PUBLIC METHODS
    public void setCurrentPageIndex(int pageIndex){
        // Notifies only on a real change, with the same clamped x that a drag to that page would
        // report.
        if(this.currentPageIndex != pageIndex) {
            this.currentPageIndex = pageIndex;
            mOnChangeThumbnailListener.onThumbnailChange(adjustToEdgePosition(getXPosition(currentPageIndex)), currentPageIndex, Thumbnail.getBitmapAtPageNumber(currentPageIndex));
        }
    }

    public void updateThumbnailsBitmap(){
        generateThumbnailsBitmap();
    }

    public Bitmap getThumbnailsBitmap(){
        return entireThumbnailsBitmap;
    }

    private int getVisibleThumbnailsCount(){
        return visibleThumbnailsCount;
    }

    private void generateThumbnailsBitmap(){
        final float singleWidthWithMargin = SINGLE_IMAGE_WIDTH + LEFT_IMAGE_MARGIN;
        final float entireWidth = singleWidthWithMargin * getVisibleThumbnailsCount();
        final float entireHeight = SINGLE_IMAGE_HEIGHT;
        // One row of slots, each a thumbnail width plus its left margin wide and one thumbnail
        // high.
        final Bitmap bitmap = Bitmap.createBitmap((int)entireWidth,
                (int) entireHeight, Bitmap.Config.ARGB_8888);

        final Canvas canvas = new Canvas(bitmap);

        final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(1.0f);
        strokePaint.setStyle(Paint.Style.STROKE);

        for(int i = 0; i < getVisibleThumbnailsCount(); ++i){

            final int appropriateIndex = getAppropriateThumbnailIndexForVisibleImage(i);

            // The page's rendered size is used to centre its smaller bitmap inside the fixed slot
            // by half the width and height difference.
            final PointF anchorPoint = ThumbnailsLoader.get().getActualPageSize(appropriateIndex);

            int index = i;
            // Right-to-left mirrors the slot order, so the first page lands in the rightmost slot.
            if(LanguageManager.instance().isRTL())
                index = getVisibleThumbnailsCount() - 1 - index;

            final float singleEntireLeft = index*singleWidthWithMargin;
            final float xScaledOffset = Math.abs(SINGLE_IMAGE_WIDTH - anchorPoint.x) / 2.0f;
            final float yScaledOffset = Math.abs(SINGLE_IMAGE_HEIGHT - anchorPoint.y) / 2.0f;
            canvas.drawBitmap(Thumbnail.getBitmapAtPageNumber(appropriateIndex), singleEntireLeft + xScaledOffset, 0 + yScaledOffset, null);
            // The border covers only the thumbnail width, leaving the margin part of the slot
            // empty.
            canvas.drawRect(singleEntireLeft, 0, singleEntireLeft + SINGLE_IMAGE_WIDTH,(int) entireHeight,strokePaint);
        }

        // Replaces the bitmap only after drawing finishes; callers must fetch it again through
        // getThumbnailsBitmap.
        this.entireThumbnailsBitmap = bitmap;
    }

    private float adjustToEdgePosition(float position){
        float adjusted = position;
        if(position < leftEdge)
            adjusted = leftEdge;
        if(position > rightEdge)
            adjusted = rightEdge;
        return adjusted;
    }

    // Spreads the visible slots over all pages; the last slot always shows the last page.
    private int getAppropriateThumbnailIndexForVisibleImage(int visibleIndex){
        final int visibleCount = getVisibleThumbnailsCount();
        final int division = (totalThumbnailsCount / visibleCount);
        final int mod = totalThumbnailsCount % visibleCount;
        int index;

        // The first mod slots step by division+1 pages and the rest by division. For 10 pages in 4
        // slots (division 2, mod 2), slots 0 and 1 show pages 0 and 3, slot 2 shows 6, and the
        // last slot is forced to 9.
        if(mod >= visibleIndex + 1)
            index = division*visibleIndex + visibleIndex;
        else
            index = division*visibleIndex + mod;

        if(visibleIndex == visibleCount - 1)
            index = totalThumbnailsCount - 1;

        return index;
    }

    private int getAppropriateImageIndex(float position){
        position = adjustToEdgePosition(position);
        // Converts a screen x to an offset from the strip's first slot.
        position = position - leftEdge;

        // The drag range here is the strip width minus two thumbnail widths, which is narrower
        // than the width getXPosition spreads pages over.
        final float entireProgressWidth = (SINGLE_IMAGE_WIDTH + LEFT_IMAGE_MARGIN) * visibleThumbnailsCount - 2*SINGLE_IMAGE_WIDTH;

        if(LanguageManager.instance().isRTL())
            position = rightEdge - leftEdge - position;

        int result = 0;
        // Pages divide evenly among slots, so each page gets an equal share of the range.
        if(totalThumbnailsCount % visibleThumbnailsCount == 0) {
            final float singleThumbnailPart = entireProgressWidth / (float) (totalThumbnailsCount);
            result = (int) (position / singleThumbnailPart);
        }else{
            final int mod = totalThumbnailsCount % visibleThumbnailsCount;
            final int beginThumbnailsCount = (totalThumbnailsCount - mod) / visibleThumbnailsCount;

            final float beginEntireWidth = entireProgressWidth / (totalThumbnailsCount - mod);
            final float endVisibleWidth = entireProgressWidth - (visibleThumbnailsCount - mod) * beginThumbnailsCount * beginEntireWidth;

            // The first mod*(division+1) pages share endVisibleWidth equally. The remaining pages
            // each get beginEntireWidth, mirroring the uneven split in
            // getAppropriateThumbnailIndexForVisibleImage.
            final float beginThumbnailLength = endVisibleWidth / (mod + beginThumbnailsCount*mod);
            final float endThumbnailLength = beginEntireWidth;

            if(position <= endVisibleWidth)
                result = (int) (position / beginThumbnailLength);
            else
                result = (int)((position - beginThumbnailLength*(mod+beginThumbnailsCount*mod)) / endThumbnailLength) + mod + beginThumbnailsCount*mod;
        }
        // Flooring at the far end can overshoot the last page, so the result is capped.
        if(result > totalThumbnailsCount - 1)
            result = totalThumbnailsCount - 1;
        return result;
    }

    private float getXPosition(int pageIndex){
        float result = 0;
        final float entireProgressWidth = (SINGLE_IMAGE_WIDTH + LEFT_IMAGE_MARGIN) * visibleThumbnailsCount;

        if(totalThumbnailsCount % visibleThumbnailsCount == 0) {
            // Evenly divisible case. With 8 pages over a 280-wide strip, page 3 sits at 35*3 =
            // 105.
            result = ((entireProgressWidth) / (float) (totalThumbnailsCount))*pageIndex;
        }else{
            final int mod = totalThumbnailsCount % visibleThumbnailsCount;
            final int beginThumbnailsCount = (totalThumbnailsCount - mod) / visibleThumbnailsCount;

            final float beginEntireWidth = (entireProgressWidth) / (totalThumbnailsCount - mod);
            // For 10 pages, 4 slots and width 280: mod 2, division 2, beginEntireWidth 35,
            // endVisibleWidth 280-2*2*35 = 140.
            final float endVisibleWidth = entireProgressWidth - (visibleThumbnailsCount - mod) * beginThumbnailsCount * beginEntireWidth;

            final float beginThumbnailLength = endVisibleWidth / (mod + beginThumbnailsCount*mod);
            final float endThumbnailLength = beginEntireWidth;

            // Continuing: pages 0-5 step by 140/6 ≈ 23.3, and page 6 starts at 140 while page 9 is
            // at 140+3*35 = 245.
            if(pageIndex + 1 <= mod + beginThumbnailsCount*mod)
                result = beginThumbnailLength*pageIndex;
            else
                result = (pageIndex - (mod + beginThumbnailsCount*mod))*endThumbnailLength + endVisibleWidth;
        }

        if(LanguageManager.instance().isRTL())
            result = rightEdge - leftEdge - result;

        // Converts back to screen x and clamps it, so the marker never passes either end slot.
        result = adjustToEdgePosition(leftEdge + result);

        return result;
    }
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        final int action = event.getAction();

        switch (action) {

            // Nothing happens on down, but returning true for it is what keeps later move events
            // coming to this listener.
            case MotionEvent.ACTION_DOWN:
                break;

            case MotionEvent.ACTION_MOVE:
                float position = event.getRawX();
                Log.e("XOUT", "" + position);
                // Shifts the finger x to the matching slot's left edge, the same frame in which
                // getXPosition reports positions.
                position -= SINGLE_IMAGE_WIDTH / 2.0f;
                final int pageIndex = getAppropriateImageIndex(position);

                // Fires the listener only when the drag crosses into a different page, not on
                // every move event.
                if(pageIndex != currentPageIndex){
                    position = adjustToEdgePosition(getXPosition(pageIndex));
                    mOnChangeThumbnailListener.onThumbnailChange(position, pageIndex, Thumbnail.getBitmapAtPageNumber(pageIndex));
                    currentPageIndex = pageIndex;
                }
                break;
        }
        return true;
    }

    public interface OnChangeThumbnailListener{
        /**
         * position is a clamped screen x for the marker, and bitmap is that page's thumbnail.
         */
        public void onThumbnailChange(float position, int pageIndex, Bitmap bitmap);
    }
}
