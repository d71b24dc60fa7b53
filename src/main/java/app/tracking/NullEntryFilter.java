/*
 * Stateless predicate that is true when a KeyValuePair has a null key or a null value, shared
 * through INSTANCE.
 */
package app.tracking;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;
import ibg.state.KeyValuePair;

public final class NullEntryFilter extends Lambda implements Function1 {
    public static final NullEntryFilter INSTANCE = new NullEntryFilter(1);

    public NullEntryFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        KeyValuePair pair = (KeyValuePair) obj;
        Intrinsics.checkNotNullExpressionValue(pair, "(key, value)");

        // For example ("a", null) and (null, "b") give true, while ("a", "b") gives false.
        return pair.key == null || pair.value == null;
    }
}
