package io.realm;

/**
 * Stands in for Realm Java's io.realm.RealmChangeListener: told of an object once it is loaded.
 */
public interface RealmChangeListener<T> {
    void onChange(T t);
}
