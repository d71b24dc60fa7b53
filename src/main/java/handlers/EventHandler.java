package handlers;

import events.EventSubscriber;

/**
 * Receives the SDK's log events (user steps and screen events) through onEvent.
 */
public interface EventHandler extends EventSubscriber {
}
