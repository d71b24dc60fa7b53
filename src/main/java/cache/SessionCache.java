package cache;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One named cache of the SDK (values by key), registered with SessionManager under its key.
 */
public class SessionCache {
    public final String key;
    protected final Map<Object, Object> values = new LinkedHashMap<>();

    public SessionCache(String key) {
        this.key = key;
    }

    public synchronized Object get(Object itemKey) {
        return values.get(itemKey);
    }

    public synchronized void put(Object itemKey, Object value) {
        values.put(itemKey, value);
    }

    public synchronized void clear() {
        values.clear();
    }

    /** A copy of the values, by key. */
    public synchronized Map<Object, Object> asMap() {
        return new LinkedHashMap<>(values);
    }
}
