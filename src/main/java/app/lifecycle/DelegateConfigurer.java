package app.lifecycle;

import android.content.Context;

import bv.p_2;

import ov.k_2;

import app.events.dispatch.SdkComponent;

public final class DelegateConfigurer extends k_2 implements nv.c_2 {
    public final int variant;
    public final Context $context;

    public DelegateConfigurer(Context context, int i) {
        super(1);
        this.variant = i;
        this.$context = context;
    }

    @Override
    public final Object e(Object o) {
        // The argument must be an SdkComponent or the cast throws.
        SdkComponent sdkComponent = (SdkComponent) o;
        // Variant 0 attaches the context to the component; any other value detaches it.
        switch (this.variant) {
            case 0:
                sdkComponent.onContextAttached(this.$context);
                return p_2.a;
            default:
                sdkComponent.onContextDetached(this.$context);
                return p_2.a;
        }
    }
}
