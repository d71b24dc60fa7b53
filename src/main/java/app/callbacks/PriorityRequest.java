/*
 * Immutable pair of a priority level and a dispatcher; only the priority is null-checked, so the
 * dispatcher may be null.
 */
package app.callbacks;

import app.reactive.NullChecks;
import coroutines.ContinuationDispatcher;

public final class PriorityRequest {
    public final PriorityLevel priority;
    public final ContinuationDispatcher dispatcher;

    public PriorityRequest(PriorityLevel priorityLevel, ContinuationDispatcher dispatcher) {
        NullChecks.checkParameterNotNull("priority", priorityLevel);
        this.priority = priorityLevel;
        this.dispatcher = dispatcher;
    }
}
