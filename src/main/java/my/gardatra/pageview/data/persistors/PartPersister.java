/*
 * Looks up Part records in the default Realm by index or by a contained quarter, and resolves a
 * part title for a language, falling back to English.
 */
package my.gardatra.pageview.data.persistors;

import io.realm.Realm;

import my.gardatra.pageview.data.model.Part;
import my.gardatra.pageview.data.model.translation_partName;

public class PartPersister {

    public static Part getPart(int partIndex) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Part.class)
                .equalTo("index", partIndex)
                .findFirst();

    }
    public static Part getPartOfQuarter(long quarterIndex) {
        Realm realm = Realm.getDefaultInstance();
        return realm.where(Part.class)
                .equalTo("quarters.index", quarterIndex)
                .findFirst();

    }

    /**
     * At least one of the requested or English translations must exist, since the fallback result
     * is dereferenced without a null check.
     */
    public static String getPartTitleTranslation(Part part, String iso) {
        translation_partName titlteTrans = part.getTitletranslations()
                .where()
                .equalTo("lang.iso", iso)
                .findFirst();
        if (titlteTrans == null)
            titlteTrans = part.getTitletranslations()
                    .where()
                    .equalTo("lang.iso", "en")
                    .findFirst();
        return titlteTrans.getTranslation();
    }
}
