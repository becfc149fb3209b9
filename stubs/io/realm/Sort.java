/* Stand-in for Sort of Realm Java (io.realm), the direction of a sort. */
package io.realm;

/**
 * Stands in for Realm Java's io.realm.Sort: the direction of a sort on one field.
 */
public enum Sort {
    ASCENDING,
    DESCENDING
}
