package adapters;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Adapts a function of several arguments to one that takes the arguments as one array, as the
 * stream operators that combine sources hand them on. kind gives the number of the wrapped
 * function's arguments plus two (4: a two-argument function).
 */
public final class FunctionAdapter implements Function1<Object[], Object> {
    public final int kind;
    public final Object function;

    public FunctionAdapter(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public Object invoke(Object[] values) {
        switch (this.kind) {
            case 4:
                if (values.length != 2) {
                    throw new IllegalArgumentException("Array of size 2 expected but got " + values.length);
                }
                return ((Function2) this.function).invoke(values[0], values[1]);
            default:
                throw new IllegalStateException("unknown kind " + this.kind);
        }
    }
}
