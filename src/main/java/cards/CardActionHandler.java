package cards;

import com.torlarel.app.fragment.LoyaltyContainerFragment;
import com.torlarel.app.fragment.LoyaltyTabsAdapter;

import app.instabug.core.RewardCallback;

/**
 * The rewards tab's list callback: tapping the level row opens the loyalty tiers, as the level row
 * of the loyalty card does (LoyaltyCardViewDelegate.onClose through the container's listener).
 */
public final class CardActionHandler implements RewardCallback {
    public final LoyaltyTabsAdapter owner;

    public CardActionHandler(LoyaltyTabsAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onRedeemClick() {
        LoyaltyContainerFragment container = (LoyaltyContainerFragment) owner.host;
        if (container.loyaltyListener != null) {
            container.loyaltyListener.onClose();
        }
    }
}
