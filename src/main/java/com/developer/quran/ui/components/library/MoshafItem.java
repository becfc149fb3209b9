/*
 * Describes one mushaf in the library by looking up its record in MasahefPersister by id on each
 * call, falling back to "na" when the record is missing. The download URL adds a file name chosen
 * from the display's largest dimension. The configured default mushaf counts as downloaded, and
 * selection is kept as the mushaf id in UserPreferences.
 */
package com.developer.quran.ui.components.library;

import android.content.Context;
import android.support.annotation.Nullable;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;

import my.gardatra.pageview.data.model.masahef;
import my.gardatra.pageview.data.persistors.MasahefPersister;

public class MoshafItem extends LibraryItem {

    /**
     * Largest display dimension, fixed at construction, which decides which size category is
     * downloaded.
     */
    private final int displayMaxDimension;

    public MoshafItem(Context context, int id, int displayMaxDimension) {
        super(context, id, LibraryContentType.MOSHAF);
        this.displayMaxDimension = displayMaxDimension;
    }

    @Override
    String getName() {
        masahef moshaf = MasahefPersister.getMoshaf(getId());
        return moshaf == null ? "na" : moshaf.getShortname();
    }

    @Override
    public String getDownloadUrl() {
        masahef moshaf = MasahefPersister.getMoshaf(getId());
        // Joins the record's base URL and a size category name with a slash.
        return moshaf == null
                ? "na"
                : moshaf.getDownloadingurl() + "/" + getFileName(displayMaxDimension);
    }

    @Override
    String getCoverImageUrl() {
        masahef moshaf = MasahefPersister.getMoshaf(getId());
        return moshaf == null ? "na" : moshaf.getImageurl();
    }

    @Override
    public boolean isDownloaded() {
        // The default mushaf id from resources counts as downloaded even when the persister has no
        // flag for it.
        return MasahefPersister.isDownloaded(getId())
                || getId() == mContext.getResources().getInteger(R.integer.preference_default_mushaf_id);
    }

    @Override
    public String getTitle() {
        return MasahefPersister.getTitleTranslation(getId(), getLanguageCode());
    }

    @Override
    public void setDownloaded(boolean downloaded) {
        MasahefPersister.setDownloaded(getId(), downloaded);
    }

    @Override
    public void setSelected() {
        UserPreferences.getInstance(mContext).setMoshafId(getId());
    }

    @Override
    public boolean isSelected() {
        return getId() == UserPreferences.getInstance(mContext).getMoshafId();
    }

    @Override
    public String getConfirmDefaultMessage() {
        return mContext.getString(R.string.message_confirm_select_moshaf);
    }

    /**
     * Below LARGE's dimension gives NORMAL, below XLARGE's gives LARGE, and anything else gives
     * XLARGE.
     */
    private String getFileName(int displayMaxDimension) {
        if (displayMaxDimension < DisplayCategory.LARGE.getDimension())
            return DisplayCategory.NORMAL.getName();
        if (displayMaxDimension < DisplayCategory.XLARGE.getDimension())
            return DisplayCategory.LARGE.getName();
        return DisplayCategory.XLARGE.getName();
    }

    @Nullable
    public static String getMoshafDir(Context context, int moshafId) {
        masahef moshaf = MasahefPersister.getMoshaf(moshafId);
        if (moshaf == null) return null;
        return getDir(context, LibraryContentType.MOSHAF.name(), moshaf.getShortname(), true);
    }
}
