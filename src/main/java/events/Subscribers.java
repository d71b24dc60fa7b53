package events;

import app.feedback.LifecycleCallbacks;
import feedback.EventSubscriber;

/**
 * Makes the subscribers that hand the activity lifecycle events to a LifecycleCallbacks; the
 * caller starts them.
 */
public final class Subscribers {
    private Subscribers() {
    }

    public static EventSubscriber create(LifecycleCallbacks callbacks) {
        return new EventSubscriber(callbacks);
    }
}
