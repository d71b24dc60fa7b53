package app.jalsato;

import session.model.LifecycleEvent;

/**
 * Where the activity trackers send the V3 session's life-cycle events (start, end...): each goes
 * to JalsaTo.post, which keeps the last one and hands it on to the session state machine.
 */
public final class SessionEventDispatcher {
    private SessionEventDispatcher() {
    }

    public static void dispatch(LifecycleEvent event, boolean sync) {
        JalsaTo.post(event, sync);
    }
}
