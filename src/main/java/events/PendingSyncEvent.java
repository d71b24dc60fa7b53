package events;

/**
 * The core's "pending_sync" event, which carries no data: compared against INSTANCE.
 */
public final class PendingSyncEvent extends CoreEvent {
    public static final PendingSyncEvent INSTANCE = new PendingSyncEvent();

    private PendingSyncEvent() {
        super("pending_sync");
    }
}
