/*
 * A function-reference object over SdkComponent, shared as INSTANCE, that a caller can apply to
 * each component.
 */
package app.lifecycle;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.events.dispatch.SdkComponent;

public final class SleepAction extends FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public static final SleepAction INSTANCE = new SleepAction(1, SdkComponent.class, "sleep", "sleep()V", 0);

    public SleepAction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be an SdkComponent or the cast throws ClassCastException; the call
        // made is cancel(), and Unit is returned.
        SdkComponent sdkComponent = (SdkComponent) o;
        sdkComponent.cancel();
        return Unit.INSTANCE;
    }
}
