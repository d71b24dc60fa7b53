package app.tracking;

import app.functions.ContentClickListener;
import app.lambdas.FunctionLambda;

import app.reactive.NullChecks;
import ibg.state.KeyValuePair;
import network.RequestHeader;

/**
 * Maps each entry to a RequestHeader with the same key and value. Both are passed as they are,
 * with no null checks.
 */
public final class EntryToPairMapper extends FunctionLambda implements ContentClickListener {
    public static final EntryToPairMapper INSTANCE = new EntryToPairMapper(1);

    public EntryToPairMapper(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        KeyValuePair pair = (KeyValuePair) obj;
        NullChecks.throwNpeNotNullMessage("(key, value)", pair);

        String key = pair.key;
        Object value = pair.value;

        return new RequestHeader(key, value);
    }
}
