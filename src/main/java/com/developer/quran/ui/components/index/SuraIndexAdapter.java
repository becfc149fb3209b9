/*
 * Binds surahs to index rows that show the surah number, its title in the app language and the
 * page of its first verse in the user's moshaf, and passes that verse's index to the interaction
 * listener when a row is tapped. As a StickyHeaderAdapter it gives each row a header id, the
 * quarter index of the surah's header page, and titles each header with that quarter's translated
 * name.
 */
package com.developer.quran.ui.components.index;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;

import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.SurahHeader;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.QuarterPersister;
import my.gardatra.pageview.data.persistors.SurahPersister;

class SuraIndexAdapter extends RecyclerView.Adapter<IndexViewHolder> implements StickyHeaderAdapter {
    private Context mContext;
    private List<Surah> mIndexList;
    private final IndexInteractionListener mItemClickListener;

    SuraIndexAdapter(List<Surah> indexList, IndexInteractionListener itemClickListener) {
        this.mIndexList = indexList;
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public IndexViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_index_row, parent, false);
        // Stored because the private helpers and the header callbacks have no row view of their
        // own to read resources, preferences or the language from.
        mContext = parent.getContext();
        return new IndexViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final IndexViewHolder holder, int position) {
        final Surah indexModel = mIndexList.get(position);
        // Set the UI
        holder.tvSoraId.setText(String.format(
            LanguageHelper.getLocale(holder.itemView.getContext()), "%d",
                indexModel.getIndex()));

        holder.tvSoraName.setText(getSuraTitle(indexModel));
        // %2s pads the page label to at least two characters and %5d right-aligns the number in
        // five, e.g. label "p" and page 3 give " p     3".
        holder.tvPageNum.setText(
                String.format(LanguageHelper.getLocale(holder.itemView.getContext()), "%2s %5d",
                        mContext != null ? mContext.getString(R.string.page) : "",
                            getStartingPageNumber(indexModel))
        );

        // Set on click listeners
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the adapter position at click time rather than the bound one, so the
                // opened verse, the surah's first, matches the row even after the list has
                // shifted.
                Verse verse = mIndexList.get(holder.getAdapterPosition()).getVerses().get(0);
                if (verse != null)
                    mItemClickListener.selectVerse(verse.getIndex());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mIndexList == null ? 0 : mIndexList.size();
    }

    @Override
    public long getHeaderId(int position) {
        if (mContext.getResources().getBoolean(R.bool.HAS_ELHAMD_INDEX)) {
            return -1;   // Means this type does not have a header, set -1 to hide the header
        }

        // Rows from position 77 on all get header id 30 without a lookup; earlier rows use the
        // quarter index of their surah's header page, and rows sharing an id share one header.
        if (position < 77)
            return getStartingPart(mIndexList.get(position), UserPreferences.getInstance(mContext).getMoshafId());
        else
            return 30;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.index_part_header, parent, false);
        return new RecyclerView.ViewHolder(view) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Set the UI
        String title = "";

        try {
            // When no header exists for this surah in the current moshaf the method returns
            // without setting text, so the view keeps whatever it showed before.
            SurahHeader surahHeader = SurahPersister.getHeader(mIndexList.get(position), UserPreferences.getInstance(mContext).getMoshafId());
            if (surahHeader == null) {
                Log.e(SuraIndexAdapter.class.getSimpleName(), "surah header not found!");
                return;
            }

            title = getPartTitle(surahHeader.getPage().getQuarter());
        }
        catch (RuntimeException e) {
            e.printStackTrace();
            // Any runtime failure in the lookup falls back to the one-based position as the title,
            // e.g. position 4 shows 5.
            title = String.format(
                    LanguageHelper.getLocale(holder.itemView.getContext()), "%d", position+1);
        }

        ((TextView) holder.itemView).setText(title);
    }

    private String getSuraTitle(Surah sura) {
        // Picks the first title translation whose language ISO code equals the app's current
        // language code.
        return sura.getTitletranslations().where().equalTo("lang.iso", LanguageHelper.getLanguage(mContext).getLanguageCode()).findFirst().getTranslation();
    }

    private int getStartingPageNumber(Surah sura) {
        return (int) PagePersister.getPageOfVerse(sura.getVerses().get(0), UserPreferences.getInstance(mContext).getMoshafId()).getPagenumberinmoshaf();
    }

    private long getStartingPart(Surah sura, int moshafId) {
        SurahHeader surahHeader = SurahPersister.getHeader(sura, moshafId);

        // -1 is the same no-header id that getHeaderId returns, so a surah without a header record
        // gets no sticky header.
        if (surahHeader == null)
            return -1;

        return surahHeader.getPage().getQuarter().getIndex();
    }

    private int getSoraCountAyat(Surah sura) {
        return sura.getVerses().size();
    }

    private String getPartTitle(Quarter quarter) {
        return String.format(
                LanguageHelper.getLocale(mContext),
                "%s",
                QuarterPersister.getTitleTranslation(quarter, LanguageHelper.getLanguage(mContext).getLanguageCode()));
    }

    /**
     * Only replaces the backing list; unlike SurahsAdapter.updateSuraList it sends no change
     * notification, so the caller has to refresh the RecyclerView.
     */
    public void filterSuraList(List<Surah> filteredList) {
        mIndexList = filteredList;
    }
}
