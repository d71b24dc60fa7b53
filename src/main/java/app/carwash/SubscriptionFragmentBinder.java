/*
 * Holds a SubscriptionSelectFragment and a ProgressCallback as a RowClickListener. The class
 * declares no methods of its own.
 */
package app.carwash;

import progress.ProgressCallback;

public final class SubscriptionFragmentBinder implements RowClickListener {
    public final SubscriptionSelectFragment fragment;
    public final ProgressCallback callback;

    public SubscriptionFragmentBinder(SubscriptionSelectFragment subscriptionSelectFragment, ProgressCallback progressCallback) {
        this.fragment = subscriptionSelectFragment;
        this.callback = progressCallback;
    }
}
