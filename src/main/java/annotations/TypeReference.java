/*
 * Runtime-visible annotation naming a Class, with a nullSafe flag that defaults to true.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TypeReference {
	boolean nullSafe () default true;
	Class value();
}
