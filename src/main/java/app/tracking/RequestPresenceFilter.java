package app.tracking;

import app.functions.ContentClickListener;
import app.lambdas.FunctionLambda;

import app.reactive.NullChecks;
import app.base.FeatureFlag;
import network.NetworkRequest;

/**
 * Predicate keeping entries whose value is a non-null NetworkRequest. The FeatureFlag argument
 * itself must not be null.
 */
public final class RequestPresenceFilter extends FunctionLambda implements ContentClickListener {
    public static final RequestPresenceFilter INSTANCE = new RequestPresenceFilter(1);

    public RequestPresenceFilter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        FeatureFlag flag = (FeatureFlag) obj;
        NullChecks.checkParameterNotNull("$dstr$_u24__u24$request", flag);

        // A value that is not a NetworkRequest throws ClassCastException.
        NetworkRequest request = (NetworkRequest) flag.value;
        return request != null;
    }
}
