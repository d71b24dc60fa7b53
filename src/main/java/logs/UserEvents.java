package logs;

import java.util.ArrayList;
import java.util.List;

import app.logs.Analytics;

/**
 * The user events a report carries: the newest of the events logged through Analytics, at most
 * MAX_EVENTS times the caller's scale, oldest first.
 */
public final class UserEvents {
    public static final int MAX_EVENTS = 1000;
    private static UserEvents instance;

    private UserEvents() {
    }

    public static synchronized UserEvents getInstance() {
        if (instance == null) {
            instance = new UserEvents();
        }
        return instance;
    }

    public List<Analytics.Event> getEvents(float scale) {
        List<Analytics.Event> events = Analytics.getEvents();
        int maxCount = Math.round(MAX_EVENTS * scale);
        if (events.size() > maxCount) {
            events = new ArrayList<>(events.subList(events.size() - Math.max(maxCount, 0), events.size()));
        }
        return events;
    }
}
