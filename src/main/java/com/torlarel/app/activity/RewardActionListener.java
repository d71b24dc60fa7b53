package com.torlarel.app.activity;

/**
 * Handed to the loyalty card screen that NavigationBaseActivity opens: the activity it reports
 * back to.
 */
public final class RewardActionListener {
    public final NavigationBaseActivity activity;

    public RewardActionListener(NavigationBaseActivity activity) {
        this.activity = activity;
    }
}
