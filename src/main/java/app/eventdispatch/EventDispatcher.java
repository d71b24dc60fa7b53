package app.eventdispatch;

import app.core3.EventPayload;

/**
 * Receives the events that are dispatched to it, one at a time.
 */
public interface EventDispatcher {
    void handleEvent(EventPayload event);
}
