package io.realm;

/**
 * Stands in for Realm Java's io.realm.RealmModel: the type of every object the store holds.
 */
public interface RealmModel {
}
