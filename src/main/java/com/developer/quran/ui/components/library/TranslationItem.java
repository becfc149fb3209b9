/*
 * Describes one translation backed by the same TextBooksPersister records as tafsir items, looked
 * up by id on each call, with "na" for the name and URLs when a record is missing. The default
 * translation id from resources counts as downloaded. Selection is the translation id stored in
 * UserPreferences, separate from the tafsir choice.
 */
package com.developer.quran.ui.components.library;

import android.content.Context;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;

import my.gardatra.pageview.data.model.textBooks;
import my.gardatra.pageview.data.persistors.TextBooksPersister;

class TranslationItem extends LibraryItem {

    TranslationItem(Context context, int id) {
        super(context, id, LibraryContentType.TRANSLATION);
    }

    @Override
    String getName() {
        textBooks textBook = TextBooksPersister.getTextBook(getId());
        return textBook == null ? "na" : textBook.getShortname();
    }

    @Override
    public String getDownloadUrl() {
        textBooks textBook = TextBooksPersister.getTextBook(getId());
        return textBook == null ? "na" : textBook.getDownloadingurl();
    }

    @Override
    String getCoverImageUrl() {
        textBooks textBook = TextBooksPersister.getTextBook(getId());
        return textBook == null ? "na" : textBook.getImageurl();
    }

    @Override
    public boolean isDownloaded() {
        // True either from the persister's flag or when this id matches the default translation id
        // resource.
        return TextBooksPersister.isDownloaded(getId())
                || getId() == mContext.getResources().getInteger(R.integer.preference_default_translation_id);
    }

    @Override
    String getTitle() {
        textBooks textBook = TextBooksPersister.getTextBook(getId());
        // An empty title, not "na", is returned when the record is missing.
        return textBook == null ? "" : textBook.getTitle();
    }

    @Override
    void setDownloaded(boolean downloaded) {
        TextBooksPersister.setDownloaded(getId(), downloaded);
    }

    @Override
    void setSelected() {
        // Overwrites the stored translation id, so the previously selected translation stops
        // reporting itself as selected.
        UserPreferences.getInstance(mContext).setTranslationId(getId());
    }

    @Override
    boolean isSelected() {
        return getId() == UserPreferences.getInstance(mContext).getTranslationId();
    }

    @Override
    String getConfirmDefaultMessage() {
        return mContext.getString(R.string.message_confirm_select_translation);
    }
}
