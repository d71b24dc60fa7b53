package collections;

import java.util.List;

/**
 * Array helpers shared by the SDK's files; each hands on to the Kotlin array functions.
 */
public final class ArrayUtils {
    private ArrayUtils() {
    }

    /** Whether element equals (by equals) one of array's entries. */
    public static boolean isIn(Object element, Object[] array) {
        return kotlin.collections.ArraysKt.contains(array, element);
    }

    /** A fixed-size List view backed by array. */
    public static List asList(Object[] array) {
        return kotlin.collections.ArraysKt.asList(array);
    }

    /** The first entry; throws NoSuchElementException for an empty array. */
    public static Object first(Object[] array) {
        return kotlin.collections.ArraysKt.first(array);
    }

    /** The first entry, or null for an empty array. */
    public static Object firstOrNull(Object[] array) {
        return kotlin.collections.ArraysKt.firstOrNull(array);
    }

    /** A new List holding array's entries in order. */
    public static List toList(Object[] array) {
        return kotlin.collections.ArraysKt.toList(array);
    }
}
