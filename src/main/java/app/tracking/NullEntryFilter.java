package app.tracking;

import app.functions.ContentClickListener;
import app.lambdas.FunctionLambda;

import app.reactive.NullChecks;
import ibg.state.KeyValuePair;

/**
 * Predicate that is true when either the key or the value is null. A null pair throws instead of
 * returning false.
 */
public final class NullEntryFilter extends FunctionLambda implements ContentClickListener {
    public static final NullEntryFilter INSTANCE = new NullEntryFilter(1);

    public NullEntryFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        KeyValuePair pair = (KeyValuePair) obj;
        NullChecks.throwNpeNotNullMessage("(key, value)", pair);

        return pair.key == null || pair.value == null;
    }
}
