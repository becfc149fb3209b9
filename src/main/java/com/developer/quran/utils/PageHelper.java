/*
 * Supplies page images and verse images for display and sharing. The page image source follows the
 * mushaf id stored in user preferences: the default mushaf is read from bundled assets, any other
 * from its own directory on storage. The two verse-image methods hand off to a new
 * VerseImageGenerator on every call, because that generator adds verses and pages to its own
 * fields and never clears them.
 */
package com.developer.quran.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.ColorInt;

import com.developer.quran.R;
import com.developer.quran.data.UserPreferences;
import com.developer.quran.logic.text.TextUtils;
import com.developer.quran.ui.components.library.MoshafItem;

import java.util.List;

import my.gardatra.pageview.data.model.Verse;
import my.gardatra.pageview.utils.ui.BitmapHelper;

public class PageHelper {
    public static Bitmap getPageBitmap(Context context, int pageIndex, int width, int height) {
        Bitmap pageBitmap = null;
        // Only the default mushaf goes through the sampled asset decode that honours width and
        // height; other mushafs decode the whole file at full size.
        if(UserPreferences.getInstance(context).getMoshafId() == context.getResources().getInteger(R.integer.preference_default_mushaf_id)){
            pageBitmap = BitmapHelper.decodeSampledBitmapFromAssets(context, "pages/" + TextUtils.getNumberAsString(pageIndex) + "-mod.png", width, height);
        } else {
            String moshafDir = MoshafItem.getMoshafDir(context, UserPreferences.getInstance(context).getMoshafId());
            // With no directory for the selected mushaf there is no page, and callers read a null
            // bitmap as no page.
            if(moshafDir == null){
                return null;
            }
            pageBitmap = BitmapFactory.decodeFile(moshafDir + "/" + TextUtils.getNumberAsString(pageIndex) + "-mod.png");
        }

        return pageBitmap;
    }

    /**
     * The verse list must not be empty and must lie in one surah: the first and last entries give
     * the range, and the first gives the surah. For example, verses 5 to 9 of surah 2 become the
     * range 5..9 in surah 2.
     */
    public static Bitmap getSharedVerseImage(Context context, int moshafId, int rewayaId, boolean withHighlight, List<Verse> includedVerses, @ColorInt int backgroundColor, @ColorInt int highlightColor) {
        return new VerseImageGenerator().getBitmapOfVerseRange(context, moshafId, rewayaId,
                                                               (int) includedVerses.get(0).getNumberinsurah(),
                                                               (int) includedVerses.get(includedVerses.size() - 1).getNumberinsurah(),
                                                               (int) includedVerses.get(0).getSurah().getIndex(),
                                                               withHighlight, backgroundColor, highlightColor);

    }

    public static List<Bitmap> getPageImageVerses(Context context, int pageNumber, int moshafId, boolean colorInvert, @ColorInt int highlightColor) {
        return new VerseImageGenerator().getPageVersesBitmaps(context, pageNumber, moshafId, colorInvert, highlightColor);
    }

}
