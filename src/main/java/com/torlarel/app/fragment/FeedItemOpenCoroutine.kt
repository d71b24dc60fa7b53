/*
 * Suspending block that first calls RedeemFragment.maybePromptRating, then, only when the fragment
 * has a navigation host, marks the feed item's id redeemed on that host's activity.
 */
package com.torlarel.app.fragment

import com.torlarel.app.activity.NavigationBaseActivity
import kotlinx.coroutines.CoroutineScope

class FeedItemOpenCoroutine(
    @JvmField val owner: RedeemFragment,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        RedeemFragment.maybePromptRating(owner)
        
        val navigationHost = owner.navigationHost
        if (navigationHost != null) {
            val id = owner.feedItem.id
            NavigationBaseActivity.markDiscountRedeemed(navigationHost.target as NavigationBaseActivity, id)
        }
    }
}
