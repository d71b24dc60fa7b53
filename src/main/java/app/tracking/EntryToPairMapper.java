/*
 * Stateless function that turns a KeyValuePair into a RequestHeader carrying the same key and
 * value, shared through INSTANCE.
 */
package app.tracking;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;
import ibg.state.KeyValuePair;
import network.RequestHeader;

public final class EntryToPairMapper extends Lambda implements Function1 {
    public static final EntryToPairMapper INSTANCE = new EntryToPairMapper(1);

    public EntryToPairMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        KeyValuePair pair = (KeyValuePair) obj;
        Intrinsics.checkNotNullExpressionValue(pair, "(key, value)");

        String key = pair.key;
        Object value = pair.value;

        // Key and value pass through unchecked, so a pair with a null key or value yields a header
        // holding that null.
        return new RequestHeader(key, value);
    }
}
