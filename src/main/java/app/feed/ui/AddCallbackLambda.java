/*
 * A stateless one-argument Kotlin function object, shared through INSTANCE; calling it ignores its
 * argument and returns Unit.
 */
package app.feed.ui;

public final class AddCallbackLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final AddCallbackLambda INSTANCE = new AddCallbackLambda(1);

    public AddCallbackLambda(int arity) {
        super(arity);
    }

    // Body of the addCallback lambda: it does nothing.
    @Override
    public final Object invoke(Object obj) {
        return kotlin.Unit.INSTANCE;
    }
}
