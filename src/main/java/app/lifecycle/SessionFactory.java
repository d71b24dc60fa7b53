package app.lifecycle;

import ov.k_2;

import subscription.CompositeDisposable;

public final class SessionFactory extends k_2 implements nv.a_2 {
    public static final SessionFactory INSTANCE = new SessionFactory(0);

    public SessionFactory(int arity) {
        super(arity);
    }

    /**
     * Each call returns a new CompositeDisposable; nothing is shared between calls.
     */
    @Override
    public final Object a() {
        return new CompositeDisposable();
    }
}
