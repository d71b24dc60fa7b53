/*
 * A no-argument factory whose shared INSTANCE returns a new CompositeDisposable on each call, so
 * separate calls get separate containers.
 */
package app.lifecycle;

import kotlin.jvm.internal.Lambda;

import subscription.CompositeDisposable;

public final class SessionFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final SessionFactory INSTANCE = new SessionFactory(0);

    public SessionFactory(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke() {
        return new CompositeDisposable();
    }
}
