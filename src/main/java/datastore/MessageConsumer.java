package datastore;

/**
 * Consumes the messages queued on a dispatcher's channel, one at a time.
 */
public interface MessageConsumer {
}
