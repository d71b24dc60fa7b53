package app.core3;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

/**
 * Starting a suspend function by hand: Kotlin's coroutine intrinsics (createCoroutineUnintercepted,
 * intercepted), which this hands on to.
 */
public final class ContinuationSupport {
    private ContinuationSupport() {
    }

    /** A not yet started coroutine running function on receiver, completing into completion. */
    public static Continuation createUnintercepted(Function2 function, Object receiver, Continuation completion) {
        return IntrinsicsKt.createCoroutineUnintercepted(function, receiver, completion);
    }

    /** continuation wrapped so that resuming it goes through its context's dispatcher. */
    public static Continuation intercepted(Continuation continuation) {
        return IntrinsicsKt.intercepted(continuation);
    }
}
