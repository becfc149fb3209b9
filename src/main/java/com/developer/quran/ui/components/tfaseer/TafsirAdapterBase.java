/*
 * Binds one RecyclerView row per tafseer text and pairs it with the verse at the same index. Each
 * row shows the verse in the Quran font, either its number or a bookmark/favourite/note marker,
 * and the explanation. A surah's first verse also shows the surah header and topic, and the last
 * row shows the page's lessons. A setting picks the gestures: a tap or double tap toggles the bars
 * through the home listener, and a long press reports the verse plus a vertical offset to the
 * static item listener, then rebinds every row. updateList replaces the tafseer texts.
 */
package com.developer.quran.ui.components.tfaseer;

import android.content.Context;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.data.persistor.SettingsPersistor;
import com.developer.quran.ui.viewer.HomeInteractionListener;
import com.developer.quran.utils.VerseSelectionHelper;
import com.developer.quran.utils.ui.ThemeHelper;

import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.PagePersister;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.utils.ui.CustomFont;

public class TafsirAdapterBase  extends RecyclerView.Adapter<TafsirItemViewHolder> {
    /**
     * Explanation texts kept index-aligned with mVerseList. The item count comes from this list,
     * so mVerseList must be at least as long.
     */
    List<String> mTranslation_tafsirList ;
    List<Verse> mVerseList;
    Typeface mQuranTextFont;

    /**
     * Static, so every adapter instance shares one listener, and setting it through any instance
     * replaces it for all of them.
     */
    public static TafsirItemClickListener mItemClickListener;
    /**
     * A pixel size read once from a dimension resource. It is applied with COMPLEX_UNIT_PX so it
     * is not scaled a second time.
     */
    float mQuranTextSize;
    HomeInteractionListener mHomeInteractionListener;
    private FragmentActivity mActivity;


