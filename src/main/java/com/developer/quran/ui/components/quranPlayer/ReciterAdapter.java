/*
 * Binds a list of audio_reciters into RecyclerView rows inflated from view_player_reciter_row,
 * each held by a ReciterViewHolder. When a row is tapped, the adapter passes that reciter's index
 * to the listener given to setOnItemClickListener, if one is set. updateRecitersList swaps the
 * backing list and asks every row to be redrawn.
 */
package com.developer.quran.ui.components.quranPlayer;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.developer.quran.R;

import java.util.List;

import my.gardatra.pageview.data.model.audio_reciters;

public class ReciterAdapter extends RecyclerView.Adapter<ReciterViewHolder> {
    public static final String TAG = "ReciterAdapter";
    private List<audio_reciters> mRecitersList;
    private ReciterItemClickListener mReciterItemClickListener;


    ReciterAdapter(List<audio_reciters> _data) {
        mRecitersList = _data;
    }


    @Override
    public ReciterViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_player_reciter_row, viewGroup, false);
        return new ReciterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReciterViewHolder viewHolder, int i) {
        // The click callback captures readerId from getIndex at bind time, so a rebind after
        // updateRecitersList is what gives a row its new id.
        audio_reciters reciter = mRecitersList.get(viewHolder.getAdapterPosition());
        final long readerId = reciter.getIndex();
        viewHolder.setItem(reciter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before any listener is set are dropped instead of failing.
                if (mReciterItemClickListener != null)
                    mReciterItemClickListener.onItemClick(v, readerId);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can also be built or updated with null.
        return mRecitersList == null ? 0 : mRecitersList.size();
    }

    public void setOnItemClickListener(ReciterItemClickListener onItemClickListener) {
        mReciterItemClickListener = onItemClickListener;
    }

    public void updateRecitersList(List<audio_reciters> recitersList) {
        mRecitersList = recitersList;
        notifyDataSetChanged();

    }

}
