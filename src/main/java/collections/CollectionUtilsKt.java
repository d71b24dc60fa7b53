package collections;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * The collection helpers the SDK's Java files call, handing on to Kotlin's own
 * (kotlin.collections.CollectionsKt).
 */
public final class CollectionUtilsKt {
    private CollectionUtilsKt() {
    }

    /** A read-only copy of the elements, in order. */
    public static List toList(Iterable iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** A new ArrayList holding the elements, in order. */
    public static ArrayList toMutableList(Iterable iterable) {
        return new ArrayList(CollectionsKt.toMutableList(iterable));
    }

    /** The first element, or null for an empty list. */
    public static Object firstOrNull(List list) {
        return CollectionsKt.firstOrNull(list);
    }

    /**
     * The elements joined with separator, each turned into text by transform (toString when
     * transform is null); a null prefix or postfix counts as empty. defaults is the caller's
     * mask of the arguments it left at their defaults and is not read.
     */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int defaults) {
        return CollectionsKt.joinToString(iterable, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, -1, "...", transform);
    }

    /** The elements as a lazy sequence, read from the iterable only as it is iterated. */
    public static kotlin.sequences.Sequence toSequence(Iterable iterable) {
        return CollectionsKt.asSequence(iterable);
    }
}
