/*
 * A one-argument function that hands a stored Context to an SdkComponent, so a caller can apply
 * the same attach or detach step to many components.
 */
package app.lifecycle;

import android.content.Context;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import app.events.dispatch.SdkComponent;

public final class DelegateConfigurer extends Lambda implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final Context $context;

    public DelegateConfigurer(Context context, int i) {
        super(1);
        this.variant = i;
        this.$context = context;
    }

    @Override
    public final Object invoke(Object o) {
        SdkComponent sdkComponent = (SdkComponent) o;
        // Variant 0 attaches the context and any other value detaches it; both paths return Unit.
        switch (this.variant) {
            case 0:
                sdkComponent.onContextAttached(this.$context);
                return Unit.INSTANCE;
            default:
                sdkComponent.onContextDetached(this.$context);
                return Unit.INSTANCE;
        }
    }
}
