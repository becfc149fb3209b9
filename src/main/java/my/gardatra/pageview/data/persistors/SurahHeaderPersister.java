/*
 * Returns the SurahHeader records on one page, matching the header's moshaf index to rewayaIndex
 * and its page's pageNumberInMoshaf to pageInMoshaf, as live Realm results.
 */
package my.gardatra.pageview.data.persistors;

import io.realm.Realm;

import java.util.List;

import my.gardatra.pageview.data.model.SurahHeader;

public class SurahHeaderPersister {

    public static List<SurahHeader> getSurahHeaderList(int rewayaIndex, int pageInMoshaf) {
        return Realm.getDefaultInstance().where(SurahHeader.class)
                .equalTo("moshaf.index", rewayaIndex)
                .equalTo("page.pageNumberInMoshaf", pageInMoshaf)
                .findAll();
    }
}
