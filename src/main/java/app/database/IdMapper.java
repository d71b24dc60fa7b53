/*
 * A one-argument Kotlin function that casts its argument to SdkEvent, rejects null through
 * NullChecks, and returns the id EventKeys.toId derives from the event key.
 */
package app.database;

import event.SdkEvent;

import app.reactive.NullChecks;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import app.util.EventKeys;

public final class IdMapper extends Lambda implements Function1 {
    public static final IdMapper INSTANCE = new IdMapper(1);

    @Override
    public final Object invoke(Object obj) {
        SdkEvent sdkEvent = (SdkEvent) obj;
        NullChecks.checkParameterNotNull("it", sdkEvent);
        return EventKeys.toId(sdkEvent.key);
    }

    public IdMapper(int arity) {
        super(arity);
    }
}
