/*
 * Renders a small bitmap of every page of a MuPDFCore once, in a background task, and keeps the
 * results in a process-wide singleton. The constructor counts the pages and reads the target
 * thumbnail size from resources. It then starts a task that first scales every page size to fit
 * that box and then draws each page at that size. When the task completes, the listener gets the
 * full list. updatePage redraws a single page later and swaps it into the list.
 */
package com.artifex.mupdfdemo.thumbnails;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Build;
import android.util.SparseArray;

import com.artifex.mupdfdemo.AsyncTask;
import com.artifex.mupdfdemo.MuPDFCore;
import com.artifex.mupdfdemo.R;

import java.util.ArrayList;

@SuppressWarnings("UnusedDeclaration")
public class ThumbnailsLoader {

    private static ThumbnailsLoader singleton = null;
    public static int requestedSingleImageWidth;
    public static int requestedSingleImageHeight;
    private MuPDFCore mCore;
    private Context context;
    private int totalThumbnailsCount;
    private SparseArray<PointF> mPageSizes;
    private ArrayList<Thumbnail> allThumbnails;
    private OnLoadingListener onLoadingListener;

    /**
     * Initialization
     */
    public static void init(Context context, MuPDFCore core, OnLoadingListener listener) {
        // Only the first call builds a loader; later calls, even with a different core or
        // listener, are ignored unless set replaces the instance.
        if (singleton == null) {
            singleton = new ThumbnailsLoader(context, core, listener);
        }
    }

    /**
     * Setter
     */
    public static void set(ThumbnailsLoader thumbnailsLoader) {
        singleton = thumbnailsLoader;
    }

    /**
     * Getter
     * @return instance of the ThumbnailsLoader class
     */
    public static ThumbnailsLoader get() {
        // Returns null until init or set has run.
        return singleton;
    }


    /**
     * Private constructor
     */
    private ThumbnailsLoader(Context context, MuPDFCore core, OnLoadingListener listener)
    {
        mCore = core;
        this.context = context;

        totalThumbnailsCount = mCore.countPages();

        onLoadingListener = listener;
        // The requested size must be known before loading starts, because the background scaling
        // uses it.
        initDimentions();
        loadAllBitmapsAsync(listener);
    }

    private void initDimentions() {
        requestedSingleImageWidth = (int) context.getResources().getDimension(R.dimen.thumbnail_width);
        requestedSingleImageHeight = (int) context.getResources().getDimension(R.dimen.thumbnail_height);
    }

    /**
     * Getter of total thumbnails count
     * @return the total thumbnails count
     */
    public int getTotalThumbnailsCount()
    {
        return totalThumbnailsCount;
    }

    private void loadAllBitmapsAsync(final OnLoadingListener onLoadingListener) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                loadPageSizes();
                loadAllBitmaps();

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Reached once every page has been drawn, with the list that loadAllBitmaps
                // filled.
                onLoadingListener.onLoadFinished(allThumbnails);
            }
        }.execute();
    }


    public PointF getActualPageSize(int position) {
        return mPageSizes.get(position);
    }


    /**
     * Get and load page sizes in memory for a fast access
     */
    public void loadPageSizes() {
        if (mPageSizes == null) { // We don't already have them
            mPageSizes = new SparseArray<>();
        }
        for (int i = 0; i < mCore.countPages(); ++i) {
            PointF pSize = mCore.getPageSize(i);
            // This scale fits the page inside the requested box and keeps its shape; a 600 by 800
            // page in a 100 by 150 box gets min(0.167, 0.1875), which gives 100 by about 133.
            float layoutScale = Math.min(requestedSingleImageWidth / pSize.x,
                    requestedSingleImageHeight / pSize.y);
            mPageSizes.put(i, new PointF(pSize.x * layoutScale, pSize.y * layoutScale));
        }
    }

    /**
     * Load all bitmaps of the thumbnails from MuPDF document on start
     */
    public void loadAllBitmaps() {
        if (allThumbnails == null) {
            allThumbnails = new ArrayList<>();
        }

        for (int i = 0; i < mCore.countPages(); i++) {
            Bitmap bitmap = getBitmapAtIndex(i);
            // List index i holds page i, which updatePage and the grid's outline check rely on.
            allThumbnails.add(new Thumbnail(i, bitmap));
        }
    }

    public void updatePage(final int pageNumber) {
        new AsyncTask<Void, Bitmap, Bitmap>() {
            @Override
            protected Bitmap doInBackground(Void... params) {
                return getBitmapAtIndex(pageNumber);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                // Replaces the entry in place, so every holder of this same list sees the new
                // bitmap; the initial load must already have reached this page.
                allThumbnails.set(pageNumber, new Thumbnail(pageNumber, bitmap));

                if (onLoadingListener != null) {
                    onLoadingListener.onPageUpdated(pageNumber, bitmap);
                }
            }

        }.execute();
    }

    /**
     * Needs loadPageSizes to have run first; the sizes are truncated to whole pixels, and the
     * whole page is drawn into a bitmap of exactly that size.
     */
    private Bitmap getBitmapAtIndex(int index) {
        int w = (int) mPageSizes.get(index).x;
        int h = (int) mPageSizes.get(index).y;

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        MuPDFCore.Cookie cookie = mCore.new Cookie();
        // Clears the new bitmap to transparent on API levels 11 through 13 only.
        if ((Build.VERSION.SDK_INT >= 11) && (Build.VERSION.SDK_INT < 14))
            bitmap.eraseColor(0);
        mCore.drawPage(bitmap, index, w, h,
                0, 0,
                w, h,
                cookie);

        return bitmap;
    }

    public ArrayList<Thumbnail> getAllThumbnails() {
        return allThumbnails;
    }

    public interface OnLoadingListener {
        void onLoadFinished(ArrayList<Thumbnail> result);
        void onPageUpdated(int page, Bitmap bitmap);
    }
}
