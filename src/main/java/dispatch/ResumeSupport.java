package dispatch;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.internal.DispatchedContinuationKt;

/**
 * Resuming a continuation through its dispatcher, cancellably: kotlinx.coroutines'
 * resumeCancellableWith, which this hands on to.
 */
public final class ResumeSupport {
    private ResumeSupport() {
    }

    /**
     * Resumes continuation with result (a value, or a failure as Kotlin's Result holds it); when
     * the coroutine's job was cancelled first, onCancellation (may be null) gets the cause instead.
     */
    public static void resumeCancellableWith(Continuation continuation, Object result, Function1<? super Throwable, Unit> onCancellation) {
        DispatchedContinuationKt.resumeCancellableWith(continuation, result, onCancellation);
    }
}
