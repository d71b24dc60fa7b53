package sequences;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Keeps the stack trace elements that are present: a null entry of the array is dropped before
 * its class name is read.
 */
public final class ElementFilter extends Lambda implements Function1 {
    public static final ElementFilter INSTANCE = new ElementFilter(1);

    public ElementFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        return Boolean.valueOf(obj != null);
    }
}
