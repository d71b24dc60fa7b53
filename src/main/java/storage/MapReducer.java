package storage;

import java.util.HashMap;
import java.util.Map;

/**
 * Reduces a snapshot to the entries worth keeping. Kind 9 keeps the entries of a state map whose
 * key and value are both set; anything that is not a map reduces to an empty map.
 */
public final class MapReducer {
    public final int kind;

    public MapReducer(int kind) {
        this.kind = kind;
    }

    public HashMap reduce(Object snapshot) {
        HashMap reduced = new HashMap();
        if (snapshot instanceof Map) {
            for (Object entry : ((Map) snapshot).entrySet()) {
                Map.Entry e = (Map.Entry) entry;
                if (e.getKey() != null && e.getValue() != null) {
                    reduced.put(e.getKey(), e.getValue());
                }
            }
        }
        return reduced;
    }
}
