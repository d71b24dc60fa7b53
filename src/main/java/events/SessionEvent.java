package events;

/**
 * A change of the SDK session: SessionStarted or SessionEnded.
 */
public abstract class SessionEvent extends CoreEvent {
    protected SessionEvent(String type) {
        super(type);
    }
}
