/*
 * Stateless predicate over KeyValuePair entries that is true only for the entry whose key equals
 * "current_activity", shared through INSTANCE.
 */
package app.tracking;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;
import ibg.state.KeyValuePair;

public final class CurrentActivityFilter extends Lambda implements Function1 {
    public static final CurrentActivityFilter INSTANCE = new CurrentActivityFilter(1);

    public CurrentActivityFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        KeyValuePair pair = (KeyValuePair) obj;
        Intrinsics.checkNotNullExpressionValue(pair, "(key, _)");

        // areEqual handles nulls, so a null key gives false rather than an exception.
        return Intrinsics.areEqual(pair.key, "current_activity");
    }
}
