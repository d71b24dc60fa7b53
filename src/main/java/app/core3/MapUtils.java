package app.core3;

import kotlin.collections.MapsKt;

/**
 * Map sizing as Kotlin's collections do it.
 */
public abstract class MapUtils {
    /** The initial capacity of a hash map that holds the expected number of entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
