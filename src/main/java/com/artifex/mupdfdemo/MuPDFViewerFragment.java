/*
 * Opens one PDF with MuPDFCore in onCreate and sets up the shared per-book state: reading
 * direction, the bookmark and note store keyed by the path's hash, encoding, the thumbnail loader,
 * a fresh search holder and the outline. onCreateView then builds a ViewPager of PageViews.
 * getPageAt converts between pager positions and page numbers, which differ right to left. Both
 * swipes and goToPage end in onPageShown, which refreshes the page label, the bookmark icon, the
 * note selection and the thumbnail strip. Results from the thumbnails, outline and search screens,
 * and drags on the strip, all lead to goToPage.
 */
package com.artifex.mupdfdemo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.artifex.mupdfdemo.database.BookDatabaseManager;
import com.artifex.mupdfdemo.database.NoteModel;
import com.artifex.mupdfdemo.managers.EncodingManager;
import com.artifex.mupdfdemo.managers.LanguageDirection;
import com.artifex.mupdfdemo.managers.LanguageManager;
import com.artifex.mupdfdemo.outlines.OutlineActivity;
import com.artifex.mupdfdemo.outlines.OutlineActivityData;
import com.artifex.mupdfdemo.search.SearchActivity;
import com.artifex.mupdfdemo.search.SearchDataHolder;
import com.artifex.mupdfdemo.thumbnails.Thumbnail;
import com.artifex.mupdfdemo.thumbnails.ThumbnailsActivity;
import com.artifex.mupdfdemo.thumbnails.ThumbnailsLoader;
import com.artifex.mupdfdemo.thumbnails.ThumbnailsSliderAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Shows a PDF file one page at a time, paged in the reading direction given, with a strip of
 * thumbnails below. Its toolbar opens the thumbnails, the outline and the search, each returning
 * the page to go to, toggles the bookmark of the page, and starts marking a region of the page for
 * a note. Bookmarks and notes are kept for the file's path.
 */
