package subscription;

import bv.p_2;

import j$.util.concurrent.ConcurrentHashMap;

import lambdas.FunctionLambda;

import callbacks.ConfigProvider;

import registry.SubscriptionRegistry;

/**
 * One action for both directions; the mode fixed at construction picks registering or removing,
 * and get always returns the unit value.
 */
public final class MapAction extends FunctionLambda implements ConfigProvider {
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
    public final Object get() {
        int i = this.mode;
        p_2 unit = p_2.a;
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
                // A repeat registration keeps the existing Unsubscriber and stores nothing new.
                if (((ConcurrentHashMap) subscriptionRegistry.subscriptions).get(subscriber2) == null) {
                    ((ConcurrentHashMap) subscriptionRegistry.subscriptions).put(subscriber2, new Unsubscriber(subscriptionRegistry, subscriber2));
                    return;
                }
                return;
            default:
                ((ConcurrentHashMap) subscriptionRegistry.subscriptions).remove(subscriber2);
                return;
        }
    }
}
