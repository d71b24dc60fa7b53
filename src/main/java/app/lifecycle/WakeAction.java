/*
 * A function-reference object over SdkComponent, shared as INSTANCE, that a caller can apply to
 * each component.
 */
package app.lifecycle;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.events.dispatch.SdkComponent;

public final class WakeAction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public static final WakeAction INSTANCE = new WakeAction(1, SdkComponent.class, "wake", "wake()V", 0);

    public WakeAction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be an SdkComponent or the cast throws ClassCastException; the call
        // made is restart(), and Unit is returned.
        SdkComponent sdkComponent = (SdkComponent) o;
        sdkComponent.restart();
        return Unit.INSTANCE;
    }
}
