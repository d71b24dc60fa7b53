/*
 * Runtime-visible annotation that carries one double value, which reflection can read.
 */
package annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ScaleValue {
	double value();
}
