package app.session;

import app.events.EventBus;
import session.model.EndEvent;
import session.model.StartEvent;
import session.model.StopEvent;
import subscription.Disposable;
import subscription.Subscriber;

/**
 * Follows the session life-cycle events on the core's event bus: a Start makes the session
 * active, a Stop or an End makes it inactive. subscription is the bus subscription while it
 * listens; the SDK's pause and shutdown dispose it and its resume subscribes again.
 */
public final class SessionStateTask implements Subscriber {
    private static SessionStateTask instance;

    public Object subscription;
    private volatile boolean sessionActive;

    private SessionStateTask() {
    }

    public static synchronized SessionStateTask getInstance() {
        if (instance == null) {
            instance = new SessionStateTask();
        }
        return instance;
    }

    /** Subscribes to the event bus, dropping an earlier subscription first. */
    public synchronized void subscribe() {
        Disposable previous = (Disposable) subscription;
        if (previous != null) {
            previous.dispose();
        }
        subscription = EventBus.instance.subscribe(this);
    }

    @Override
    public void onNext(Object event) {
        if (event instanceof StartEvent) {
            sessionActive = true;
        } else if (event instanceof StopEvent || event instanceof EndEvent) {
            sessionActive = false;
        }
    }

    public boolean isSessionActive() {
        return sessionActive;
    }
}
