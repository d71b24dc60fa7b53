package app.events;

import base.TypedHolder;

/**
 * The SDK core's event bus, one per process: the core's events (sessions, activities, features
 * fetched, caches dumped...) posted to it reach every subscriber registered at that moment.
 */
public final class EventBus extends TypedHolder {
    public static final EventBus instance = new EventBus();

    private EventBus() {
        super(0);
    }
}
