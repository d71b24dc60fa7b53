/*
 * Sequence mapping function that reads the key of one KeyedJsonPayload. SessionSync collects these
 * keys to mark fields supplied by plugins, which are never hoisted into the common fields.
 */
package app.sync;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import session.model.KeyedJsonPayload;

public final class SessionIdMapper extends Lambda implements Function1 {

    public static final SessionIdMapper INSTANCE = new SessionIdMapper(1);
    @Override
    public final Object invoke(Object obj) {
        String key = ((KeyedJsonPayload) obj).key;
        return key;
    }

    public SessionIdMapper(int arity) {
        super(arity);
    }
}
