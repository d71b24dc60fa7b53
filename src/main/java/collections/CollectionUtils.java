// Stands for kotlin.collections.CollectionsKt / MapsKt (Kotlin's collection extensions, called from Java).
package collections;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.sequences.Sequence;

/**
 * The collection extensions the SDK's Java files call by a readable name; each hands on to
 * Kotlin's own.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A lazy sequence over the iterable's elements, in order. */
    public static Sequence asSequence(Iterable iterable) {
        return CollectionsKt.asSequence(iterable);
    }

    /** A lazy sequence over the map's entries, in the map's order. */
    public static Sequence asSequence(Map map) {
        return MapsKt.asSequence(map);
    }

    /** A new list of the elements sorted by the comparator; equal elements keep their order. */
    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    /** A new ArrayList holding the collection's elements, in order. */
    public static ArrayList toMutableList(Collection collection) {
        return new ArrayList(CollectionsKt.toMutableList(collection));
    }

    /** The size of a collection, or 10 for any other iterable (a capacity hint). */
    public static int sizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }

    /** The size of a collection, or 10 for any other iterable (a capacity hint). */
    public static int collectionSizeOrDefault(Iterable iterable) {
        return CollectionsKt.collectionSizeOrDefault(iterable, 10);
    }
}
