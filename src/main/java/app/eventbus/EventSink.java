package app.eventbus;

import app.core3.EventPayload;

/**
 * Receives the events posted on the SDK's event bus.
 */
public interface EventSink {
    void handleEvent(EventPayload event);
}
