package app.tracking;

import app.functions.ContentClickListener;
import app.lambdas.FunctionLambda;

import app.reactive.NullChecks;
import ibg.state.KeyValuePair;

/**
 * Predicate matching entries whose key equals "current_activity". The value is not looked at.
 */
public final class CurrentActivityFilter extends FunctionLambda implements ContentClickListener {
    public static final CurrentActivityFilter INSTANCE = new CurrentActivityFilter(1);

    public CurrentActivityFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        KeyValuePair pair = (KeyValuePair) obj;
        NullChecks.throwNpeNotNullMessage("(key, _)", pair);

        return NullChecks.areEqual(pair.key, "current_activity");
    }
}
