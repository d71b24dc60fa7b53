package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a session field that is sent to the server. key is its name in the sessions request;
 * usersPageKey, when set, replaces it for sessions of apps with the users page enabled.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SessionProperty {
    String key();

    String usersPageKey() default "";
}
