package app.events;

/**
 * The core's event that its caches were dumped: the memory cache cleared and the SDK's cache
 * directory emptied. It carries nothing, so one instance serves every post.
 */
public final class EventHub extends SdkCoreEvent {
    public static final EventHub INSTANCE = new EventHub();

    private EventHub() {
        super("cache_dump");
    }
}
