/*
 * Feeds search results into a RecyclerView with sticky headers, in one of two modes. In text mode,
 * set by the list overload of setSearchList, matching surahs fill positions 0 to S-1 and matching
 * verses follow. In number mode, set by the surah/page/part overload, up to three single rows for
 * a surah, page and part come first in the order kept in suraPagePartHeaders, followed by one row
 * per quarter. Each setter clears the other mode's fields, so only one mode is live. Binding
 * resolves every row to a Verse through the persisters, highlights searchText, and hands that
 * Verse to the click listener.
 */
package com.developer.quran.ui.components.search;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.logic.text.TextUtils;
import com.developer.quran.utils.ui.ThemeHelper;

import java.util.ArrayList;
import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Page;
import my.gardatra.pageview.data.model.Part;
import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.Surah;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.data.persistors.VersePersister;
import my.gardatra.pageview.utils.ui.BitmapHelper;

public class SearchAdapter extends RecyclerView.Adapter<SearchViewHolder> implements StickyHeaderAdapter<SearchHeaderViewHolder> {
    /**
     * Kinds of single rows in number mode; the position of each kind in suraPagePartHeaders is the
     * adapter position of its row.
     */
    enum HeaderType {
        SURAH, PAGE, PART
    }
    /**
     * Index i holds the kind of row shown at position i in number mode; it is empty in text mode,
     * so its size doubles as the count of single rows before the quarter rows.
     */
    private ArrayList<HeaderType> suraPagePartHeaders = new ArrayList<>();

    private Context mContext;
    private List<Verse> mVerseList;
    private List<Surah> mSurahList;
    /**
     * Number-mode quarter rows, placed right after the single rows.
     */
    private List<Quarter> quarters;

    private Part part;
    private Page page;
    private Surah surah;

    private SearchItemClickListener mItemClickListener;
    private String searchText;

    /**
     * Read once from resources in the constructor and passed to getSubStringColored for both surah
     * titles and verse text.
     */
    private boolean mLimitVerseLength;
    
    /**
     * Refreshed from resources on every bind; showVerseInfo reads it to decide whether the verse
     * number goes into the title, so it must be set before that call.
     */
    private boolean hasSeparateVerseNumber;

