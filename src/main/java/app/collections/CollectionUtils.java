package app.collections;

import kotlin.collections.CollectionsKt;

/**
 * Collection sizing as Kotlin's collections do it.
 */
public abstract class CollectionUtils {
    /** The iterable's size when it is a collection, else 10 (a starting capacity for a copy). */
    public static int sizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
