package app.lifecycle;

import bv.l_2;

import app.providers.Providers;

import app.crash2.CrashReporter;

import ov.k_2;

public final class StoreFactory extends k_2 implements nv.a_2 {
    public static final StoreFactory INSTANCE = new StoreFactory(0);

    public StoreFactory(int arity) {
        super(arity);
    }

    /**
     * Builds a new CrashReporter on every call; callers get no shared instance.
     */
    @Override
    public final Object a() {
        // reading the field loads Providers before the reporter is built
        l_2 lazyValue = Providers.lazyValue;
        return new CrashReporter();
    }
}
