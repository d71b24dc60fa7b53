package events;

/**
 * The core's "migration" event, which carries no data: compared against INSTANCE.
 */
public final class MigrationEvent extends CoreEvent {
    public static final MigrationEvent INSTANCE = new MigrationEvent();

    private MigrationEvent() {
        super("migration");
    }
}
