/*
 * Picks the request key of a session field from its SessionProperty annotation, or the field name
 * when it has none.
 */
package keys;

import java.lang.reflect.Field;

import annotations.SessionProperty;

/** The request key of a session field marked with SessionProperty. */
public final class SessionKeys {
    private SessionKeys() {
    }

    public static String keyFor(Field field, boolean usersPageEnabled) {
        SessionProperty property = field.getAnnotation(SessionProperty.class);
        if (property == null) {
            return field.getName();
        }
        // An empty usersPageKey falls back to key even with the users page on.
        if (usersPageEnabled && !property.usersPageKey().isEmpty()) {
            return property.usersPageKey();
        }
        return property.key();
    }
}
