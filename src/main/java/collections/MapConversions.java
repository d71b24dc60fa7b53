package collections;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Read-only copies of maps, keeping their entry order.
 */
public final class MapConversions {
    private MapConversions() {
    }

    /** An empty map for an empty or null source; otherwise an ordered copy of it. */
    public static Map toMap(Map source) {
        if (source == null || source.isEmpty()) {
            return Collections.emptyMap();
        }
        return Collections.unmodifiableMap(new LinkedHashMap(source));
    }
}
