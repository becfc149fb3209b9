/* Stand-in for RealmModel of Realm Java (io.realm), the type of every stored object. */
package io.realm;

/**
 * Stands in for Realm Java's io.realm.RealmModel: the type of every object the store holds.
 */
public interface RealmModel {
}
