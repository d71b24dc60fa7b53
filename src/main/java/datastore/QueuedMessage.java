package datastore;

/**
 * A message queued for a MessageConsumer.
 */
public interface QueuedMessage {
    /** The message will never be consumed: its scope completed, with cause (null when it completed normally). */
    void onUndelivered(Throwable cause);
}
