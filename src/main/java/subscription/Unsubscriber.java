/*
 * Disposable handle for one subscriber; disposing it removes that subscriber from its registry
 * through a mode-1 MapAction.
 */
package subscription;

import logging.Logger2;



import registry.SubscriptionRegistry;

public final class Unsubscriber implements Disposable {
    public final SubscriptionRegistry owner;
    public final Subscriber subscriber;

    public Unsubscriber(SubscriptionRegistry subscriptionRegistry, Subscriber subscriber) {
        this.owner = subscriptionRegistry;
        this.subscriber = subscriber;
    }

    @Override
    public final void dispose() {
        SubscriptionRegistry subscriptionRegistry = this.owner;
        Subscriber subscriber = this.subscriber;
        MapAction action = new MapAction(subscriptionRegistry, subscriber, 1);
        try {
            action.invoke();
        } catch (Exception e) {
            String message = e.getMessage();
            Logger2.reportError("IBG-Core", message == null ? "" : message, e);
        }
    }
}
