package datastore;

/**
 * A message queued for a MessageConsumer.
 */
public interface QueuedMessage {
}
