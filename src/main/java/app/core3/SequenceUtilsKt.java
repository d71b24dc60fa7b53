/*
 * Helpers for Kotlin progressions and coroutines. alignEndToStep computes the last value a stepped
 * int range actually reaches. invokeAndReport starts a coroutine and reports a startup failure to
 * its continuation. toSequence registers a completion listener on a Job, taking its flags from a
 * Kotlin default-argument bit mask.
 */
package app.core3;

import app.logs.Analytics;
import coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;
import kotlin.Unit;

public abstract class SequenceUtilsKt {
    public static final int alignEndToStep(int start, int end, int step) {
        if (step > 0) {
            // An ascending step with start >= end is an empty range, and end is returned
            // unchanged.
            if (start < end) {
                // Moves end back to the last start + k*step that does not pass it, using the gap
                // between the two non-negative remainders. E.g. start 1, end 10, step 4: endMod 2,
                // startMod 1, diff 1, so end becomes 9 (1, 5, 9).
                int endMod = end % step;
                // Java's % keeps the dividend's sign, so a negative remainder is shifted into
                // 0..step-1.
                if (endMod < 0) {
                    endMod += step;
                }
                int startMod = start % step;
                if (startMod < 0) {
                    startMod += step;
                }
                int diff = (endMod - startMod) % step;
                end -= diff < 0 ? diff + step : diff;
            }
        } else if (step < 0) {
            // The mirrored case for descending ranges moves end up. E.g. start 10, end 1, step -4:
            // startMod 2, endMod 1, diff 1, so end becomes 2 (10, 6, 2).
            if (start > end) {
                int negatedStep = -step;
                int startMod = start % negatedStep;
                if (startMod < 0) {
                    startMod += negatedStep;
                }
                int endMod = end % negatedStep;
                if (endMod < 0) {
                    endMod += negatedStep;
                }
                int diff = (startMod - endMod) % negatedStep;
                end += diff < 0 ? diff + negatedStep : diff;
            }
        } else {
            // A zero step makes no progression, so it is rejected instead of being divided by.
            throw new IllegalArgumentException("Step is zero.");
        }
        return end;
    }

    public static void invokeAndReport(Function2 function, Object receiver, Continuation continuation) {
        try {
            // Creates the coroutine without interception, wraps it with its context's dispatcher,
            // then resumes it with Unit so the body starts as a cancellable dispatch.
            DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(function, receiver, continuation)), Unit.INSTANCE, null);
        } catch (Throwable th) {
            // If starting throws, the continuation is first resumed with the failure that
            // Analytics.createFailure builds from the error, so the waiting side learns of it, and
            // the error is then rethrown.
            continuation.resumeWith(Analytics.createFailure(th));
            throw th;
        }
    }

    public static DisposableHandle toSequence(Job worker, boolean flag, Function1 listener, int defaults) {
        // Bit 1 of defaults means flag was not supplied, so it falls back to false. Bit 2, when
        // set, makes the second argument true, and false otherwise.
        if ((defaults & 1) != 0) {
            flag = false;
        }
        boolean secondFlag = (defaults & 2) != 0;
        // The cast means any Job that is not a JobSupport throws ClassCastException here.
        return ((JobSupport) worker).invokeOnCompletion(flag, secondFlag, listener);
    }
}
