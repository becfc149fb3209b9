/* Stand-in for @Index of Realm Java (io.realm.annotations), a search index on a field. */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for Realm Java's @Index, a search index on a field. The in-memory store scans its
 * rows, so the mark changes nothing there.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Index {
}
