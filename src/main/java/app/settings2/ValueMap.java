package app.settings2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Wraps a LinkedHashMap, so the entries keep their insertion order.
 */
public final class ValueMap {
    public final Map entries;

    public ValueMap(LinkedHashMap entries) {
        this.entries = entries;
    }
}
