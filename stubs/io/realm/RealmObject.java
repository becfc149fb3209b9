/* Stand-in for RealmObject of Realm Java (io.realm), the base class of the model classes. */
package io.realm;

import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for Realm Java's io.realm.RealmObject, the base class of the model classes. The
 * in-memory store holds the model objects themselves, so an object is always loaded: a change
 * listener hears it once, on the main looper, as Realm calls the listener of findFirstAsync's
 * object once the query has run.
 */
public abstract class RealmObject implements RealmModel {

    @SuppressWarnings("unchecked")
    public final <E extends RealmModel> void addChangeListener(final RealmChangeListener<E> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onChange((E) RealmObject.this);
            }
        });
    }
}
