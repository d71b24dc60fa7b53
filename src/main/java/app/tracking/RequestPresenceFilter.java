/*
 * Stateless predicate over a Pair that is true only when the second element, a Request, is
 * non-null; the first element is ignored.
 */
package app.tracking;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;


import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import network.Request;

public final class RequestPresenceFilter extends Lambda implements Function1 {
    public static final RequestPresenceFilter INSTANCE = new RequestPresenceFilter(1);

    public RequestPresenceFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        Pair flag = (Pair) obj;
        // A null pair throws here instead of returning false.
        Intrinsics.checkNotNullParameter(flag, "$dstr$_u24__u24$request");

        // The cast requires the second element to be a Request or null; any other type throws
        // ClassCastException.
        Request request = (Request) flag.getSecond();
        return request != null;
    }
}
