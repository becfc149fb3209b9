/* Stand-in for Realm of Realm Java (io.realm), the database the data library reads and writes. */
package io.realm;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Realm Java's io.realm.Realm, whose native core does not load on a JVM: an
 * in-memory store of the model objects (ObjectStore), one per process, seeded on the first
 * getDefaultInstance() from the asset the default configuration names (SeedLoader). Writes last
 * for the life of the process. Realm.init with another Application (a new process, as each
 * Robolectric test is) starts a new store.
 *
 * A write transaction belongs to its thread and holds the store's lock until it is committed,
 * so transactions of other threads wait for it. There is no undo: what a transaction wrote
 * before an exception stays written.
 */
public class Realm {

    public interface Transaction {
        void execute(Realm realm);
    }

    private static Context applicationContext;
    private static RealmConfiguration defaultConfiguration;
    private static ObjectStore store;
    private static final ThreadLocal<Boolean> IN_TRANSACTION = new ThreadLocal<Boolean>() {
        @Override
        protected Boolean initialValue() {
            return false;
        }
    };

    private final ObjectStore objects;

    private Realm(ObjectStore objects) {
        this.objects = objects;
    }

    public static synchronized void init(Context context) {
        Context application = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (application != applicationContext) {
            applicationContext = application;
            store = null;
        }
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized Realm getDefaultInstance() {
        return new Realm(currentStore());
    }

    static synchronized ObjectStore currentStore() {
        if (store == null) {
            ObjectStore seeded = new ObjectStore();
            String assetFile = defaultConfiguration.getAssetFile();
            if (assetFile != null) {
                try (InputStream in = applicationContext.getAssets().open(assetFile)) {
                    SeedLoader.load(seeded, in);
                } catch (IOException e) {
                    throw new IllegalStateException("Seed asset not readable: " + assetFile, e);
                }
            }
            store = seeded;
        }
        return store;
    }

    static void checkInTransaction() {
        if (!IN_TRANSACTION.get()) {
            throw new IllegalStateException("A write outside a transaction");
        }
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(objects, clazz);
    }

    public boolean isInTransaction() {
        return IN_TRANSACTION.get();
    }

    public void beginTransaction() {
        if (IN_TRANSACTION.get()) {
            throw new IllegalStateException("A transaction is already open on this thread");
        }
        ObjectStore.LOCK.lock();
        IN_TRANSACTION.set(true);
    }

    public void commitTransaction() {
        checkInTransaction();
        IN_TRANSACTION.set(false);
        ObjectStore.LOCK.unlock();
    }

    /**
     * Runs the transaction and commits it; an exception ends the transaction and is thrown on.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            commitTransaction();
        }
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkInTransaction();
        E object = ObjectStore.newInstance(clazz);
        objects.add(object);
        return object;
    }

    public void insert(RealmModel object) {
        checkInTransaction();
        objects.store(object);
    }

    public void insertOrUpdate(RealmModel object) {
        checkInTransaction();
        objects.store(object);
    }

    @SuppressWarnings("unchecked")
    public <E extends RealmModel> E copyToRealm(E object) {
        checkInTransaction();
        return (E) objects.store(object);
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        List<E> rows = new ArrayList<>();
        for (E object : objects) {
            rows.add(copyToRealm(object));
        }
        return rows;
    }
}
