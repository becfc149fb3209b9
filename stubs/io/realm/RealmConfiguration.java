package io.realm;

/**
 * Stands in for Realm Java's io.realm.RealmConfiguration. The in-memory store is seeded from the
 * asset named by assetFile (see SeedLoader); the other settings are kept as given.
 */
public class RealmConfiguration {

    private final String name;
    private final RealmMigration migration;
    private final long schemaVersion;
    private final String assetFile;

    private RealmConfiguration(Builder builder) {
        name = builder.name;
        migration = builder.migration;
        schemaVersion = builder.schemaVersion;
        assetFile = builder.assetFile;
    }

    String getAssetFile() {
        return assetFile;
    }

    @Override
    public String toString() {
        return "RealmConfiguration{name=" + name + ", schemaVersion=" + schemaVersion
                + ", migration=" + migration + ", assetFile=" + assetFile + "}";
    }

    public static class Builder {
        private String name = "default.realm";
        private RealmMigration migration;
        private long schemaVersion;
        private String assetFile;

        public Builder name(String name) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = name;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder assetFile(String assetFile) {
            if (assetFile == null || assetFile.isEmpty()) {
                throw new IllegalArgumentException("A non-empty asset file path must be provided");
            }
            this.assetFile = assetFile;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
