package com.torlarel.app.activity;

import com.torlarel.app.fragment.LoyaltyCardListener;
import com.torlarel.app.model.LoyaltyUserCard;

import app.ui.ButtonVariant;

/**
 * Handed to the loyalty card screen that NavigationBaseActivity opens on its own: the card's
 * events go to the activity the same way as from the card inside the loyalty tabs
 * (LoyaltyTierNavigator).
 */
public final class RewardActionListener implements LoyaltyCardListener {
    public final NavigationBaseActivity activity;
    private final LoyaltyTierNavigator navigator;

    public RewardActionListener(NavigationBaseActivity activity) {
        this.activity = activity;
        this.navigator = new LoyaltyTierNavigator(activity);
    }

    @Override
    public void onClose() {
        navigator.onClose();
    }

    @Override
    public void onModeChanged(ButtonVariant mode) {
        navigator.onModeChanged(mode);
    }

    @Override
    public void onConfigLoaded(LoyaltyUserCard.Config config) {
        navigator.onConfigLoaded(config);
    }

    @Override
    public void onTabChanged(int tab) {
        navigator.onTabChanged(tab);
    }
}
