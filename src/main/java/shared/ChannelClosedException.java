package shared;

/** Thrown when something is sent to a channel that was closed normally (without a cause). */
public class ChannelClosedException extends IllegalStateException {
    public ChannelClosedException(String message) {
        super(message);
    }
}
