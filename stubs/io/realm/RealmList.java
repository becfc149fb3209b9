/* Stand-in for RealmList of Realm Java (io.realm), the list field of a model class. */
package io.realm;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Stands in for Realm Java's io.realm.RealmList, a list field of a model class: a plain ArrayList
 * of the linked objects that can be queried and sorted.
 */
public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }

    RealmList(Collection<? extends E> objects) {
        super(objects);
    }

    public RealmQuery<E> where() {
        return RealmQuery.over(this);
    }

    public RealmResults<E> sort(String fieldName) {
        return where().sort(fieldName).findAll();
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return where().sort(fieldName1, sortOrder1, fieldName2, sortOrder2).findAll();
    }

    public E first() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(0);
    }

    public E last() {
        if (isEmpty()) {
            throw new IndexOutOfBoundsException("The list is empty.");
        }
        return get(size() - 1);
    }
}