public class MuPDFViewerFragment extends Fragment implements Toolbar.OnMenuItemClickListener,
        ThumbnailsLoader.OnLoadingListener, ThumbnailsSliderAdapter.OnChangeThumbnailListener,
        PageView.OnPageListener {

    /**
     * Argument keys: getInstance writes them and onCreate reads them back, so a recreated fragment
     * gets the same values.
     */
    private static final String KEY_PATH = "path";
    private static final String KEY_DIRECTION = "direction";
    private static final String KEY_NIGHT_MODE = "night_mode";
    /**
     * Compared against the request code in onActivityResult to tell which screen answered.
     */
    private static final int REQUEST_CODE_OUTLINE = 11;
    private static final int REQUEST_CODE_SEARCH = 12;

    /**
     * Null when the file could not be opened or after onDestroy; onCreateView checks it before
     * building any view.
     */
    private MuPDFCore core;
    private String path;
    private boolean nightMode;
    /**
     * Whether the next drag on the current page marks a note region; setSelectingNote copies it
     * into the pages.
     */
    private boolean selectingNote;
    private Toolbar toolbar;
    private ViewPager pager;
    private TextView pageNumberTextView;
    private View thumbnailsStrip;
    private ImageView stripImageView;
    private ImageView currentThumbnailImageView;
    /**
     * Stays null until every thumbnail is loaded, so onPageShown and onPageUpdated leave the strip
     * alone before that.
     */
    private ThumbnailsSliderAdapter thumbnailsSliderAdapter;

    /**
     * uri is a file uri, a plain path, or content to read through the context. nightMode draws the
     * pages in inverted colours.
     */
    public static MuPDFViewerFragment getInstance(Context context, Uri uri, LanguageDirection direction, boolean nightMode) {
        MuPDFViewerFragment fragment = new MuPDFViewerFragment();
        Bundle arguments = new Bundle();
        // The path is resolved once here, so content is copied at creation and not again when the
        // fragment is recreated from its arguments.
        arguments.putString(KEY_PATH, getFilePath(context, uri));
        arguments.putSerializable(KEY_DIRECTION, direction);
        arguments.putBoolean(KEY_NIGHT_MODE, nightMode);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * MuPDFCore opens files, so content that is no file is copied to the cache first, under a
     * name of its uri.
     */
    private static String getFilePath(Context context, Uri uri) {
        // A uri with no scheme is a plain path, and a file uri already names a file, so neither
        // needs copying.
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // The same uri always maps to the same cache file, which each call overwrites.
        File file = new File(context.getCacheDir(), "pdf_" + uri.toString().hashCode() + ".pdf");
        // A null stream from the resolver fails at the first read inside the try and is handled
        // like any other failed copy.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int count;
            // Copies in 8 KB chunks until read signals the end of the stream.
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException | RuntimeException e) {
            // Removes a partly written copy; the path is returned either way.
            file.delete();
        }
        return file.getPath();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        path = getArguments().getString(KEY_PATH);
        nightMode = getArguments().getBoolean(KEY_NIGHT_MODE);
        try {
            // All the per-book setup below runs only after the file has opened.
            core = new MuPDFCore(path);
        } catch (IOException e) {
            // On failure the activity is finished and core stays null, so onCreateView returns no
            // view and onDestroy has nothing to release.
            Toast.makeText(getContext(), R.string.mupdf_cannot_open, Toast.LENGTH_LONG).show();
            getActivity().finish();
            return;
        }
        // These singletons are read by PageView and by the thumbnails, search and outline screens,
        // so they are set for this book before any page view exists.
        LanguageManager.init((LanguageDirection) getArguments().getSerializable(KEY_DIRECTION));
        BookDatabaseManager.init(path.hashCode());
        EncodingManager.init(path);
        // Drops any loader left by an earlier book before init starts one for this core, with this
        // fragment as its listener.
        ThumbnailsLoader.set(null);
        ThumbnailsLoader.init(getContext().getApplicationContext(), core, this);
        // Clearing it makes the next get() create an empty holder, so no query or results from an
        // earlier book remain.
        SearchDataHolder.set(null);
        OutlineActivityData outlineData = new OutlineActivityData();
        // The outline is read once here; onCreateView uses its length, and the outline screen
        // reads it from OutlineActivityData.
        outlineData.items = core.getOutline();
        OutlineActivityData.set(outlineData);
    }

    @Override
    public void onDestroy() {
        if (core != null) {
            // Releases the core once; nulling it makes a repeated call skip the release.
            core.onDestroy();
            core = null;
        }
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Opening failed in onCreate and the activity is already finishing.
        if (core == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.mupdf_fragment_viewer, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_pdf);
        toolbar.setTitle(new File(path).getName());
        toolbar.inflateMenu(R.menu.mupdf_viewer);
        toolbar.setOnMenuItemClickListener(this);
        // The outline action is shown only when the book has at least one outline entry.
        toolbar.getMenu().findItem(R.id.mupdf_action_outline).setVisible(OutlineActivityData.get().items.length > 0);
        // Thumbnails can be listed once they are all drawn.
        toolbar.getMenu().findItem(R.id.mupdf_action_thumbnails).setEnabled(false);

        pageNumberTextView = (TextView) view.findViewById(R.id.mupdf_page_number);
        thumbnailsStrip = view.findViewById(R.id.mupdf_thumbnails_strip);
        stripImageView = (ImageView) view.findViewById(R.id.mupdf_strip_image);
        currentThumbnailImageView = (ImageView) view.findViewById(R.id.mupdf_strip_current);

        pager = (ViewPager) view.findViewById(R.id.mupdf_pager);
        pager.setAdapter(new PagesAdapter());
        // Turns the selected pager position into a page number, because the two differ right to
        // left.
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(getPageAt(position));
            }
        });
        // Opens at page 0, the last pager position right to left, and sets the label and icons
        // before any swipe.
        goToPage(0);
        return view;
    }

    /**
     * Right to left, the first page is the last position of the pager, so that the next page
     * comes in from the left. The same sum turns a page into its position.
     */
    private int getPageAt(int position) {
        // With 10 pages right to left, page 0 is at position 9 and position 0 shows page 9; left
        // to right, the two are equal.
        return LanguageManager.instance().isRTL() ? core.countPages() - 1 - position : position;
    }

    private int getCurrentPage() {
        return getPageAt(pager.getCurrentItem());
    }

    private void goToPage(int page) {
        // The false argument jumps without a scrolling animation. onPageShown is also called
        // directly, so the label and icons are refreshed even when the position does not change.
        pager.setCurrentItem(getPageAt(page), false);
        onPageShown(page);
    }

    private void onPageShown(int page) {
        // A region can be marked only on the page it was started on, so any change of page cancels
        // selecting.
        setSelectingNote(false);
        // Pages count from 0 but are shown from 1, so page 0 of 12 reads as page 1 of 12.
        pageNumberTextView.setText(getString(R.string.mupdf_page_of, page + 1, core.countPages()));
        toolbar.getMenu().findItem(R.id.mupdf_action_bookmark).setIcon(BookDatabaseManager.instance().isBookmarkExist(page)
                ? R.drawable.ic_bookmark_selected : R.drawable.ic_bookmark_unselected);
        if (thumbnailsSliderAdapter != null) {
            thumbnailsSliderAdapter.setCurrentPageIndex(page);
        }
    }

    private void setSelectingNote(boolean selecting) {
        selectingNote = selecting;
        toolbar.getMenu().findItem(R.id.mupdf_action_note).setIcon(selecting ? R.drawable.ic_add_note_active : R.drawable.ic_add_note);
        // Reaches only the pages the pager currently holds. Each child is the FrameLayout from
        // instantiateItem with its PageView at index 0. Only the current page is turned on, and
        // setSelecting clears any drawn selection on the others.
        for (int i = 0; i < pager.getChildCount(); i++) {
            PageView pageView = (PageView) ((ViewGroup) pager.getChildAt(i)).getChildAt(0);
            pageView.setSelecting(selecting && pageView.getPageNumber() == getCurrentPage());
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns true for every item, so each click counts as handled.
        int id = item.getItemId();
        if (id == R.id.mupdf_action_thumbnails) {
            startActivityForResult(ThumbnailsActivity.getIntent(getContext(), getCurrentPage()), ThumbnailsActivity.REQUEST_CODE_THUMBNAIL);
        } else if (id == R.id.mupdf_action_outline) {
            startActivityForResult(new Intent(getContext(), OutlineActivity.class), REQUEST_CODE_OUTLINE);
        } else if (id == R.id.mupdf_action_search) {
            Intent intent = new Intent(getContext(), SearchActivity.class);
            // The core itself goes into the intent extras for the search screen.
            intent.putExtra("core", core);
            startActivityForResult(intent, REQUEST_CODE_SEARCH);
        } else if (id == R.id.mupdf_action_bookmark) {
            BookDatabaseManager.instance().toggleBookmark(getCurrentPage());
            // Redraws the bookmark icon after the toggle; this also cancels any note selection.
            onPageShown(getCurrentPage());
        } else if (id == R.id.mupdf_action_note) {
            setSelectingNote(!selectingNote);
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ThumbnailsActivity.REQUEST_CODE_THUMBNAIL && resultCode == ThumbnailsActivity.RESULT_CODE_THUMBNAIL) {
            // If the extra is missing, the current page is kept.
            goToPage(data.getIntExtra(ThumbnailsActivity.KEY_SELECTED_PAGE_INDEX, getCurrentPage()));
        } else if (requestCode == REQUEST_CODE_OUTLINE && resultCode >= Activity.RESULT_FIRST_USER) {
            // The outline screen puts the page in the result code as RESULT_FIRST_USER plus the
            // page. RESULT_FIRST_USER is 1, so a code of 4 means page 3; cancel (0) and OK (-1)
            // fall below it and are ignored.
            goToPage(resultCode - Activity.RESULT_FIRST_USER);
        } else if (requestCode == REQUEST_CODE_SEARCH && resultCode == Activity.RESULT_OK) {
            // The search screen leaves its chosen hit in SearchDataHolder, not in the result
            // intent.
            goToPage(SearchDataHolder.get().selectedSearchResult.pageNumber);
        }
    }

    @Override
    public void onLoadFinished(ArrayList<Thumbnail> result) {
        // Loading can finish after the view is gone, and then there is nothing to update.
        if (getView() == null) {
            return;
        }
        // Enables the action disabled in onCreateView, builds the strip from the loaded thumbnails
        // and marks the page now shown.
        toolbar.getMenu().findItem(R.id.mupdf_action_thumbnails).setEnabled(true);
        thumbnailsSliderAdapter = new ThumbnailsSliderAdapter(getContext(), this);
        stripImageView.setImageBitmap(thumbnailsSliderAdapter.getThumbnailsBitmap());
        stripImageView.setOnTouchListener(thumbnailsSliderAdapter);
        thumbnailsStrip.setVisibility(View.VISIBLE);
        thumbnailsSliderAdapter.setCurrentPageIndex(getCurrentPage());
    }

    @Override
    public void onPageUpdated(int page, Bitmap bitmap) {
        // Updates that arrive before loading finishes are ignored; afterwards the strip bitmap is
        // rebuilt and set again.
        if (thumbnailsSliderAdapter != null) {
            thumbnailsSliderAdapter.updateThumbnailsBitmap();
            stripImageView.setImageBitmap(thumbnailsSliderAdapter.getThumbnailsBitmap());
        }
    }

    @Override
    public void onThumbnailChange(float position, int pageIndex, Bitmap bitmap) {
        // position is used as a horizontal offset for the current-thumbnail overlay.
        currentThumbnailImageView.setTranslationX(position);
        currentThumbnailImageView.setImageBitmap(bitmap);
        // Moves only when the page really changes, since every goToPage cancels note selection and
        // refreshes the label.
        if (pageIndex != getCurrentPage()) {
            goToPage(pageIndex);
        }
    }

    @Override
    public void onRegionSelected(PageView pageView, RectF region) {
        setSelectingNote(false);
        // region is in page units. If a note already exists at that region, it is opened for
        // editing instead of creating a second one.
        showNoteDialog(pageView, BookDatabaseManager.instance().getNoteAtRect(region, pageView.getPageNumber()), region);
    }

    @Override
    public void onNoteClicked(PageView pageView, NoteModel noteModel) {
        // A tapped note is edited with no new region.
        showNoteDialog(pageView, noteModel, null);
    }

    /**
     * Edits the note, or writes a new one for the region when noteModel is null; an existing note
     * can also be deleted.
     */
    private void showNoteDialog(final PageView pageView, final NoteModel noteModel, final RectF region) {
        // One dialog for both cases. Save sends whichever of noteModel and region is set, and
        // Delete is offered only for an existing note. After either action, reloadNotes rebuilds
        // the page's note views so the change shows.
        final EditText input = new EditText(getContext());
        input.setHint(R.string.mupdf_note_hint);
        if (noteModel != null) {
            input.setText(noteModel.getContent());
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle(R.string.mupdf_note)
                .setView(input)
                .setPositiveButton(R.string.mupdf_save, (dialog, which) -> {
                    BookDatabaseManager.instance().saveNote(noteModel, pageView.getPageNumber(), region, input.getText().toString());
                    pageView.reloadNotes();
                })
                .setNegativeButton(android.R.string.cancel, null);
        if (noteModel != null) {
            builder.setNeutralButton(R.string.mupdf_delete, (dialog, which) -> {
                BookDatabaseManager.instance().deleteNote(noteModel);
                pageView.reloadNotes();
            });
        }
        builder.show();
    }

    /**
     * Each item is a FrameLayout holding one PageView centred at wrap size, so the PageView sizes
     * itself to fit. setSelectingNote relies on the PageView being child 0.
     */
    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return core.countPages();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            FrameLayout frame = new FrameLayout(container.getContext());
            // Right to left, the positions hold the pages in reverse order.
            PageView pageView = new PageView(container.getContext(), core, getPageAt(position), nightMode, MuPDFViewerFragment.this);
            frame.addView(pageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            container.addView(frame);
            return frame;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the frame also drops its PageView.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the frame itself as the key, so identity is the match.
            return view == object;
        }
    }
}
