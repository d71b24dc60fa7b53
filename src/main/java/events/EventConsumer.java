package events;

/**
 * Receives each value that is emitted to it.
 */
public interface EventConsumer {
    void accept(Object value);
}
