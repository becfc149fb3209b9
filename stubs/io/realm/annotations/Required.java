/* Stand-in for @Required of Realm Java (io.realm.annotations), a field that must not be null. */
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stands in for Realm Java's @Required, which marks a field that must not be null. The in-memory
 * store does not check it; the seed and the persisters always set these fields.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Required {
}
