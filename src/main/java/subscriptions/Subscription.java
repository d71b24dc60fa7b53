package subscriptions;

import subscription.Disposable;

/**
 * What subscribing to a stream returns: the caller ends the subscription with dispose(), or hands
 * it to a CompositeSubscription that releases it with the screen.
 */
public interface Subscription extends Disposable {
    /**
     * Whether dispose() has run. A subscription that keeps no such state answers false; disposing
     * it again is harmless.
     */
    default boolean isDisposed() {
        return false;
    }
}
