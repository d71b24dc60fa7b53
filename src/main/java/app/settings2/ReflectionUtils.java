package app.settings2;

import java.lang.reflect.Field;
import java.util.concurrent.ConcurrentHashMap;

import lookup.FieldLookup;

/**
 * Reflection on the SDK's models: fields found by name are cached, and values are read with access
 * checks switched off.
 */
public final class ReflectionUtils {
    public static final FieldCache fieldCache = new FieldCache();

    private ReflectionUtils() {
    }

    /** The field's value on target, or null when it cannot be read. */
    public static Object getValue(Field field, Object target) {
        try {
            field.setAccessible(true);
            return field.get(target);
        } catch (IllegalAccessException e) {
            return null;
        }
    }

    /** Fields by lookup; get finds and remembers the declared field, or gives null when there is none. */
    public static final class FieldCache {
        private static final Object MISSING = new Object();
        private final ConcurrentHashMap<FieldLookup, Object> fields = new ConcurrentHashMap<>();

        public Object get(FieldLookup lookup) {
            Object found = fields.get(lookup);
            if (found == null) {
                try {
                    found = lookup.owner.getDeclaredField(lookup.name);
                } catch (NoSuchFieldException e) {
                    found = MISSING;
                }
                fields.put(lookup, found);
            }
            return found == MISSING ? null : found;
        }
    }
}
