/* Stand-in for @PrimaryKey of Realm Java (io.realm.annotations), the key field of a class. */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for Realm Java's @PrimaryKey. The in-memory store reads it at run time: insertOrUpdate
 * of an object whose key is already stored updates that row.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
