/* Stand-in for RealmMigration of Realm Java (io.realm), the schema migration of a configuration. */
package io.realm;

/**
 * Stands in for Realm Java's io.realm.RealmMigration, the schema migration a configuration names.
 * The in-memory store is seeded afresh in every process, so it never holds an older schema and
 * never runs a migration.
 */
public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
