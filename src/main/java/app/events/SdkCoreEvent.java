package app.events;

/**
 * An event of the SDK core (network activated, features fetched, configurations received, session
 * ended...) handed to every SdkComponent through onCoreEvent. Each kind of event is a subclass.
 */
public abstract class SdkCoreEvent {
    /** The event's type, as the core names it. */
    public final String type;

    public SdkCoreEvent(String type) {
        this.type = type;
    }
}
