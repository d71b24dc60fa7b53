package handlers;

/**
 * Hands each event to every handler it holds, in order.
 */
public final class CompositeEventHandler implements EventHandler {
    public final EventHandler[] handlers;

    public CompositeEventHandler(EventHandler[] handlers) {
        this.handlers = handlers;
    }

    @Override
    public void onEvent(Object event) {
        for (EventHandler handler : handlers) {
            if (handler != null) {
                handler.onEvent(event);
            }
        }
    }
}
