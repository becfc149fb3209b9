/*
 * Shows page thumbnails in a grid and returns the page the user taps. The list comes from the
 * ThumbnailsLoader singleton. The bookmark menu item switches the grid between every page and only
 * bookmarked pages, building a new adapter each time. The page index passed in through getIntent
 * is scrolled to and outlined. A tap finishes with RESULT_CODE_THUMBNAIL and puts the tapped page
 * number under KEY_SELECTED_PAGE_INDEX.
 */
package com.artifex.mupdfdemo.thumbnails;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.artifex.mupdfdemo.R;
import com.artifex.mupdfdemo.ScreenResolution;
import com.artifex.mupdfdemo.database.BookDatabaseManager;

import java.util.ArrayList;

public class ThumbnailsActivity extends AppCompatActivity {

    public static final String KEY_SELECTED_PAGE_INDEX = "chosenPageIndex";
    public static final int REQUEST_CODE_THUMBNAIL = 10;
    public static final int RESULT_CODE_THUMBNAIL = 110;
    private Toolbar toolbar;
    private RecyclerView thumbnailsRecyclerView;
    private GridLayoutManager layoutManager;
    /**
     * First visible grid position, saved when switching to bookmarks and scrolled back to when
     * switching off.
     */
    private int lastPosition;
    /**
     * Index into the full thumbnail list of the page to scroll to and outline; it stays 0 when no
     * extras were passed.
     */
    private int chosenPageIndex;
    private boolean isBookmarkSelected;
    private ThumbnailsAdapter thumbnailsAdapter;
    private ArrayList<Thumbnail> allThumbnails;
    private ArrayList<Thumbnail> bookmarkedThumbnails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumbnails);

        initSelectedPageIndex();
        initComponents();
    }

    /**
     * Keeps a reference to the loader's own list, so entries the loader later replaces in place
     * also show up here.
     */
    private ArrayList<Thumbnail> getAllThumbnails() {
        if (allThumbnails == null) {
            allThumbnails = ThumbnailsLoader.get().getAllThumbnails();
        }

        return allThumbnails;
    }

    /**
     * Filtered once per activity instance, so bookmarks added or removed afterwards don't change
     * which pages this list holds.
     */
    private ArrayList<Thumbnail> getBookmarkedThumbnails() {
        if (bookmarkedThumbnails == null) {
            bookmarkedThumbnails = filterBookmarkedThumbnails();
        }

        return bookmarkedThumbnails;
    }

    private ArrayList filterBookmarkedThumbnails() {
        ArrayList<Thumbnail> thumbnails = new ArrayList<>();
        // Bookmarked pages keep their page order from the full list.
        for (Thumbnail thumbnail : getAllThumbnails()) {
            if (BookDatabaseManager.instance().isBookmarkExist(thumbnail.pageNumber)) {
                thumbnails.add(thumbnail);
            }
        }

        return thumbnails;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_thumbnails, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_bookmark) {
            onToggleBookmark();
            // The icon is set after the toggle, so it shows the new mode.
            item.setIcon(isBookmarkSelected ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
        }

        return true;
    }

    private void onToggleBookmark() {
        isBookmarkSelected = !isBookmarkSelected;

        // The position is saved before the bookmarked list replaces the grid, and restored when
        // the full list comes back.
        if (isBookmarkSelected) {
            setLastPosition();
        } else {
            scrollToLastPosition();
        }

        updateRecyclerAdapter();
    }

    private void setLastPosition() {
        lastPosition = layoutManager.findFirstVisibleItemPosition();
    }

    private void scrollToLastPosition() {
        layoutManager.scrollToPosition(lastPosition);
    }

    private void initSelectedPageIndex() {
        Bundle selectedBundle = getIntent().getExtras();
        if (selectedBundle != null) {
            chosenPageIndex = selectedBundle.getInt(KEY_SELECTED_PAGE_INDEX);
        }
    }

    private void initComponents() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_pdf);
        setSupportActionBar(toolbar);

        thumbnailsRecyclerView = (RecyclerView) findViewById(R.id.recycler_thumbnails);
        initRecycleComponent();
        updateRecyclerAdapter();
    }

    private void initRecycleComponent() {
        // The column count is the screen width divided by one thumbnail's width plus padding on
        // both sides, truncated; a 1080-pixel screen with 300-pixel thumbnails and 20-pixel
        // padding gives 1080 / 340 = 3 columns.
        float thumbnailWidth = getResources().getDimension(R.dimen.thumbnail_large_width)
                + 2 * getResources().getDimension(R.dimen.thumbnail_large_padding);
        Point screenSize = ScreenResolution.getScreenSize(this);
        int columnCount = screenSize.x / (int) thumbnailWidth;

        layoutManager = new GridLayoutManager(this, columnCount);
        layoutManager.scrollToPosition(chosenPageIndex);
        thumbnailsRecyclerView.setHasFixedSize(true);
        thumbnailsRecyclerView.setLayoutManager(layoutManager);
    }

    private void updateRecyclerAdapter() {
        // A fresh adapter on every switch also resets its animation counter, so the rows animate
        // in again.
        ArrayList<Thumbnail> thumbnails = isBookmarkSelected ? getBookmarkedThumbnails() : getAllThumbnails();

        thumbnailsAdapter = new ThumbnailsAdapter(thumbnails);
        thumbnailsRecyclerView.setAdapter(thumbnailsAdapter);
    }

    private class ThumbnailsAdapter extends RecyclerView.Adapter<ThumbnailsAdapter.ThumbnailViewHolder> implements View.OnClickListener {

        private static final long ANIMATION_DURATION = 350;
        /**
         * Highest position already animated; it starts at -1 so that position 0 animates too.
         */
        public int lastPosition = -1;
        private ArrayList<Thumbnail> thumbnails;

        public ThumbnailsAdapter(ArrayList<Thumbnail> thumbnails) {
            this.thumbnails = thumbnails;
        }

        @Override
        public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_thumbnail, parent, false);
            itemView.setOnClickListener(this);
            return new ThumbnailViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ThumbnailViewHolder holder, int position) {
            Thumbnail thumbnail = thumbnails.get(position);

            holder.thumbnailImageView.setImageBitmap(thumbnail.bitmap);
            holder.pageNumberTextView.setText(getPageNumber(thumbnail.pageNumber));
            holder.bookmarkImageView.setVisibility(BookDatabaseManager.instance().isBookmarkExist(thumbnail.pageNumber) ? View.VISIBLE : View.INVISIBLE);

            // Only the full list is outlined, because there list index equals page number and
            // chosenPageIndex is a list index; other rows are reset to transparent so a recycled
            // view doesn't keep an old outline.
            if (!isBookmarkSelected && thumbnail.pageNumber == thumbnails.get(chosenPageIndex).pageNumber) {
                holder.itemView.setBackgroundResource(R.drawable.border_thumbnail);
            } else {
                holder.itemView.setBackgroundColor(Color.TRANSPARENT);
            }

            setScaleAnimation(holder.itemView, position);
        }

        private String getPageNumber(int pageNumber) {
            return String.valueOf(pageNumber + 1);
        }

        @Override
        public int getItemCount() {
            return thumbnails.size();
        }

        private void setScaleAnimation(View view, int position) {
            // Scrolling back to earlier rows does not replay the animation; each new row grows
            // from its centre over ANIMATION_DURATION milliseconds.
            if (position > lastPosition) {
                ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                anim.setDuration(ANIMATION_DURATION);
                view.startAnimation(anim);
                lastPosition = position;
            }
        }

        @Override
        public void onClick(View v) {
            int position = thumbnailsRecyclerView.getChildLayoutPosition(v);
            // Sends the page number, not the list position; the two differ in bookmark mode.
            int selectedPageNumber = thumbnails.get(position).pageNumber;
            onPageSelected(selectedPageNumber);
        }

        @Override
        public void onViewDetachedFromWindow(ThumbnailViewHolder holder) {
            super.onViewDetachedFromWindow(holder);
            // Stops any running scale animation so a recycled view doesn't carry it into another
            // row.
            holder.clearAnimation();
        }

        public class ThumbnailViewHolder extends RecyclerView.ViewHolder {

            public ImageView thumbnailImageView;
            public ImageView bookmarkImageView;
            public TextView pageNumberTextView;

            public ThumbnailViewHolder(View itemView) {
                super(itemView);

                thumbnailImageView = (ImageView) itemView.findViewById(R.id.image_thumbnail);
                bookmarkImageView = (ImageView) itemView.findViewById(R.id.image_bookmark);
                pageNumberTextView = (TextView) itemView.findViewById(R.id.text_page_number);
            }

            public void clearAnimation() {
                itemView.clearAnimation();
            }
        }
    }

    private void onPageSelected(int selectedPageNumber) {
        Intent result = new Intent();
        result.putExtra(KEY_SELECTED_PAGE_INDEX, selectedPageNumber);
        setResult(RESULT_CODE_THUMBNAIL, result);

        finish();
    }

    /**
     * Builds the launch intent; initSelectedPageIndex reads the index back from it.
     */
    public static Intent getIntent(Context context, int currentPageIndex) {
        Intent result = new Intent(context, ThumbnailsActivity.class);
        result.putExtra(KEY_SELECTED_PAGE_INDEX, currentPageIndex);

        return result;
    }

}
