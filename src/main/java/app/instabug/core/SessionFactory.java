/*
 * Zero-argument factory, shared through INSTANCE, that creates a new Session on every invoke call
 * and never reuses one.
 */
package app.instabug.core;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;



import sessions.Session;

public final class SessionFactory extends Lambda implements Function0 {
    public static final SessionFactory INSTANCE = new SessionFactory(0);

    public SessionFactory(int arity) {
        super(arity);
    }

    @Override // callbacks.ConfigProvider
    public final Object invoke() {
        return new Session();
    }
}
