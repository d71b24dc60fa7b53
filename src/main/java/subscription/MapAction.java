/*
 * A no-argument Kotlin function that, depending on its mode, adds one subscriber to or removes it
 * from a SubscriptionRegistry's subscriptions map. Unsubscriber builds one with mode 1 to do the
 * removal.
 */
package subscription;

import kotlin.Unit;


import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import registry.SubscriptionRegistry;

public final class MapAction extends Lambda implements Function0 {
    public final int mode;
    public final SubscriptionRegistry owner;
    public final Subscriber subscriber;

    public MapAction(SubscriptionRegistry subscriptionRegistry, Subscriber subscriber2, int i) {
        super(0);
        this.mode = i;
        this.owner = subscriptionRegistry;
        this.subscriber = subscriber2;
    }

    @Override
    public final Object invoke() {
        // Both branches run applyChange, which reads mode itself, and the function always returns
        // Unit.
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                applyChange();
                return unit;
            default:
                applyChange();
                return unit;
        }
    }

    // Mode 0 registers the subscriber with the registry; any other mode removes it.
    public final void applyChange() {
        int i = this.mode;
        Subscriber subscriber2 = this.subscriber;
        SubscriptionRegistry subscriptionRegistry = this.owner;
        switch (i) {
            case 0:
                // An existing entry is left as it is, so registering the same subscriber twice
                // keeps the first Unsubscriber.
                if (subscriptionRegistry.subscriptions.get(subscriber2) == null) {
                    subscriptionRegistry.subscriptions.put(subscriber2, new Unsubscriber(subscriptionRegistry, subscriber2));
                    return;
                }
                return;
            default:
                // Removes this subscriber's map entry; removing one that is absent changes
                // nothing.
                subscriptionRegistry.subscriptions.remove(subscriber2);
                return;
        }
    }
}
