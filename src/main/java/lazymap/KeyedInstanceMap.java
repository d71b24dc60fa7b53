package lazymap;

import java.util.HashMap;

/**
 * A map that makes each value on first request: getOrCreate returns the value kept for the key,
 * made by create the first time that key is asked for. Keys are compared with equals.
 */
public abstract class KeyedInstanceMap {
    private final HashMap<Object, Object> instances;

    /** expectedSize sizes the map for about that many keys. */
    public KeyedInstanceMap(int expectedSize) {
        this.instances = new HashMap<>(Math.max(expectedSize, 1));
    }

    public abstract Object create(Object key);

    public Object getOrCreate(Object key) {
        synchronized (instances) {
            if (instances.containsKey(key)) {
                return instances.get(key);
            }
            Object value = create(key);
            instances.put(key, value);
            return value;
        }
    }
}
