/*
 * Pairs an atomic reference that starts as null with a mutable state flow that starts as false.
 */
package app.callbacks;

import java.util.concurrent.atomic.AtomicReference;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class ReferenceHolder {
    public final AtomicReference reference = new AtomicReference<>(null);
    public final MutableStateFlow stateFlow = StateFlowKt.MutableStateFlow(false);
}
