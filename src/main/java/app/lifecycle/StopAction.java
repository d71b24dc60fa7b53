package app.lifecycle;

import bv.p_2;

import ov.i_2;

import app.events.dispatch.SdkComponent;

public final class StopAction extends i_2 implements nv.c_2 {
    /**
     * One shared instance that calls stop() on each SdkComponent it receives.
     */
    public static final StopAction INSTANCE = new StopAction(1, SdkComponent.class, "stop", "stop()V", 0);

    public StopAction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object e(Object o) {
        // A non-SdkComponent argument throws ClassCastException.
        SdkComponent sdkComponent = (SdkComponent) o;
        sdkComponent.stop();
        return p_2.a;
    }
}
