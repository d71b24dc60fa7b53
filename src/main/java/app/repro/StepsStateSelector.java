/*
 * Shared single-argument function that casts its input to a TaskCompletionSource, rejects null and
 * returns that provider's steps state; StepsTask returns it from getStateSelector.
 */
package app.repro;

import functions.ContentClickListener;
import lambdas.FunctionLambda;
import app.reactive.NullChecks;

public final class StepsStateSelector extends FunctionLambda implements ContentClickListener {

    public static final StepsStateSelector instance = new StepsStateSelector(1);

    @Override
    public final Object invoke(Object input) {
        TaskCompletionSource configProvider = (TaskCompletionSource) input;
        NullChecks.checkParameterNotNull("provider", configProvider);
        return configProvider.getStepsState();
    }

    public StepsStateSelector(int arity) {
        super(arity);
    }
}
