package app.coroutines.launch;

import java.util.HashMap;

/**
 * A fixed lookup table built once from alternating keys and values (key0, value0, key1, ...):
 * OptionalModuleInitializer keeps the library names that stand for Play services modules in it.
 */
public final class SessionDirectory extends HashMap<Object, Object> {
    private SessionDirectory() {
    }

    /** Builds the table from the first size pairs of keysAndValues; extra is unused (no hash table given). */
    public static SessionDirectory create(int size, Object[] keysAndValues, Object extra) {
        SessionDirectory map = new SessionDirectory();
        for (int i = 0; i < size; i++) {
            map.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return map;
    }
}
