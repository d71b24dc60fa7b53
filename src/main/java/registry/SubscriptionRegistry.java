package registry;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The subscribers of one event stream. subscription.MapAction adds a subscriber (with the
 * subscription.Unsubscriber that removes it again) or removes it; a concurrent map, so events can
 * be handed out while subscribers come and go.
 */
public final class SubscriptionRegistry {
    /** Subscriber to its Unsubscriber. */
    public final ConcurrentHashMap subscriptions = new ConcurrentHashMap();
}
