package database;

import lambdas.FunctionLambda;

import callbacks.ContentClickListener;

public final class PlaceholderFunction extends FunctionLambda implements ContentClickListener {
    /**
     * Shared instance for callers that need no separate object.
     */
    public static final PlaceholderFunction DEFAULT = new PlaceholderFunction(1);

    public PlaceholderFunction(int i) {
        super(i);
    }

    @Override
    public final Object apply(Object obj) {
        // Ignores its argument and always returns the one-character string "?".
        return "?";
    }
}
