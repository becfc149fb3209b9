/*
 * Fetches quarters from the default Realm by index or by their hizb, and resolves a quarter title
 * for a language.
 */
package my.gardatra.pageview.data.persistors;

import android.util.Log;

import io.realm.Realm;

import java.util.List;

import my.gardatra.pageview.data.model.Hizb;
import my.gardatra.pageview.data.model.Quarter;
import my.gardatra.pageview.data.model.translation_quarterName;

public class QuarterPersister {

    private static final String TAG = "QuarterPersister";

    /**
     * An unknown index is logged and then thrown as a RuntimeException, so this method never
     * returns null.
     */
    public static Quarter getQuarter(int quarterIndex) {
        Realm realm = Realm.getDefaultInstance();
        Quarter quarter = realm.where(Quarter.class)
                .equalTo("index", quarterIndex)
                .findFirst();
        if (quarter == null){
            Log.d(TAG, quarterIndex+" is invalid quarter index");
            throw  new RuntimeException(" is invalid quarter index");
        }
        return quarter;
    }

    /**
     * Returns null, not an empty list, when no hizb has that index.
     */
    public static List<Quarter> getQuarterInHizb(int hizbIndex) {

        Realm realm = Realm.getDefaultInstance();
        Hizb hizb =  realm.where(Hizb.class)
                .equalTo("index", hizbIndex)
                .findFirst();
        if(hizb == null)
            return null;
        return hizb.getQuarters();

    }

    /**
     * There is no fallback language: returns "" when the quarter has no title in that iso.
     */
    public static String getTitleTranslation(Quarter quarter, String iso) {
        translation_quarterName titletrans = quarter.getTitletranslations()
                .where()
                .equalTo("lang.iso", iso)
                .findFirst();
        if (titletrans == null)
            return "";
        return titletrans.getTranslation();
    }

}
