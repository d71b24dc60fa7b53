package registry;

import java.util.HashMap;

/** The lookup cache of a ClassRegistry: results per requested class. */
public final class CacheMap extends HashMap<Class<?>, Object> {
    public CacheMap(int initialCapacity) {
        super(Math.max(initialCapacity, 0));
    }
}
