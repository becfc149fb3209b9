/* Stand-in for RealmResults of Realm Java (io.realm), the objects a query found. */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stands in for Realm Java's io.realm.RealmResults: the rows a query found, as a list taken when
 * it ran (Realm's results are live; the code reads them at once).
 */
public class RealmResults<E> extends ArrayList<E> {

    RealmResults(Collection<? extends E> rows) {
        super(rows);
    }

    public RealmQuery<E> where() {
        return RealmQuery.over(this);
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(0);
    }

    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return get(size() - 1);
    }

    /**
     * Deletes these rows from the store, inside a write transaction; the results are then empty.
     */
    @SuppressWarnings("unchecked")
    public boolean deleteAllFromRealm() {
        Realm.checkInTransaction();
        if (isEmpty()) {
            return false;
        }
        Realm.currentStore().delete((Collection<? extends RealmModel>) this);
        clear();
        return true;
    }
}
