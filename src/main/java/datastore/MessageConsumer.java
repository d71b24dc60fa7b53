package datastore;

/**
 * Consumes the messages queued on a dispatcher's channel, one at a time.
 */
public interface MessageConsumer {
    /** Handles one message; called on the consumer coroutine, in queue order. */
    void consume(QueuedMessage message);
}
