/*
 * Helpers for coroutine plumbing and for building small sets. claimResumable returns a
 * CancellableContinuation: it reuses the one parked on a DispatchedContinuation when it can claim
 * it atomically, and creates a new one otherwise. runWithContext installs a thread context, runs a
 * two-argument block against a ContextContinuation, restores the context even when the block
 * throws, and reports suspension. Both set builders size a LinkedHashSet with
 * LocationUtils.growCapacity, so elements keep argument order.
 */
package app.core3;

import app.coroutines.state.CoroutineSingletons;
import app.reactive.NullChecks;
import com.torlarel.app.fragment.ReactiveHelper;
import collections.EmptySet;
import coroutinecore.ActiveState;
import coroutinecore.CancellableContinuation;
import coroutinecore.CompletedContinuation;
import coroutines.Continuation;
import coroutines.CoroutineContext;
import dispatch.DispatchInternals;
import dispatch.DispatchedContinuation;
import flowinternal.ContextContinuation;
import kotlin.jvm.functions.Function2;
import symbols.Symbol;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

abstract public class CoroutineResumeUtils {
    public static final CancellableContinuation claimResumable(Continuation continuation) {
        if (!(continuation instanceof DispatchedContinuation)) {
            // A plain continuation has no reusable slot, so it is just wrapped in a new
            // CancellableContinuation created with 1.
            return new CancellableContinuation(1, continuation);
        }
        DispatchedContinuation reusable = (DispatchedContinuation) continuation;
        CancellableContinuation claimed;
        CancellableContinuation resumable;
        // Claim the reusable continuation, retrying while it changes under us
        claimLoop:
        while (true) {
            AtomicReferenceFieldUpdater updater = DispatchedContinuation.REUSABLE_CONTINUATION;
            Object current = updater.get(reusable);
            Symbol reusableClaimed = DispatchInternals.REUSABLE_CLAIMED;
            claimed = null;
            // An empty slot is marked claimed with a plain set. resumable stays null, so the
            // caller gets a fresh continuation created with 2 at the end.
            if (current == null) {
                updater.set(reusable, reusableClaimed);
                resumable = null;
                break;
            }
            if (current instanceof CancellableContinuation) {
                // A compare-and-set swaps the parked continuation for the claimed marker. A failed
                // attempt is retried only while the slot still holds the same object; otherwise
                // the outer loop rereads the slot.
                do {
                    if (updater.compareAndSet(reusable, current, reusableClaimed)) {
                        resumable = (CancellableContinuation) current;
                        break claimLoop;
                    }
                } while (updater.get(reusable) == current);
                continue;
            }
            // When the slot holds the claimed marker or a Throwable, the loop spins and rereads
            // the slot. Any other content is an unexpected state and throws.
            if (current != reusableClaimed && !(current instanceof Throwable)) {
                throw new IllegalStateException(("Inconsistent state " + current).toString());
            }
        }

        if (resumable != null) {
            AtomicReferenceFieldUpdater stateUpdater = CancellableContinuation.STATE;
            Object state = stateUpdater.get(resumable);
            // A parked continuation that has already completed with an idempotent resume token is
            // detached rather than reused, and the method falls through to create a new one.
            if (state instanceof CompletedContinuation && ((CompletedContinuation) state).idempotentResume != null) {
                resumable.detachChild();
            } else {
                // Otherwise the continuation is reset for reuse: its decision-and-index word is
                // set to 536870911 and its state goes back to ActiveState before it is returned.
                CancellableContinuation.DECISION_AND_INDEX.set(resumable, 536870911);
                stateUpdater.set(resumable, ActiveState.INSTANCE);
                claimed = resumable;
            }

            if (claimed != null) {
                return claimed;
            }
        }

        return new CancellableContinuation(2, continuation);
    }

    /**
     * Returns a mutable LinkedHashSet holding the elements in argument order, and a duplicate
     * keeps the position of its first occurrence. Capacity comes from growCapacity, so 4 elements
     * give 6.
     */
    public static Set newLinkedSetOf(Object... elements) {
        int capacity = LocationUtils.growCapacity(elements.length);
        LinkedHashSet set = new LinkedHashSet<>(capacity);

        for (Object element : elements) {
            set.add(element);
        }

        return set;
    }

    /**
     * Zero elements give EmptySet.INSTANCE, one element gives Collections.singleton, and two or
     * more give a LinkedHashSet filled in argument order.
     */
    public static Set immutableSetOf(Object... elements) {
        int length = elements.length;
        Set result;
        if (length > 0) {
            switch (elements.length) {
                case 0:
                    break;
                case 1:
                    Object element = elements[0];
                    result = Collections.singleton(element);
                    NullChecks.throwNpeNotNullMessage("singleton(...)", result);
                    return result;
                default:
                    int capacity = LocationUtils.growCapacity(elements.length);
                    LinkedHashSet set = new LinkedHashSet<>(capacity);

                    for (int index = 0; index < elements.length; ++index) {
                        set.add(elements[index]);
                    }

                    return set;
            }
        }

        result = EmptySet.INSTANCE;
        return result;
    }

    public static final Object runWithContext(CoroutineContext context, Object receiver, Object value, final Function2 block, final Continuation completion) {
        // oldValue is kept so that the finally block can restore the previous thread context even
        // when block throws.
        Object oldValue = DispatchInternals.updateThreadContext(context, value);

        Object result;
        try {
            ContextContinuation contextContinuation = new ContextContinuation(completion, context);
            ReactiveHelper.checkFunctionArity(2, block);
            result = block.invoke(receiver, contextContinuation);
        } finally {
            DispatchInternals.restoreThreadContext(context, oldValue);
        }

        // A COROUTINE_SUSPENDED result is reported to SuspensionProbes for completion, and the
        // marker is still returned to the caller.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            SuspensionProbes.onSuspended(completion);
        }

        return result;
    }
}