    public TafsirAdapterBase(FragmentActivity activity, List<String> translation_tafsirList, List<Verse> verseList) {
        this.mTranslation_tafsirList =translation_tafsirList;
        mVerseList =verseList;
        mActivity =activity;
        mQuranTextSize = activity.getResources().getDimensionPixelSize(R.dimen.font_normal_x);
        mQuranTextFont = CustomFont.getFontTypeface(activity, "fontCustom/UthmanicHafs1Ver09.otf");

    }
    @NonNull
    @Override
    public TafsirItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The language is applied before inflating so the row's resource strings come out in the
        // chosen language.
        LanguageHelper.applyLanguage(mActivity);
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewtafsir_row , parent, false);
        return new TafsirItemViewHolder( parent.getContext() ,v,false);
    }

    @Override
    public void onBindViewHolder(@NonNull TafsirItemViewHolder holder, int position) {
        // Markers are checked in priority order: bookmark, then favourite, then note. A verse that
        // is both bookmarked and has notes shows only the bookmark. Whenever a marker is shown it
        // replaces the verse number.
        Verse verse = mVerseList.get(holder.getAdapterPosition());
        //Set view for mark
        if (verse.isIsbookmarked()) {
            holder.verseImageMark.setImageResource(ThemeHelper.getDrawableResourceId(holder.itemView.getContext(), R.attr.ic_marker_bookmark, R.drawable.ic_marker_bookmark));
            holder.tvAyaNum.setVisibility(View.INVISIBLE);
        } else if (verse.isIsfavorited()) {
            holder.verseImageMark.setImageResource(ThemeHelper.getDrawableResourceId(holder.itemView.getContext(), R.attr.ic_marker_fav, R.drawable.ic_marker_fav));
            holder.tvAyaNum.setVisibility(View.INVISIBLE);
        }  else if(!TextUtils.isEmpty(verse.getNotes())) {
            holder.verseImageMark.setImageResource(ThemeHelper.getDrawableResourceId(holder.itemView.getContext(), R.attr.ic_marker_note, R.drawable.ic_marker_note));
            holder.tvAyaNum.setVisibility(View.INVISIBLE);
        }  else {
            holder.verseImageMark.setImageDrawable(ThemeHelper.getDrawable(holder.itemView.getContext(), R.attr.ic_marker));
            holder.tvAyaNum.setVisibility(View.VISIBLE);
        }
//set selected verse view
        Verse selectedVerse = VerseSelectionHelper.getSelectedVerse();
        // Selection is matched by verse index rather than object identity, so a different Verse
        // instance for the same verse still gets the highlight colour.
        boolean thisVerseSelected = selectedVerse != null && verse.getIndex() == selectedVerse.getIndex();
        setVerseTextColor(holder.itemView.getContext(), holder.tvAyaText, thisVerseSelected);

        holder.tvAyaText.setText(verse.getTextuthmani());
        holder.tvAyaText.setTypeface(this.mQuranTextFont);
        holder.tvAyaText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mQuranTextSize);

        holder.tvAyaNum.setText(String.format(LanguageHelper.getLocale(mActivity), "%d", verse.getNumberinsurah()));
        //set explanation
        holder.tvTafsir.setText(mTranslation_tafsirList.get(position));
        manageSoraGoalText(holder,verse);
        manageSoraBenefitsText(holder,position,verse);

        // Listeners are reattached on every bind because a recycled holder may now show a
        // different verse, and the listeners capture that verse.
        addClickListeners(holder,verse);

    }

    void addClickListeners(TafsirItemViewHolder holder, Verse verse)
    {

        // This setting chooses between single-tap mode (tap toggles the bars, long press selects)
        // and gesture mode (double tap toggles, long press selects).
        if(SettingsPersistor.isSingleTaPOpenMenus(holder.itemView.getContext()))
        {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mHomeInteractionListener != null)
                        mHomeInteractionListener.toggleBar();

                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(mItemClickListener !=null)
                    {
                        float mOffset =0;
                        // The first verse of a surah shares its row with the header, topic,
                        // explanation and benefits. Their heights are subtracted from the row's
                        // bottom edge. For example, y 100, height 500, explanation 200, header 80,
                        // topic 100 and benefits 0 give 100 + 500 - 380 = 220.
                        if (verse.getNumberinsurah() == 1) {
                            //add offset
                            mOffset = holder.itemView.getY() + holder.itemView.getHeight() - (holder.tvTafsir.getHeight()+holder.relativeLayoutHeader.getHeight()+ holder.tvSoraGoal.getHeight()+holder.tvPageBenfits.getHeight());


                            mItemClickListener.onAyaClick(verse, mOffset);

                        }
                        else
                        {
                            mOffset = holder.itemView.getY();

                            mItemClickListener.onAyaClick(verse, mOffset);

                        }
                        // Rebinding every row lets any selection change made by the listener show
                        // up in the verse text colours.
                        notifyDataSetChanged();
                    }


                    return true;
                }
            });
        }
        else
        {
            holder.itemView.setOnTouchListener(new View.OnTouchListener() {
                // One detector per row listener; it turns the raw touch stream into double-tap and
                // long-press callbacks.
                GestureDetector gestureDetector= new GestureDetector(holder.itemView.getContext(), new GestureDetector.SimpleOnGestureListener() {


                    @Override
                    public boolean onDoubleTap(MotionEvent event) {
                        if (mHomeInteractionListener != null)
                            mHomeInteractionListener.toggleBar();
                        return super.onDoubleTap(event);
                    }

                    @Override
                    public void onLongPress(MotionEvent event) {

                        if(mItemClickListener!=null)
                        {  float mOffset =0;
                            if (verse.getNumberinsurah() == 1) {
                                //add offset
                                mOffset = holder.itemView.getY() + holder.itemView.getHeight() - (holder.tvTafsir.getHeight()+holder.relativeLayoutHeader.getHeight()+ holder.tvSoraGoal.getHeight()+holder.tvPageBenfits.getHeight());

                                mItemClickListener.onAyaClick(verse, mOffset);

                            }
                            else
                            {
                                mOffset = holder.itemView.getY();
                                mItemClickListener.onAyaClick(verse, mOffset);

                            }
                            notifyDataSetChanged();
                        }
                        super.onLongPress(event);
                    }

                });
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    gestureDetector.onTouchEvent(event);
                    // Returning true consumes every event, including ACTION_DOWN. Otherwise the
                    // rest of the gesture would not be delivered and the detector could not
                    // recognise double taps or long presses.
                    return true;
                }
            });
        }





    }
    void manageSoraBenefitsText(TafsirItemViewHolder holder,int  position,Verse verse)
    {
        // Only the last row carries the page lessons. The page is looked up from the verse and the
        // user's moshaf id, and the text is fetched in the current language.
        if (position == mVerseList.size() - 1) {
            String pageLessonstext =PagePersister.getPageLessonsTranslation(PagePersister.getPageOfVerse(verse, UserPreferences.getInstance(holder.itemView.getContext()).getMoshafId()),LanguageHelper.getLanguage(holder.itemView.getContext()).getLanguageCode());
            // The heading and lessons are appended only while the view is empty, so rebinding the
            // same holder does not append a second copy.
            if (TextUtils.isEmpty(holder.tvPageBenfits.getText())) {
                holder.tvPageBenfits.setVisibility(View.VISIBLE);
                //add verse bennifts
                SpannableString ss = new SpannableString( mActivity.getString(R.string.ayat_benfit ));
                ss.setSpan(new StyleSpan(Typeface.BOLD), 0, mActivity.getString(R.string.ayat_benfit).length(), 0);
                holder.tvPageBenfits.append(ss);
                holder.tvPageBenfits.append ("\n" );

                holder.tvPageBenfits.append(pageLessonstext);
                // When there are no lessons the whole view is hidden, even though the bold heading
                // has already been appended.
                if(pageLessonstext.isEmpty()) {
                    holder.tvPageBenfits.setVisibility(View.GONE);
                }
                else {
                    holder.tvPageBenfits.setVisibility(View.VISIBLE);
                }
            }
        } else {
            holder.tvPageBenfits.setVisibility(View.GONE);
        }
    }

    /**
     * 1.set sora  header view
     * 2.set goal of sora
     * @param holder
     * @param verse
     */
    void manageSoraGoalText(TafsirItemViewHolder holder, Verse verse)
    {
        // A number in the surah of 1 marks the surah's first verse, the only row that shows the
        // header and topic.
        if (verse.getNumberinsurah() == 1) {
            holder.relativeLayoutHeader.setVisibility(View.VISIBLE);
            holder.tvSoraGoal.setVisibility(View.VISIBLE);
            SpannableString ss = new SpannableString( mActivity.getString(R.string.sorah_topic));
            ss.setSpan(new StyleSpan(Typeface.BOLD), 0, mActivity.getString(R.string.sorah_topic).length(), 0);
            // The topic text is cleared and rebuilt on every bind, so rebinding never
            // duplicates it. The header title below is set on every bind.
            holder.tvSoraGoal.setText(ss);
            holder.tvSoraGoal.append ("\n" );
            holder.tvSoraGoal.append (SurahPersister.getSurahTopic(verse.getSurah(), LanguageHelper.getLanguage(holder.itemView.getContext()).getLanguageCode()));

            holder.tvSoraHeader.setText(verse.getSurah().getTitleuthmani());
        } else {
            holder.relativeLayoutHeader.setVisibility(View.GONE);
            holder.tvSoraGoal.setVisibility(View.GONE);
        }
    }

    /**
     * A selected verse uses the tafseer selection colour; every other verse uses the normal Quran
     * text colour from the theme.
     */
    protected void setVerseTextColor(Context context, TextView tvVerseText, boolean isSelected) {
        if (isSelected) {
            tvVerseText.setTextColor(ThemeHelper.getColor(context, R.attr.ui_Tafseer_select_color));
        } else
            tvVerseText.setTextColor(ThemeHelper.getColor(context, R.attr.txt_quran_color));

    }

    @Override
    public int getItemCount() {
        // The count follows the tafseer list, so updateList changes how many rows are shown.
        return  mTranslation_tafsirList.size();
    }
    /**
     * Set onclick listener for items
     * @param mItemClickListener TafsirItemClickListener to be set
     */
    public void setOnItemClickListener(final TafsirItemClickListener mItemClickListener) {
        // This assigns the shared static field, not a per-instance one.
        TafsirAdapterBase.mItemClickListener = mItemClickListener;
    }

    /**
     * Set the home listener
     * @param listener HomeInteractionListener to be set
     */
    void setOnHomeListener(HomeInteractionListener listener) {
        mHomeInteractionListener = listener;
    }
    /**
     * Only the tafseer texts are replaced; the verse list stays as it was, so the new list must
     * still line up index by index with the verses. Every row is then rebound.
     */
    public void updateList(List<String> FilteredTafsirList)
    {
        this.mTranslation_tafsirList = FilteredTafsirList;

        this.notifyDataSetChanged();
    }


}
