package logs;

import java.util.concurrent.CopyOnWriteArrayList;

import app.logs.Analytics;

/**
 * The user events logged through Analytics, as a list safe to read while events are added.
 * getInstance refreshes it from Analytics.
 */
public final class EventRegistry {
    private static final EventRegistry INSTANCE = new EventRegistry();

    public final CopyOnWriteArrayList userEvents = new CopyOnWriteArrayList();

    private EventRegistry() {
    }

    public static EventRegistry getInstance() {
        synchronized (INSTANCE) {
            INSTANCE.userEvents.clear();
            INSTANCE.userEvents.addAll(Analytics.getEvents());
        }
        return INSTANCE;
    }
}
