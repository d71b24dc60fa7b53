/*
 * Runs checkRatingPrompt, then, if a listener is set, marks the redeemed discount on the
 * listener's NavigationBaseActivity target.
 */
package com.torlarel.app.fragment

import com.torlarel.app.activity.NavigationBaseActivity

internal suspend fun RewardFragment.navigateAfterLoad() {
    checkRatingPrompt()
    listener?.let {
        NavigationBaseActivity.markDiscountRedeemed(it.target as NavigationBaseActivity, redeemData.id)
    }
}
