/*
 * Forwards loyalty card events from a LoyaltyTabsAdapter to the loyaltyListener of the adapter's
 * host fragment, cast to LoyaltyContainerFragment. Each callback passes its argument through
 * unchanged. onModeChanged first hides the container's view and then forwards the event.
 */
package com.torlarel.app.fragment;

import androidx.fragment.app.Fragment;

import com.torlarel.app.model.LoyaltyUserCard;

import app.ui.ButtonVariant;

public final class LoyaltyCardViewDelegate implements LoyaltyCardListener {
    public final LoyaltyTabsAdapter host;

    public LoyaltyCardViewDelegate(LoyaltyTabsAdapter loyaltyTabsAdapter) {
        this.host = loyaltyTabsAdapter;
    }

    @Override
    public final void onClose() {
        ((LoyaltyContainerFragment) this.host.host).loyaltyListener.onClose();
    }

    @Override
    public final void onModeChanged(ButtonVariant buttonVariant) {
        LoyaltyTabsAdapter loyaltyTabsAdapter = this.host;
        Fragment fragment = loyaltyTabsAdapter.host;
        // getView() is null before the view exists or after it is destroyed. The value 4 is
        // View.INVISIBLE, which hides the view but keeps its layout space.
        if (((LoyaltyContainerFragment) fragment).getView() != null) {
            ((LoyaltyContainerFragment) fragment).getView().setVisibility(4);
        }
        ((LoyaltyContainerFragment) loyaltyTabsAdapter.host).loyaltyListener.onModeChanged(buttonVariant);
    }

    @Override
    public final void onConfigLoaded(LoyaltyUserCard.Config config) {
        ((LoyaltyContainerFragment) this.host.host).loyaltyListener.onConfigLoaded(config);
    }

    @Override
    public final void onTabChanged(int tabIndex) {
        ((LoyaltyContainerFragment) this.host.host).loyaltyListener.onTabChanged(tabIndex);
    }
}
