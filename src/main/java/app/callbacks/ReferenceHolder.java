package app.callbacks;

import java.util.concurrent.atomic.AtomicReference;

import flows.FlowHolder;

/**
 * reference starts out null and stateFlow starts out false.
 */
public final class ReferenceHolder {
    public final AtomicReference reference = new AtomicReference<>(null);
    public final FlowHolder stateFlow = new FlowHolder(false);
}
