/*
 * Keeps one activity's or fragment's trace: its name, title and id, plus a thread-safe deque of
 * events in arrival order. addEvent appends an event and notes when a resume event arrives, and
 * peekLastEvent reads the newest one.
 */
package app.repro;

import app.injection.UserAttributeUpdater;

import java.util.concurrent.LinkedBlockingDeque;

public final class ActivityTrace {

    public final String activityName;
    public String title;
    public final LinkedBlockingDeque events;
    public boolean resumed;
    public UserAttributeUpdater currentEvent;
    public final String traceId;
    public volatile boolean finished = false;

    public ActivityTrace(String activityName, String title, String traceId) {
        this.activityName = activityName;
        this.title = title;
        this.events = new LinkedBlockingDeque();
        this.traceId = traceId;
    }

    /**
     * Once an ACTIVITY_RESUMED or FRAGMENT_RESUMED event arrives, resumed stays true, since no
     * method of this class clears it. An event with a null eventType is still stored but leaves
     * the flag unchanged.
     */
    public final void addEvent(ReceiptsLoadCallback event) {
        events.add(event);
        if (event.eventType != null && (event.eventType.equals("ACTIVITY_RESUMED") || event.eventType.equals("FRAGMENT_RESUMED"))) {
            resumed = true;
        }
    }

    public final ReceiptsLoadCallback peekLastEvent() {
        ReceiptsLoadCallback lastEvent = null;
        LinkedBlockingDeque linkedBlockingDeque = this.events;
        // An empty deque yields null rather than an exception.
        if (linkedBlockingDeque != null && linkedBlockingDeque.size() > 0) {
            lastEvent = (ReceiptsLoadCallback) linkedBlockingDeque.peekLast();
        }
        return lastEvent;
    }
}
