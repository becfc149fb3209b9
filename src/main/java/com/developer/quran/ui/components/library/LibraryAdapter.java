package com.developer.quran.ui.components.library;

import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;

import java.util.List;

/**
 * Adapter for handling the library items in the {@link LibraryActivity}.
 */
class LibraryAdapter extends RecyclerView.Adapter<LibraryItemViewHolder> {

    /**
     * Null means no items: the count is 0, and binds and updates do nothing.
     */
    @Nullable
    private List<LibraryItem> mLibraryItems;
    private InteractionListener mInteractionListener;

    LibraryAdapter(@Nullable final List<LibraryItem> libraryItems, final InteractionListener listener) {
        mLibraryItems = libraryItems;
        mInteractionListener = listener;
    }

    @Override
    public LibraryItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The list or grid layout is chosen when a holder is created, so a preference change needs
        // new holders.
        return new LibraryItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(
                UserPreferences.getInstance(parent.getContext()).isLibraryListLayout() ? R.layout.view_library_item : R.layout.view_library_grid_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final LibraryItemViewHolder holder,
                                 int position) {
        if (mLibraryItems == null) { return; }
        // Reads by the holder's adapter position, not the position argument.
        final LibraryItem libraryItem = mLibraryItems.get(holder.getAdapterPosition());

        holder.setItem(libraryItem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action follows the item state: a downloaded item is selected, a downloading
                // one is cancelled, and any other has its progress reset to 0 and starts
                // downloading.
                if (libraryItem.isDownloaded()) {
                    mInteractionListener.selectItem(libraryItem);
                } else if (libraryItem.isDownloading()){
                    mInteractionListener.cancelItemDownload(libraryItem);
                } else{
                    libraryItem.setProgress(0);
                    mInteractionListener.downloadItem(libraryItem);
                }
                // All rows are refreshed after the clicked item's state changes.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLibraryItems == null ? 0 : mLibraryItems.size();
    }

    /**
     * Refreshes only the first item with a matching id; an unknown id changes nothing.
     */
    void updateItem(String itemId) {
        if (mLibraryItems == null) {
            return;
        }

        for (int i = 0; i < mLibraryItems.size(); i++) {
            LibraryItem item = mLibraryItems.get(i);
            if (item.getItemId().equals(itemId)) {
                notifyItemChanged(i);
                return;
            }
        }
    }

    /**
     * Copies progress from LibraryDownloadManager; items it doesn't hold get -1. The notify runs
     * even when the list is null.
     */
    void updateItems() {
        if (mLibraryItems != null) {
            for (LibraryItem item : mLibraryItems) {
                if (LibraryDownloadManager.getDownloadItem(item.getItemId()) != null){
                    item.setProgress(LibraryDownloadManager.getDownloadItem(item.getItemId()).getProgress());
                }else item.setProgress(-1);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Interface definition for a callback to be invoked when an item in this
     * {@link RecyclerView.Adapter} has been clicked.
     */
    interface InteractionListener {

        /**
         * Called when the item has been selected for use and is ready to be
         * utilized.
         */
        void selectItem(LibraryItem item);
        /**
         * Called when the item in the list is selected for download.
         */
        void downloadItem(LibraryItem item);

        /**
         * Called when the item is already downloading, and having the process cancelled.
         */
        void cancelItemDownload(LibraryItem item);

    }

}
