package app.collections;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

/**
 * Kotlin's joinToString with its default arguments: each bit of mask marks an argument left to
 * its default (2 the prefix, 4 the postfix, 8 the limit, 16 the truncation text; 1 the separator,
 * 32 the transform), as Kotlin passes them.
 */
public abstract class CollectionUtilsKt {
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
                                      Function1 transform, int mask) {
        CharSequence sep = (mask & 1) != 0 ? ", " : separator;
        CharSequence pre = (mask & 2) != 0 || prefix == null ? "" : prefix;
        CharSequence post = (mask & 4) != 0 || postfix == null ? "" : postfix;
        Function1 map = (mask & 32) != 0 ? null : transform;
        return CollectionsKt.joinToString(iterable, sep, pre, post, -1, "...", map);
    }
}
