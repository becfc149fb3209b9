/*
 * Lists the 30 parts. Each row shows "part N" plus the surah title and verse number where that
 * part starts. The starting verse is looked up as the first verse of the part's first quarter for
 * the user's rewaya. A click reports that verse's index through selectVerse.
 */
package com.developer.quran.ui.components.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.data.persistors.VersePersister;

class PartsAdapter extends RecyclerView.Adapter<SuraIndexViewHolder> {

    private Context mContext;

    private final IndexInteractionListener mItemClickListener;
    /**
     * Fixed count; every row's data is derived from its position alone, with no backing list.
     */
    private static final int PART_COUNT = 30;

    PartsAdapter(IndexInteractionListener indexInteractionListener) {
        mItemClickListener = indexInteractionListener;
    }

    @Override
    public SuraIndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The context is captured on view creation, and binding relies on it being set before the
        // first bind.
        mContext = parent.getContext();
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_bayan_parts_row, parent, false);
        return new SuraIndexViewHolder(v);
    }

    @Override
    public void onBindViewHolder(SuraIndexViewHolder holder, int position) {
        // Rows are one-based in display: position 0 reads "part 1". The format uses the app
        // locale, so digits follow the chosen language.
        holder.tvTitle.setText(String.format(LanguageHelper.getLocale(mContext), "%s %d", mContext.getString(R.string.part), position + 1));


        // Each part spans 8 quarters: position 0 looks up quarter 1, position 1 quarter 9, and
        // position 29 quarter 233.
        final Verse verse = VersePersister.getVerseAtQuarter(position * 8 + 1, UserPreferences.getInstance(mContext).getRewayaId());
        holder.tvInfo.setText(String.format(LanguageHelper.getLocale(holder.itemView.getContext()), "%s %d", SurahPersister.getTitleTranslation(verse.getSurah(), LanguageHelper.getLanguage(mContext).getLanguageCode()),verse.getNumberinsurah()));

        // The click listener is replaced on every bind and captures that bind's verse, so a
        // recycled row reports its current part.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.selectVerse(verse.getIndex());
            }
        });

    }

    @Override
    public int getItemCount() {
        return PART_COUNT;
    }
}
