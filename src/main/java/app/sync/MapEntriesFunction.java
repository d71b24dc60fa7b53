/*
 * Wraps Map.entrySet as a shared one-argument Kotlin function. The result is the map's live entry
 * view, not a copy.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import java.util.Map;



public final class MapEntriesFunction extends Lambda implements Function1 {
    public static final MapEntriesFunction INSTANCE = new MapEntriesFunction(1);

    @Override
    public final Object invoke(Object map) {
        return ((Map) map).entrySet();
    }

    public MapEntriesFunction(int arity) {
        super(arity);
    }
}
