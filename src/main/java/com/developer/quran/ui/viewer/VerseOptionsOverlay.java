/*
 * Base for the verse options overlay. The constructor inflates the options layout once and routes
 * clicks on every option, and on the background, to a single onClick. show records the chosen
 * verse's index; subclasses decide how the view is presented and dismissed. Each option forwards
 * that index to the HomeInteractionListener, which is the context itself. Play also sets the
 * starting verse on the sound service and picks a reciter, falling back to a default reciter and
 * saving it when none is stored.
 */
package com.developer.quran.ui.viewer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.logic.player.SoundBackgroundService;
import com.developer.quran.ui.viewer.fragments.OverlayBarsFragment;

import my.gardatra.pageview.data.ApiPreferences;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.ReciterPersister;
import my.gardatra.pageview.data.persistors.VersePersister;

public abstract class VerseOptionsOverlay implements View.OnClickListener {

    protected HomeInteractionListener mInteractionListener;
    private long selectedVerseIndex;
    private Context mContext;

    private final View contentView;
    private final TextView noteVerseText;
    private final TextView bookmarkVerseText;
    private final TextView favouriteVerseText;

    @SuppressLint("InflateParams")
    public VerseOptionsOverlay(Context context) {
        mContext = context;
        // The context must implement HomeInteractionListener or this cast throws
        // ClassCastException.
        mInteractionListener = (HomeInteractionListener) mContext;
        // Inflated without a parent because a subclass places the view into its own container, as
        // VerseOptionsWindow does with its dialog.
        contentView = LayoutInflater.from(mContext).inflate(
                R.layout.fragment_viewer_verse_options, null, false);
        bookmarkVerseText = (TextView) contentView.findViewById(R.id.optionAddVerseBookmark);
        bookmarkVerseText.setOnClickListener(this);
        favouriteVerseText = (TextView) contentView.findViewById(R.id.optionAddVerseToFavourite);
        favouriteVerseText.setOnClickListener(this);
        noteVerseText = (TextView) contentView.findViewById(R.id.optionAddNote);
        noteVerseText.setOnClickListener(this);
        contentView.findViewById(R.id.optionPlay).setOnClickListener(this);
        contentView.findViewById(R.id.optionTafseer).setOnClickListener(this);
        contentView.findViewById(R.id.optionTranslation).setOnClickListener(this);
        contentView.findViewById(R.id.optionShare).setOnClickListener(this);
        // The background has no case of its own in onClick, so a tap on it falls to the default
        // branch and dismisses the overlay.
        contentView.findViewById(R.id.viewBackground).setOnClickListener(this);
    }

    protected View getContentView() {
        return contentView;
    }

    protected void setBookmarkTextColor(int fg_verse_options) {
        bookmarkVerseText.setTextColor(fg_verse_options);
    }

    protected void setFavouriteTextColor(int fg_verse_options_active) {
        favouriteVerseText.setTextColor(fg_verse_options_active);
    }

    protected void setNoteTextColor(int fg_verse_options_active) {
        noteVerseText.setTextColor(fg_verse_options_active);
    }

    /**
     * Subclasses must call this first so the option handlers act on this verse; it only stores the
     * index.
     */
    public void show(Verse verse, int clickX) {
        selectedVerseIndex = verse.getIndex();
    }

    public abstract void dismiss();

    public abstract boolean isPopup();

    public long getVerseIndex() {
        return selectedVerseIndex;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.optionPlay:
                if (mInteractionListener != null) {
                    // The service is told the starting verse before playFrom is called with the
                    // same index.
                    SoundBackgroundService.setPlayFromVerse(VersePersister.getVerse(selectedVerseIndex));
                    long recite = ApiPreferences.getInstance(mContext).getLong(OverlayBarsFragment.ReciterID);
                    // A stored value of 0 means no reciter has been chosen yet.
                    if (recite == 0) {
                        // No reciter chosen yet: fall back to the first reciter of the default rewaya
                        recite = ReciterPersister.getRecitersWithTimings(mContext.getResources().getInteger(R.integer.preference_default_rewaya_id)).get(0).getIndex();
                        ApiPreferences.getInstance(mContext).persistLong(OverlayBarsFragment.ReciterID, recite);
                    }

                    Log.d("reciterId", "onClick: " + recite);
                    mInteractionListener.playFrom(selectedVerseIndex, recite);

                }
                break;
            case R.id.optionShare:
                if (mInteractionListener != null)
                    mInteractionListener.share(selectedVerseIndex);
                break;
            case R.id.optionAddVerseToFavourite:
                if (mInteractionListener != null) {
                    mInteractionListener.addVerseToFavourite(selectedVerseIndex);
                }
                // Favourite and bookmark close the overlay after acting. Share, tafseer,
                // translation, note and play leave it open.
                dismiss();
                break;
            case R.id.optionAddVerseBookmark:
                if (mInteractionListener != null) {
                    mInteractionListener.addVerseBookmark(selectedVerseIndex);
                }
                dismiss();
                break;
            case R.id.optionTafseer:
                if (mInteractionListener != null) {
                    mInteractionListener.openTfseer(selectedVerseIndex);
                }
                break;
            case R.id.optionTranslation:
                if (mInteractionListener != null)
                    mInteractionListener.openTranslation(selectedVerseIndex);
                break;
            case R.id.optionAddNote:
                if (mInteractionListener != null)
                    mInteractionListener.addNote(selectedVerseIndex);
                break;
            default:
                dismiss();
                break;
        }
    }
}