    public SearchAdapter(Context context, SearchItemClickListener itemClickListener) {
        this.mContext = context;
        this.mItemClickListener = itemClickListener;
        mLimitVerseLength = mContext.getResources().getBoolean(R.bool.limit_search_result_verse_length);
    }

    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        // Inflate the custom layout
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_search_row, parent, false);
        return new SearchViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, int position) {

        Drawable iconBack = null;
        Drawable iconFront = null;
        Verse verse = null;
        
        // These flags are read from the row's resources on every bind rather than cached.
        boolean hasSearchResultIcon = holder.itemView.getContext().getResources().getBoolean(R.bool.has_search_result_icon);
        boolean tintSearchResultIcon = holder.itemView.getContext().getResources().getBoolean(R.bool.tint_search_result_icon);
        
        hasSeparateVerseNumber = holder.itemView.getContext().getResources().getBoolean(R.bool.search_results_has_separate_verse_number);
        
        // Both icons are built only when the flag is on; otherwise they stay null, and the
        // setBackground calls below then clear any background left on a recycled row.
        if(hasSearchResultIcon) {
            holder.imgSearchInfo.setVisibility(View.VISIBLE);
            int tint = ThemeHelper.getColor(mContext, R.attr.tint_search_bullet);

            Bitmap bmpBack = BitmapHelper.getBitmap(mContext, R.drawable.ic_aya_list);
            iconBack = new BitmapDrawable(mContext.getResources(), bmpBack);
            if(tintSearchResultIcon) {
                iconBack = BitmapHelper.tintDrawable(iconBack, tint);
            }

            Bitmap bmpFront = BitmapHelper.getBitmap(mContext, R.drawable.ic_dot);
            iconFront = new BitmapDrawable(mContext.getResources(), bmpFront);
            if(tintSearchResultIcon) {
                iconFront = BitmapHelper.tintDrawable(iconFront, tint);
            }
        } else {
            holder.imgSearchInfo.setVisibility(View.GONE);
        }

        // Every verse lookup below is mapped into the reader's chosen rewaya.
        int rewayaId = UserPreferences.getInstance(mContext).getRewayaId();
        
        // records, from 0 to N => Surah, others => verse
        if (mSurahList != null && position >= 0 && position < mSurahList.size()) {
            // Surah rows have no separate verse number, so the column is hidden even when the
            // layout has it.
            if(holder.tvVerseNumber != null) {
                holder.tvVerseNumber.setVisibility(View.GONE);
            }
            Surah surah = mSurahList.get(position);
            // Formatted as "%d. %s" in the app locale, so surah index 2 gives "2. " followed by
            // its translated title with the matched text coloured.
            holder.tvSoraName.setText(Html.fromHtml(String.format(LanguageHelper.getLocale(mContext), "%d. %s", surah.getIndex(),
                    TextUtils.getSubStringColored(
                            searchText,
                            SurahPersister.getTitleTranslation(surah, LanguageHelper.getLanguage(holder.itemView.getContext()).getLanguageCode()),
                            ThemeHelper.getColor(mContext, R.attr.search_word_highlight),
                            mLimitVerseLength).toString())));
            // No verse text is shown in this row, so the title takes the verse text size instead.
            holder.tvSoraName.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.tvAyaText.getTextSize());

            // The page shown is the page, in the current moshaf, of the surah's first verse; the
            // line is left as it was when that verse is not found.
            Verse firstVerse = SurahPersister.getFirstVerseInSurah(surah.getIndex(), rewayaId);
            if (firstVerse != null) {
                holder.tvPageNum.setText(String.format(LanguageHelper.getLocale(mContext), "%s %d", mContext.getString(R.string.page), PagePersister.getPageOfVerse(firstVerse, UserPreferences.getInstance(mContext).getMoshafId()).getPagenumberinmoshaf()));
            }

            holder.tvAyaText.setVisibility(View.GONE);
            holder.imgSearchInfo.setBackground(iconBack);
            // The verse a click on this row reports is fetched with 1 and the surah index.
            verse = VersePersister.getVerse(rewayaId, 1, surah.getIndex());
        } else if (mSurahList != null && mVerseList != null && position >= mSurahList.size() && position < (mSurahList.size() + mVerseList.size())) {
            // The separate number column appears only when the layout has it and the resource flag
            // asks for it.
            if(holder.tvVerseNumber != null && hasSeparateVerseNumber) {
                holder.tvVerseNumber.setVisibility(View.VISIBLE);
            }
            verse = VersePersister.getVerseInCurrentRewaya(mVerseList.get(position - mSurahList.size()), rewayaId);
            showVerseInfo(holder, verse, true);
            holder.imgSearchInfo.setBackground(iconFront);
        } else if(position >= 0 && position < suraPagePartHeaders.size()){
            if(holder.tvVerseNumber != null) {
                holder.tvVerseNumber.setVisibility(View.GONE);
            }
            switch (this.suraPagePartHeaders.get(position)){
                case SURAH:
                    Surah surah = this.surah;
                    holder.tvSoraName.setText(String.format(LanguageHelper.getLocale(mContext), "%d. %s", surah.getIndex(), SurahPersister.getTitleTranslation(surah, LanguageHelper.getLanguage(mContext).getLanguageCode())));
                    holder.tvSoraName.setTextSize(TypedValue.COMPLEX_UNIT_PX, holder.tvAyaText.getTextSize());

                    Verse firstVerse = SurahPersister.getFirstVerseInSurah(surah.getIndex(), rewayaId);
                    if (firstVerse != null) {
                        holder.tvPageNum.setText(String.format(LanguageHelper.getLocale(mContext), "%s %d", mContext.getString(R.string.page), PagePersister.getPageOfVerse(firstVerse, UserPreferences.getInstance(mContext).getMoshafId()).getPagenumberinmoshaf()));
                    }

                    holder.tvAyaText.setVisibility(View.GONE);
                    holder.imgSearchInfo.setBackground(iconBack);
                    // SURAH is always added first in setSearchList, so position is 0 here and this
                    // picks the surah's first verse.
                    verse = VersePersister.getVerseInCurrentRewaya(surah.getVerses().get(position), rewayaId);
                    break;
                case PAGE:
                    // A page row reports and shows the first verse of that page, without verse
                    // text.
                    verse = VersePersister.getVerseInCurrentRewaya(page.getVerses().get(0), rewayaId);
                    showVerseInfo(holder, verse, false);
                    break;
                case PART:
                    // A part row reports the verse found at the part's first quarter.
                    verse = VersePersister.getVerseInCurrentRewaya(VersePersister.getVerseAtQuarter(part.getQuarters().first().getIndex(), UserPreferences.getInstance(mContext).getRewayaId()), rewayaId);
                    showVerseInfo(holder, verse, false);
                    break;
            }
        } else if (quarters != null && position >= this.suraPagePartHeaders.size()) {
            if(holder.tvVerseNumber != null && hasSeparateVerseNumber) {
                holder.tvVerseNumber.setVisibility(View.VISIBLE);
            }
            verse = VersePersister.getVerseInCurrentRewaya(VersePersister.getVerseAtQuarter(quarters.get(position - this.suraPagePartHeaders.size()).getIndex(), UserPreferences.getInstance(mContext).getRewayaId()), rewayaId);
            showVerseInfo(holder, verse, true);
        }
        
        // Without a verse the row keeps the verse number and click listener it had before being
        // recycled.
        if(verse == null) {
            return;
        }

        // When the number has its own column, showVerseInfo left it out of the title.
        if(hasSeparateVerseNumber && holder.tvVerseNumber != null) {
            holder.tvVerseNumber.setText(String.format(LanguageHelper.getLocale(mContext), "%d", verse.getNumberinsurah()));
        }
        
        // A final copy is needed for the anonymous listener to capture it.
        final Verse finalVerse = verse;

        // If the listener was set, fire the onItemClick method
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener != null) {
                    mItemClickListener.onItemClick(v, finalVerse);
                }
            }
        });
    }

    /**
     * Fills a row from one verse: the surah title, suffixed with " : 7" for verse 7 when there is
     * no separate number column, the page number, and the highlighted verse text when showAyaText
     * is set. With the text shown, the title keeps the holder's default size; without it, the
     * title takes the verse text size. The page is the verse's first moshaf page and falls back to
     * 1 when the verse has none; a null verse leaves the row untouched.
     */
    private void showVerseInfo(SearchViewHolder holder, Verse verse, boolean showAyaText){
        if (verse != null) {
            String verseSurahTitle = SurahPersister.getTitleTranslation(verse.getSurah(), LanguageHelper.getLanguage(mContext).getLanguageCode());
            holder.tvSoraName.setText(hasSeparateVerseNumber
                ? verseSurahTitle
                : String.format(LanguageHelper.getLocale(holder.itemView.getContext()), "%s : %d", verseSurahTitle, verse.getNumberinsurah()));
            holder.tvSoraName.setTextSize(TypedValue.COMPLEX_UNIT_PX, showAyaText ? holder.defaultSoraTextSize : holder.tvAyaText.getTextSize());
            Page page = verse.getMasahef_Pages().isEmpty() ? null : verse.getMasahef_Pages().first();
            holder.tvPageNum.setText(String.format(LanguageHelper.getLocale(holder.itemView.getContext()), "%s %d", mContext.getString(R.string.page), page != null ? page.getPagenumberinmoshaf() : 1));

            if(showAyaText) {
                holder.tvAyaText.setVisibility(View.VISIBLE);
                holder.tvAyaText.setText(Html.fromHtml(TextUtils.getSubStringColored(
                        searchText,
                        verse.getCleantext(),
                        ThemeHelper.getColor(mContext, R.attr.search_word_highlight),
                        mLimitVerseLength).toString()));
            } else {
                holder.tvAyaText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * In number mode the three single rows add exactly suraPagePartHeaders.size(), so a surah and
     * a page plus 4 quarters give 6; in text mode surahs plus verses, such as 3 and 5, give 8.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        if(surah != null) count++;
        if(part != null) count++;
        if(page != null) count++;
        if (quarters != null) count += quarters.size();
        if(mVerseList != null) count += mVerseList.size();
        if(mSurahList != null) count += mSurahList.size();
        return count;
    }

    /**
     * Rows with equal ids share one sticky header. In number mode each single row gets its own id
     * 0, 1 or 2, and all quarter rows share the next id. In text mode the header list is empty, so
     * surah rows give position / S + 1 = 1 and verse rows give position / (S + V) = 0; with 3
     * surahs and 5 verses, positions 0–2 map to 1 and 3–7 to 0.
     */
    @Override
    public long getHeaderId(int position) {
        if(position >= 0 && position < suraPagePartHeaders.size()){
            return position;
        }else if(quarters != null && position >= suraPagePartHeaders.size() && position < quarters.size() + suraPagePartHeaders.size()) {
            return suraPagePartHeaders.size();
        } else if(mSurahList != null && position >= suraPagePartHeaders.size() && position < mSurahList.size()) {
            return position / mSurahList.size() + 1;
        } else if(mSurahList != null && mVerseList != null && position >= mSurahList.size() && position < mSurahList.size() + mVerseList.size()) {
            return position / (mVerseList.size() + mSurahList.size());
        } else {
            return 0;
        }
    }

    @Override
    public SearchHeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.header_search_item, parent, false);
        return new SearchHeaderViewHolder(view);
    }

    /**
     * Picks the label with the same position ranges as getHeaderId. The number-mode labels parse
     * searchText with Integer.valueOf, so that mode expects searchText to be a plain integer.
     */
    @Override
    public void onBindHeaderViewHolder(SearchHeaderViewHolder viewHolder, int position) {
        if(position >= 0 && position < suraPagePartHeaders.size()) {
            switch (suraPagePartHeaders.get(position)){
                case SURAH:
                    viewHolder.header.setText(String.format(LanguageHelper.getLocale(mContext), "%s %d",
                            mContext.getString(R.string.header_surah), Integer.valueOf(searchText)));
                    break;
                case PAGE:
                    viewHolder.header.setText(String.format(LanguageHelper.getLocale(mContext), "%s %d",
                            mContext.getString(R.string.header_page), Integer.valueOf(searchText)));
                    break;
                case PART:
                    viewHolder.header.setText(String.format(LanguageHelper.getLocale(mContext), "%s %d",
                            mContext.getString(R.string.header_part), Integer.valueOf(searchText)));
                    break;

            }
        }else if (quarters != null && position > suraPagePartHeaders.size() - 1 && position < suraPagePartHeaders.size() + quarters.size()) {
            // Shows the label, the searched number and the quarter count in brackets; for 8
            // quarters the bracket reads "(8)".
            viewHolder.header.setText(String.format(LanguageHelper.getLocale(mContext), "%s %d (%d)",
                    mContext.getString(R.string.header_hizb), Integer.valueOf(searchText), quarters.size()));
        } else if (mSurahList != null && position >= 0 && position < mSurahList.size()) {
            // The surah group label carries the number of matching surahs.
            viewHolder.header.setText(String.format(LanguageHelper.getLocale(mContext), "%s (%d)",
                    mContext.getString(R.string.elsoar),
                    mSurahList.size()));
        } else if (mSurahList != null && mVerseList != null && position >= mSurahList.size() && position < (mSurahList.size() + mVerseList.size())) {
            // The verse group label carries the number of matching verses.
            viewHolder.header.setText(String.format(LanguageHelper.getLocale(mContext), "%s (%d)",
                    mContext.getString(R.string.Ayat),
                    mVerseList.size()));
        }
    }

    /**
     * Switches to text mode: number-mode fields and headers are cleared so counts, ids and binds
     * see only the two lists. No change notification is sent here, so the caller must notify the
     * adapter.
     */
    public void setSearchList(String searchText, List<Verse> verseList, List<Surah> surahList) {
        this.mVerseList = verseList;
        this.mSurahList = surahList;
        this.searchText = searchText;
        
        this.surah = null;
        this.part = null;
        this.page = null;
        this.quarters = null;
        
        this.suraPagePartHeaders.clear();
    }

    /**
     * Switches to number mode. The header list is rebuilt in the fixed order surah, page, part,
     * skipping nulls, so with no surah the page row becomes position 0. The text-mode lists are
     * nulled so only these fields count.
     */
    public void setSearchList(String searchText, Surah surah, Page page, Part part, List<Quarter> quarters) {

        this.suraPagePartHeaders.clear();

        this.surah = surah; if(this.surah != null) this.suraPagePartHeaders.add(HeaderType.SURAH);
        this.page = page; if(this.page != null) this.suraPagePartHeaders.add(HeaderType.PAGE);
        this.part = part; if(this.part != null) this.suraPagePartHeaders.add(HeaderType.PART);

        this.quarters = quarters;
        this.searchText = searchText;

        this.mVerseList = null;
        this.mSurahList = null;
    }

}
