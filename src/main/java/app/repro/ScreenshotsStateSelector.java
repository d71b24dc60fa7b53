/*
 * Shared single-argument function that casts its input to a TaskCompletionSource, rejects null and
 * returns that provider's screenshots state; ScreenshotsTask hands it out as its state selector.
 */
package app.repro;

import functions.ContentClickListener;
import lambdas.FunctionLambda;
import app.reactive.NullChecks;

public final class ScreenshotsStateSelector extends FunctionLambda implements ContentClickListener {

    public static final ScreenshotsStateSelector instance = new ScreenshotsStateSelector(1);

    @Override
    public final Object invoke(Object input) {
        TaskCompletionSource configProvider = (TaskCompletionSource) input;
        NullChecks.checkParameterNotNull("provider", configProvider);
        return configProvider.getScreenshotsState();
    }

    public ScreenshotsStateSelector(int arity) {
        super(arity);
    }
}
