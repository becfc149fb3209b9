/*
 * Describes one tafsir book backed by a TextBooksPersister record looked up by id on each call,
 * returning "na" for the name and URLs when the record is missing. Download state is kept in the
 * persister, with the default tafsir id from resources always counted as downloaded. The selected
 * tafsir is the id stored in UserPreferences.
 */
package com.developer.quran.ui.components.library;

import android.content.Context;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;

import my.gardatra.pageview.data.model.textBooks;
import my.gardatra.pageview.data.persistors.TextBooksPersister;

public class TafsirItem extends LibraryItem {

    public TafsirItem(Context context, int id) {
        super(context, id, LibraryContentType.TAFSIR);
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
        return TextBooksPersister.isDownloaded(getId())
                || getId() == mContext.getResources().getInteger(R.integer.preference_default_tafsir_id);
    }

    @Override
    String getTitle() {
        // Falls back to an empty title, not "na", when the record is missing.
        textBooks textBook = TextBooksPersister.getTextBook(getId());
        return textBook == null ? "" : textBook.getTitle();
    }

    @Override
    void setDownloaded(boolean downloaded) {
        TextBooksPersister.setDownloaded(getId(), downloaded);
    }

    @Override
    void setSelected() {
        UserPreferences.getInstance(mContext).setTafsirId(getId());
    }

    @Override
    boolean isSelected() {
        // Only the item whose id equals the stored tafsir id reports itself as selected;
        // setSelected replaces that id.
        return getId() == UserPreferences.getInstance(mContext).getTafsirId();
    }

    @Override
    String getConfirmDefaultMessage() {
        return mContext.getString(R.string.message_confirm_select_tafsir);
    }
}
