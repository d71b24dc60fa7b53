package events;

/**
 * The core's "reset" event, which carries no data: compared against INSTANCE.
 */
public final class ResetEvent extends CoreEvent {
    public static final ResetEvent INSTANCE = new ResetEvent();

    private ResetEvent() {
        super("reset");
    }
}
