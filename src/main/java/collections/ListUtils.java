package collections;

import java.util.List;

/**
 * List helpers.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** Removes and returns the first element, or null for an empty list. */
    public static Object removeFirstOrNull(List list) {
        return list.isEmpty() ? null : list.remove(0);
    }
}
