package sessions;

import app.jalsato.JalsaTo;
import session.model.LifecycleEvent;

/**
 * Handles a session life-cycle event on the caller's thread (callers already run on the session
 * executor): the event becomes the last one seen and goes to the session state on the core's
 * event bus, as JalsaTo dispatches it.
 */
public final class SessionReporter {
    public static final SessionReporter INSTANCE = new SessionReporter();

    private SessionReporter() {
    }

    public void handle(LifecycleEvent event) {
        JalsaTo.post(event, true);
    }
}
