/*
 * Shows one reciter's audio_tracks as rows holding the sura number with its translated title and
 * the sura's part number, and sends taps to QuranPlayerInteractionListener.playTrack. On each
 * bind, the listener's isPlayingTrack decides whether the sound icon shows and, when highlighting
 * is on, which text colour is used. Rows are striped by position only when alternate colours are
 * on, and both flags are fixed when the adapter is built.
 */
package com.developer.quran.ui.components.quranPlayer;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.utils.ui.ThemeHelper;

import java.util.ArrayList;
import java.util.List;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.audio_tracks;
import my.gardatra.pageview.data.persistors.SurahPersister;
import my.gardatra.pageview.utils.ui.CustomFont;

class ReciterTracksAdapter extends RecyclerView.Adapter<ReciterTracksAdapter.ReciterListViewHolder> {
    private List<audio_tracks> mReciterTracks = new ArrayList<>();
    private final QuranPlayerInteractionListener mReadersInteractionListener;
    private boolean mAlternateRowColor;
    private final boolean mHighlightCurrent;

    ReciterTracksAdapter(List<audio_tracks> sessionList, QuranPlayerInteractionListener readersInteractionListener, boolean alternateRowColor, boolean highlightCurrent) {
        mReciterTracks = sessionList;
        mReadersInteractionListener = readersInteractionListener;
        mAlternateRowColor = alternateRowColor;
        mHighlightCurrent = highlightCurrent;
    }

    @Override
    public ReciterListViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_reciter_track_item, viewGroup, false);
        return new ReciterListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReciterListViewHolder viewHolder, int i) {
        // The track is final so the click callback below plays the track bound here.
        final audio_tracks track = mReciterTracks.get(viewHolder.getAdapterPosition());
        // Even positions get bg_menu_item1 and odd ones bg_menu_item2, so rows 0 and 2 share one
        // colour and rows 1 and 3 the other; with the flag off the layout's background is never
        // touched.
        if (mAlternateRowColor)
            viewHolder.itemView.setBackgroundColor(ThemeHelper.getColor(viewHolder.mContext, viewHolder.getAdapterPosition() % 2 == 0 ? R.attr.bg_menu_item1 : R.attr.bg_menu_item2));
        // Playing state is read from the listener only at bind time, so a row shows a new state
        // only once it is rebound, as ReciterTracksFragment.refreshTracks does.
        viewHolder.setItem(track, mReadersInteractionListener.isPlayingTrack(track), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mReadersInteractionListener.playTrack(track);
            }
        });
    }


    @Override
    public int getItemCount() {
        // Unlike ReciterAdapter there is no null check, so the list given to the constructor must
        // be non-null.
        return mReciterTracks.size();
    }

    class ReciterListViewHolder extends RecyclerView.ViewHolder {
        private final TextView suraNameTextiew;
        private final TextView partNumberTextiew;
        private ImageView soundIcon;
        /**
         * Field initialisers run after super has set itemView, so the language code is read once
         * per holder, and a holder created earlier keeps its code.
         */
        private String languageCode = LanguageHelper.getLanguage(itemView.getContext()).getLanguageCode();
        private Context mContext;

        ReciterListViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            soundIcon = (ImageView) itemView.findViewById(R.id.iv_soundIcon);
            CustomFont.setFont(itemView.getContext(), itemView, "fontCustom/NeoSansArabic.ttf");
            suraNameTextiew = (TextView) itemView.findViewById(R.id.tv_suraName);
            partNumberTextiew = (TextView) itemView.findViewById(R.id.tv_partNumber);
        }

        void setItem(audio_tracks item, boolean isPlaying, View.OnClickListener onClickListener) {
            itemView.setOnClickListener(onClickListener);
            soundIcon.setVisibility(isPlaying ? View.VISIBLE : View.INVISIBLE);
            // Uses the app locale, which also decides the digits; for sura index 2 the text is "2-
            // " followed by the title in languageCode.
            suraNameTextiew.setText(String.format(LanguageHelper.getLocale(itemView.getContext()),"%d- %s", item.getSura().getIndex(), SurahPersister.getTitleTranslation(item.getSura(), languageCode)));
            partNumberTextiew.setText(String.format(LanguageHelper.getLocale(itemView.getContext()),"%d", SurahPersister.getSuraPartNumber(item.getSura())));
            // With highlighting off, text colours are never set here, so the layout's own colours
            // stay.
            if (mHighlightCurrent) {
                suraNameTextiew.setTextColor(ThemeHelper.getColor(mContext, isPlaying ? R.attr.fg_menu_active : R.attr.fg_menu));
                partNumberTextiew.setTextColor(ThemeHelper.getColor(mContext, isPlaying ? R.attr.fg_menu_active : R.attr.fg_menu));
            }
        }
    }
}
