/* Stand-in for Case of Realm Java (io.realm), the letter-case mode of a string condition. */
package io.realm;

/**
 * Stands in for Realm Java's io.realm.Case: whether a string condition of a query heeds letter
 * case.
 */
public enum Case {
    SENSITIVE,
    INSENSITIVE
}
