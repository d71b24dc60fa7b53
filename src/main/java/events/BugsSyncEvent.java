package events;

/**
 * The core's "bugs_sync" event, which carries no data: compared against INSTANCE.
 */
public final class BugsSyncEvent extends CoreEvent {
    public static final BugsSyncEvent INSTANCE = new BugsSyncEvent();

    private BugsSyncEvent() {
        super("bugs_sync");
    }
}
