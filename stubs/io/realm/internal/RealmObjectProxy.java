/* Stand-in for RealmObjectProxy of Realm Java (io.realm.internal), the generated proxies. */
package io.realm.internal;

/**
 * Stands in for Realm Java's io.realm.internal.RealmObjectProxy, the interface of the generated
 * proxy subclasses that bind a model object to its native row. The in-memory store keeps the model
 * objects themselves, so no object is a proxy and the model constructors never take this branch.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
