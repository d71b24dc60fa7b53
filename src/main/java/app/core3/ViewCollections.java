package app.core3;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Small list helpers: read-only lists of one element or of an array's elements, the last index of
 * a list, and an array seen as an iterable.
 */
public final class ViewCollections {
    private ViewCollections() {
    }

    /** A read-only list holding just element. */
    public static List listOf(Object element) {
        return Collections.singletonList(element);
    }

    /** A read-only list of the array's elements in order; empty for an empty array. */
    public static List listOf(Object[] elements) {
        return elements.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(elements));
    }

    /** size - 1: -1 for an empty list. */
    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    public static Iterable asIterable(Object[] elements) {
        return Arrays.asList(elements);
    }
}
