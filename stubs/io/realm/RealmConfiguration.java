/* Stand-in for RealmConfiguration of Realm Java (io.realm), the settings a Realm is opened with. */
package io.realm;

/**
 * Stands in for Realm Java's io.realm.RealmConfiguration. The in-memory store is seeded from the
 * asset named by assetFile (see SeedLoader); the other settings are taken and not used.
 */
public class RealmConfiguration {

    private final String assetFile;

    private RealmConfiguration(Builder builder) {
        assetFile = builder.assetFile;
    }

    String getAssetFile() {
        return assetFile;
    }

    public static class Builder {
        private String assetFile;

        public Builder name(String name) {
            return this;
        }

        public Builder migration(RealmMigration migration) {
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public Builder assetFile(String assetFile) {
            this.assetFile = assetFile;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
