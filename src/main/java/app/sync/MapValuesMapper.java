/*
 * Sequence mapping function that turns one plugin result map into its collection of values.
 * SessionSync applies it before flattening, so each per-session payload becomes one element.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.Map;

public final class MapValuesMapper extends Lambda implements Function1 {

    public static final MapValuesMapper INSTANCE = new MapValuesMapper(1);
    @Override
    public final Object invoke(Object obj) {
        Map it = (Map) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
        return it.values();
    }

    public MapValuesMapper(int arity) {
        super(arity);
    }
}
