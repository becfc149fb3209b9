/* Stand-in for RealmChangeListener of Realm Java (io.realm), told when an object is loaded. */
package io.realm;

/**
 * Stands in for Realm Java's io.realm.RealmChangeListener: told of an object once it is loaded.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
