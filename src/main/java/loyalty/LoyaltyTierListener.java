package loyalty;

import com.torlarel.app.activity.NavigationBaseActivity;

import app.adapter.RewardsUpdateListener;

/**
 * Handed to the loyalty tiers screen: the activity that opened it, and the listener that feeds
 * reward rows (kind 1 is the tiers screen opened from the navigation).
 */
public final class LoyaltyTierListener {
    public final NavigationBaseActivity activity;
    public final RewardsUpdateListener rewardsListener;
    public final int kind;

    public LoyaltyTierListener(NavigationBaseActivity activity, RewardsUpdateListener rewardsListener, int kind) {
        this.activity = activity;
        this.rewardsListener = rewardsListener;
        this.kind = kind;
    }
}
