package app.events;

/**
 * An activity's life-cycle event in the SDK core, of type "activity": value names the step
 * ("started", "resumed", "paused"...).
 */
public final class ActivityEvent extends SdkCoreEvent {
    public final String value;

    public ActivityEvent(String value) {
        super("activity");
        this.value = value;
    }
}
