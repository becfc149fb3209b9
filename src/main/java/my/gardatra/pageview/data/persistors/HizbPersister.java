/*
 * Finds the hizb whose quarters list contains the given quarter index, or null when no hizb does.
 */
package my.gardatra.pageview.data.persistors;

import io.realm.Realm;

import my.gardatra.pageview.data.model.Hizb;

public class HizbPersister {

    public static Hizb getHizbOfQuarter(long quarterIndex) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Hizb.class)
                .equalTo("quarters.index", quarterIndex)
                .findFirst();
    }

}
