/*
 * Shows local audio track files with their download progress in a RecyclerView. Each row is bound
 * through the view holder, with a callback for the cancel dialog and the popup menu. Row taps go
 * to an optional ReciteClickListener. The list passed in is kept and changed in place:
 * updateTrackProgress adds a new track and re-sorts by track index, or refreshes an existing row,
 * and removeItem deletes a row with a removal animation. Membership checks rely on LocalTrackFile
 * equality through contains and indexOf.
 */
package com.developer.quran.ui.components.readers.download;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.developer.quran.R;
import com.developer.quran.logic.player.LocalTrackFile;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DownloadedFilesAdapter extends RecyclerView.Adapter<DownloadedFilesViewHolder> {
    private final DownloadedFileCallback mDownloadCallback;
    /**
     * The caller's list is stored and changed directly by updateTrackProgress and removeItem.
     */
    private final List<LocalTrackFile> mTrackList;
    Context mContext;
    @Nullable
    private ReciteClickListener reciteClickListener;

    public DownloadedFilesAdapter(Context context, List<LocalTrackFile> trackList,
                                  DownloadedFileCallback downloadedFileCallback,
                                  @Nullable ReciteClickListener clickListener) {
        this.mContext = context;
        this.mTrackList = trackList;
        this.mDownloadCallback = downloadedFileCallback;
        this.reciteClickListener = clickListener;
    }

    @Override
    public DownloadedFilesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_download_file_row, parent, false);
        return new DownloadedFilesViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(DownloadedFilesViewHolder holder, int position) {
        final LocalTrackFile trackFile = mTrackList.get(holder.getAdapterPosition());
        // Progress is cast to int, so any fractional part is dropped; for example, 42.9 shows as
        // 42.
        holder.setProgress((int) trackFile.getProgress());
        holder.set(holder.itemView.getContext(), trackFile, mDownloadCallback);
        // trackFile is captured as a final value, so a tap reports the track bound to this row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reciteClickListener != null) {
                    reciteClickListener.clicked(trackFile);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return mTrackList == null ? 0 : mTrackList.size();
    }

    public int getItemPosition(LocalTrackFile downloadedFile) {

        // Returns -1 when the file is not in the list.
        return mTrackList.indexOf(downloadedFile);
    }


    void updateTrackProgress(LocalTrackFile trackFile) {
        // A new track is appended and then sorted, which can shift other rows, so the whole list
        // is refreshed instead of notifying a single insertion.
        if (!mTrackList.contains(trackFile)) {
            mTrackList.add(trackFile);
            Collections.sort(mTrackList, new Comparator<LocalTrackFile>() {
                @Override
                public int compare(LocalTrackFile one, LocalTrackFile other) {
                    // Sorts in ascending order of track index; for example, indexes 3 and 7 give
                    // -4, so track 3 comes first.
                    return (int) one.getTrack().getIndex() - (int) other.getTrack().getIndex();
                }
            });
            notifyDataSetChanged();
        } else {
            // An existing track only rebinds its own row, which updates its progress.
            notifyItemChanged(mTrackList.indexOf(trackFile));
        }
    }

    void removeItem(LocalTrackFile trackFile) {
        // -1 marks a file that is not in the list; in that case nothing is removed and no
        // notification is sent.
        int position = -1;
        if (mTrackList.contains(trackFile)) {
            position = mTrackList.indexOf(trackFile);
            mTrackList.remove(trackFile);
        }
        // This log line reads the track and sura even when the file was not found, so trackFile
        // must carry both.
        Log.d("DownloadAdapter", "delete>> " + trackFile.getProgress() + ", sura:" +
                trackFile.getTrack().getSura().getIndex());
        if (position > -1) {
            notifyItemRemoved(position);
        }
    }

    /**
     * Implemented by the host to show a cancel dialog or a popup menu for a file row; the adapter
     * hands it to each view holder.
     */
    public interface DownloadedFileCallback {

        void showCancelDialog(LocalTrackFile file);

        void showPopupMenu(LocalTrackFile file, View view);
    }
}
