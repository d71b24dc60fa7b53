package app.core3;

import app.dispatch4.SubscriptionHandle;

/**
 * The SDK core's own subscriptions, made once and kept across builds: eventSubscription is its
 * subscription to the core event bus (null until the first build makes it).
 */
public final class CoreSubscriptions {
    public static volatile SubscriptionHandle eventSubscription;

    private CoreSubscriptions() {
    }
}
