/*
 * Lifecycle event marking a start; isSuspended is always false.
 */
package session.model;

public final class StartEvent extends LifecycleEvent {

    public final boolean isSuspended;
    public StartEvent() {
        isSuspended = false;
    }

}
