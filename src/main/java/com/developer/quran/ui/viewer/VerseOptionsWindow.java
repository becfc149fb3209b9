/*
 * Shows the verse options inside a VerseOptionsDialog that holds the content view inflated by
 * VerseOptionsOverlay. Before showing, show sets the bookmark, favourite and note options from the
 * verse's state: each gets the add or remove wording, the active or normal theme colour, and a
 * matching start icon. It also fills in a header with the surah title in the app language and the
 * verse number. dismiss closes the dialog, and isPopup reports false for this dialog form.
 */
package com.developer.quran.ui.viewer;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.TextView;

import com.developer.quran.R;
import com.developer.quran.ui.viewer.fragments.VerseOptionsDialog;
import com.developer.quran.utils.ui.ThemeHelper;

import my.gardatra.languagehelperlib.LanguageHelper;
import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.data.persistors.SurahPersister;

class VerseOptionsWindow extends VerseOptionsOverlay {

    private final VerseOptionsDialog verseOptionsDialog;
    private final Context mContext;

    VerseOptionsWindow(Context context) {
        super(context);
        // The dialog takes the content view built by the base class, so both share the same option
        // views and click handling.
        verseOptionsDialog = new VerseOptionsDialog(context);
        verseOptionsDialog.setContentView(getContentView());
        mContext = context;
    }

    @Override
    public void show(Verse verse, int clickX) {
        // Calling super first records the verse index that the click handlers will use.
        super.show(verse, clickX);
        TextView bookmarkText = (TextView) getContentView().findViewById(R.id.optionAddVerseBookmark);
        // A bookmarked verse shows remove wording, the active colour and the active icon;
        // otherwise it shows add wording with normal styling. The favourite and note options below
        // follow the same pattern.
        bookmarkText.setText(LanguageHelper.getLocalizedString(mContext, verse.isIsbookmarked()
                ? R.string.verse_action_remove_bookmark
                : R.string.verse_action_add_bookmark));
        bookmarkText.setTextColor(ThemeHelper.getColor(mContext, verse.isIsbookmarked()
                ? R.attr.fg_verse_options_active
                : R.attr.fg_verse_options));
        // The relative variant puts the icon at the start edge, so it moves to the right in
        // right-to-left layouts.
        bookmarkText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, verse.isIsbookmarked()
                        ? R.drawable.ic_add_bookmark_active
                        : R.drawable.ic_add_bookmark), null, null, null);
        TextView favouriteText = (TextView) getContentView().findViewById(R.id.optionAddVerseToFavourite);
        favouriteText.setText(LanguageHelper.getLocalizedString(mContext, verse.isIsfavorited()
                ? R.string.verse_action_remove_favourite
                : R.string.verse_action_add_favourite));
        favouriteText.setTextColor(ThemeHelper.getColor(mContext, verse.isIsfavorited()
                ? R.attr.fg_verse_options_active
                : R.attr.fg_verse_options));
        favouriteText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ContextCompat.getDrawable(mContext, verse.isIsfavorited()
                        ? R.drawable.ic_add_fav_active
                        : R.drawable.ic_add_fav), null, null, null);
        TextView noteText = (TextView) getContentView().findViewById(R.id.optionAddNote);
        // A note counts as present when its text is non-empty, and then edit or delete wording and
        // active styling are shown; null or empty text gives the add-note form.
        noteText.setText(LanguageHelper.getLocalizedString(mContext, !TextUtils.isEmpty(verse.getNotes()) ? R.string.verse_action_edit_delete_note : R.string.verse_action_add_note));
        noteText.setTextColor(ThemeHelper.getColor(mContext, !TextUtils.isEmpty(verse.getNotes()) ? R.attr.fg_verse_options_active : R.attr.fg_verse_options));
        noteText.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(mContext, !TextUtils.isEmpty(verse.getNotes()) ? R.drawable.ic_add_note_active : R.drawable.ic_add_note), null, null, null);

        ((TextView) getContentView().findViewById(R.id.tv_suraName)).setText(String.format(LanguageHelper.getLocale(mContext), "%s %s", mContext.getString(R.string.sora), SurahPersister.getTitleTranslation(verse.getSurah(), LanguageHelper.getLanguage(mContext).getLanguageCode())));
        ((TextView) getContentView().findViewById(R.id.tv_verseNumber)).setText(String.format(LanguageHelper.getLocale(mContext), "%s %d", mContext.getString(R.string.aya), verse.getNumberinsurah()));
        // The dialog is shown only after every label, colour and icon has been updated, so it
        // never appears with the previous verse's state.
        verseOptionsDialog.show();
    }

    @Override
    public boolean isPopup() {
        return false;
    }

    @Override
    public void dismiss() {
        verseOptionsDialog.dismiss();
    }
}
