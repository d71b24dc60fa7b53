package events;

/**
 * An event the SDK core posts to its features (sync requests, features fetched, modes changed,
 * session start and end...), as every SdkComponent receives them. Events without data are singletons compared by identity; the others
 * carry their payload.
 */
public abstract class CoreEvent extends app.events.SdkCoreEvent {
    /** Posted when the features request answered 304: the cached features still hold. */
    public static final CoreEvent FEATURES_FETCHED = new CoreEvent("features_not_modified") {
    };

    protected CoreEvent(String type) {
        super(type);
    }

    @Override
    public String toString() {
        return type;
    }
}
