/*
 * Binds reciter records into RecyclerView rows and shows each title in Arabic. A tap reports the
 * reciter's index through a listener that is set after construction.
 */
package com.developer.quran.ui.components.readers;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.developer.quran.R;

import java.util.List;

import my.gardatra.pageview.data.model.audio_reciters;
import my.gardatra.pageview.data.persistors.ReciterPersister;

public class ReciterAdapter extends RecyclerView.Adapter<ReciterViewHolder> {
    public static final String TAG = "ReciterAdapter";
    /**
     * The caller's list is kept, not copied; a null list yields zero rows.
     */
    List<audio_reciters> mRecitersList;
    /**
     * Stays null until setOnItemClickListener is called, and taps are ignored until then.
     */
    ReciterItemClickListener mReciterItemClickListener;


    public ReciterAdapter(List<audio_reciters> translationList) {
        this.mRecitersList = translationList;
    }

    @Override
    public ReciterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_reader_row, parent, false);
        return new ReciterViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ReciterViewHolder holder, int position) {
       // The index is captured as a final value at bind time, so the click reports the reciter
       // bound to this row; it is boxed to Long when passed on.
       final long readerId= mRecitersList.get(position).getIndex();
        // The title always uses the fixed "ar" language code, not the app's chosen language.
        holder.tvReaderName.setText(ReciterPersister.getReciterTitle(mRecitersList.get(position), "ar"));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener field is read at tap time, so a listener set after binding still
                // receives clicks.
                if (mReciterItemClickListener != null) {
                    mReciterItemClickListener.onItemClick(view,readerId);
                }
            }
        });


    }


    @Override
    public int getItemCount() {

        return mRecitersList == null ? 0 : mRecitersList.size();
    }

    public void setOnItemClickListener(ReciterItemClickListener listener) {
        this.mReciterItemClickListener = listener;
    }

}
