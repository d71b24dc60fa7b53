package collections;

import java.util.Map;

import values.FeatureFlag;

/**
 * Fills a map from key/value pairs (Kotlin's putAll of pairs).
 */
public abstract class ProgressViewHolder {
    /** Puts each pair's key and value into the map, in array order; a later key replaces an earlier one. */
    public static void putAll(Map map, FeatureFlag[] pairs) {
        for (FeatureFlag pair : pairs) {
            map.put(pair.key, pair.defaultValue);
        }
    }
}
