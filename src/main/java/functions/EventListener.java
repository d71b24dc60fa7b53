package functions;

import events.SessionEvent;

/**
 * Told of each change of the SDK session (started, ended).
 */
public interface EventListener {
    void onEventReceived(SessionEvent sessionEvent);
}
