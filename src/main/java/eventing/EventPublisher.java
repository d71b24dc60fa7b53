package eventing;

/**
 * Hands an event to whoever subscribed to it.
 */
public interface EventPublisher {
    void post(Object event);
}
