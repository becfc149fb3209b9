/*
 * Lists 240 quarters, grouped under sticky headers of 8 rows each. A row's icon, title and
 * background come from its place inside a group of four. Its hizb number, surah name (in a QCF
 * font) and optional verse text come from persisters keyed by the one-based quarter index position
 * + 1. A click looks up the quarter's first verse, stores it through VerseSelectionHelper and
 * reports its index.
 */
package com.developer.quran.ui.components.index;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.utils.VerseSelectionHelper;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.HizbPersister;
import my.gardatra.pageview.data.persistors.PartPersister;
import my.gardatra.pageview.data.persistors.QuarterPersister;
import my.gardatra.pageview.data.persistors.VersePersister;
import my.gardatra.pageview.utils.ui.CustomFont;

class QuarterIndexAdapter extends RecyclerView.Adapter implements StickyHeaderAdapter {

    private final Context context;
    private IndexInteractionListener mItemClickListener;
    /**
     * 240 rows at 8 per header gives header ids 1 to 30.
     */
    private static final int QUARTERS_COUNT = 240;

    QuarterIndexAdapter(Context context, IndexInteractionListener indexInteractionListener) {
        this.context = context;
        mItemClickListener = indexInteractionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_quarter_index_row, parent, false);

        // ViewHolder is abstract, so an empty anonymous subclass is used; child views are found
        // again on every bind instead of being cached.
        return new RecyclerView.ViewHolder(v) {

        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        TextView row_quarter_sura = holder.itemView.findViewById(R.id.row_quarter_sura);

        Quarter quarter = QuarterPersister.getQuarter(position + 1);
        TextView row_quarter_title = holder.itemView.findViewById(R.id.row_quarter_title);

        row_quarter_title.setText(getQuarterTitle(context, position));
        row_quarter_title.setCompoundDrawablesRelativeWithIntrinsicBounds(getQuarterDrawable(position), null, null, null);

        // A value of 0 marks the first quarter of each group of four, which gets the light shade
        // background.
        if(getHizbQuarter(position) == 0)
            holder.itemView.setBackgroundColor(ThemeHelper.getColor(context, R.attr.ui_lightshade_color));
        else
            holder.itemView.setBackgroundColor(ThemeHelper.getColor(context, R.attr.txt_default_color));

        ((TextView)holder.itemView.findViewById(R.id.row_quarter_number)).setText(getHizbNumber(quarter));
        row_quarter_sura.setText(getSuraName(quarter));

        // The HAS_ELHAMD_INDEX boolean resource hides the verse text row entirely instead of
        // filling it.
        if(context.getResources().getBoolean(R.bool.HAS_ELHAMD_INDEX)) {
            holder.itemView.findViewById(R.id.row_quarter_ayah).setVisibility(View.GONE);
        } else {
            ((TextView)holder.itemView.findViewById(R.id.row_quarter_ayah)).setText(getAyaText(quarter));
        }
        row_quarter_sura.setTypeface(CustomFont.getFontTypeface(context, "fontCustom/QCF-BSML.TTF"));

        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The position is read when the click happens, so the row's current adapter
                // position decides which quarter's first verse is selected.
                final Verse lastVerse = VersePersister.getVerseAtQuarter(holder.getAdapterPosition() + 1, UserPreferences.getInstance(context).getRewayaId());
                VerseSelectionHelper.setSelectedVerse(lastVerse);
                mItemClickListener.selectVerse(lastVerse.getIndex());

            }
        });


    }

    private Drawable getQuarterDrawable(int position) {

        int res;

        // Fraction 0 falls to the default full hizb icon; 25, 50 and 75 pick the partial icons.
        switch (getHizbQuarter(position)) {
            case 25:
                res = R.drawable.ic_hezb_quarter;
                break;
            case 50:
                res = R.drawable.ic_hezb_half;
                break;
            case 75:
                res = R.drawable.ic_hezb_3quarters;
                break;
            default:
                res = R.drawable.ic_hezb;
        }

        return ContextCompat.getDrawable(context, res);

    }

    /**
     * Returns the fractional part of position / 4 as a percentage. Example: position 5 gives 1.25,
     * so 25; 6 gives 50; 7 gives 75; 4 gives 0. These quarters are exact in float, so the int cast
     * does not round down wrongly.
     */
    private int getHizbQuarter(int position) {
        float xx = position / 4f;
        int yy = (int) (xx);
        return (int) ((xx - yy) * 100f);
    }


    @Override
    public long getHeaderId(int position) {

        // Header Id is one based
        return (position / 8) + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.index_part_header, parent, false);
        return new RecyclerView.ViewHolder(v) {};
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((TextView)holder.itemView).setText(getPartTitle(QuarterPersister.getQuarter(position + 1)));
    }


    @Override
    public int getItemCount() {
        return QUARTERS_COUNT;
    }



    private String getQuarterTitle(Context context, int position) {

        String title = "";
        // For fraction 0 the title stays empty before being formatted into qurter_number.
        switch (getHizbQuarter(position)) {
            case 25:
                title = context.getString(R.string.hizb_quarter);
                break;
            case 50:
                title = context.getString(R.string.hizb_half);
                break;
            case 75:
                title = context.getString(R.string.hizb_three_quarters);
                break;
        }

        return String.format(LanguageHelper.getLocale(context) , context.getString(R.string.qurter_number), title);
    }

    private String getHizbNumber(Quarter quarter){
        // The hizb number comes from the index of the hizb that HizbPersister reports for this
        // quarter, formatted in the app locale.
        return String.format(LanguageHelper.getLocale(context) , "%d", HizbPersister.getHizbOfQuarter(quarter.getIndex()).getIndex());
    }

    private String getSuraName(Quarter quarter){
        // The surah shown is the one containing the quarter's first verse under the user's rewaya.
        return VersePersister.getVerseAtQuarter(quarter.getIndex(), UserPreferences.getInstance(context).getRewayaId()).getSurah().getTitleuthmani();
    }

    private String getAyaText(Quarter quarter){
        return VersePersister.getVerseAtQuarter(quarter.getIndex(), UserPreferences.getInstance(context).getRewayaId()).getCleantext();
    }

    private String getPartTitle(Quarter quarter) {
        // The header text is the title of the part containing the quarter, translated into the
        // current app language code.
        return PartPersister.getPartTitleTranslation(PartPersister.getPartOfQuarter(quarter.getIndex()), LanguageHelper.getLanguage(context).getLanguageCode());
    }

}
