/* Stand-in for DynamicRealm of Realm Java (io.realm), the Realm a migration is handed. */
package io.realm;

/**
 * Stands in for Realm Java's io.realm.DynamicRealm, the schema-level view of a Realm that a
 * RealmMigration is handed. The in-memory store never migrates (see RealmMigration), so no
 * instance is ever made.
 */
public final class DynamicRealm {
    private DynamicRealm() {
    }
}
