package app.instabug.core;

import runtime.FunctionLambda;

import callbacks.ConfigProvider;

import sessions.Session;

/**
 * Zero-argument factory in which each create call returns a new Session.
 */
public final class SessionFactory extends FunctionLambda implements ConfigProvider {
    public static final SessionFactory INSTANCE = new SessionFactory(0);

    public SessionFactory(int arity) {
        super(arity);
    }

    @Override // callbacks.ConfigProvider
    public final Object create() {
        return new Session();
    }
}
