/*
 * Binds surahs to rows whose title is the surah number followed by its translated name and whose
 * info line names the part holding the surah's first verse; tapping a row sends that verse's index
 * to the interaction listener. updateSuraList replaces the whole list.
 */
package com.developer.quran.ui.components.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.developer.quran.R;

import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.PartPersister;
import my.gardatra.pageview.data.persistors.SurahPersister;

class SurahsAdapter extends RecyclerView.Adapter<SuraIndexViewHolder> {
    private Context mContext;
    private List<Surah> mIndexList;
    private final IndexInteractionListener mItemClickListener;

    SurahsAdapter(List<Surah> indexList, IndexInteractionListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
        this.mIndexList = indexList;
    }

    @Override
    public SuraIndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because binding uses it for language, locale and string lookups, and
        // RecyclerView creates a holder before binding it.
        mContext = parent.getContext();
        return new SuraIndexViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bayan_index_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final SuraIndexViewHolder holder, int position) {
        final Surah indexModel = mIndexList.get(position);
        // Set the UI
        holder.tvTitle.setText(
                String.format(
                        LanguageHelper.getLocale(holder.itemView.getContext()),
                        "%d %s", indexModel.getIndex(),
                        SurahPersister.getTitleTranslation(indexModel, LanguageHelper.getLanguage(mContext).getLanguageCode())
                )
        );

        // The part number comes from the quarter of the first verse, asking PartPersister which
        // part contains that quarter.
        holder.tvInfo.setText(
                String.format(LanguageHelper.getLocale(mContext), "%s %d",
                    mContext.getString(R.string.part),
                    PartPersister.getPartOfQuarter(indexModel.getVerses().get(0).getQuarter().getIndex()).getIndex()
                )
        );

        // Set on click listeners
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Verse verse = mIndexList.get(holder.getAdapterPosition()).getVerses().get(0);
                if (verse != null)
                    mItemClickListener.selectVerse(verse.getIndex());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mIndexList.size();
    }

    void updateSuraList(List<Surah> indexList) {
        // Redraws every row, since the old and new lists are not compared.
        this.mIndexList = indexList;
        this.notifyDataSetChanged();
    }
}
