package events;

/**
 * Receives the events an event bus (base.TypedHolder) posts; the value is untyped, so
 * implementations cast it.
 */
public interface EventSubscriber {
    void onEvent(Object event);
}
