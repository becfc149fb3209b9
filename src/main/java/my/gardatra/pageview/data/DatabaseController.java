/*
 * Sets Realm's default configuration to a database named quran, seeded from a bundled asset file,
 * and then hands out instances of it; initRealm must run before any getRealm call.
 */
package my.gardatra.pageview.data;

import android.content.Context;
import android.support.annotation.NonNull;

import io.realm.DynamicRealm;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;

import my.gardatra.pageview.R;

public class DatabaseController {


    private static final String  quranDatabaseName= "quran";

    public static void initRealm(Context context,String assetFileName)
    {
        Realm.init(context);

        // The schema version is read from an integer resource, so changing that resource is what
        // moves the stored schema version.
        int versionNum = context.getResources().getInteger(R.integer.realm_version_num);
        RealmMigration migration = new RealmMigration() {
            @Override
            public void migrate(@NonNull DynamicRealm realm, long oldVersion, long newVersion) {

            }
        };
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().
                name(quranDatabaseName).
                migration(migration).
                schemaVersion(versionNum).
                assetFile(assetFileName).
                build());
    }

    public static Realm getRealm(Context context)
    {
        // Realm instances are reference-counted, so the caller should close each one returned
        // here.
        return Realm.getDefaultInstance();
    }
}
