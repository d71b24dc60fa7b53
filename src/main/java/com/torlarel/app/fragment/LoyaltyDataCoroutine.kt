/*
 * Fills the fragment's loyalty config, then its user card, each with its loader flow's first
 * emitted value.
 */
package com.torlarel.app.fragment

import kotlinx.coroutines.flow.first

internal suspend fun loadLoyaltyData(fragment: LoyaltyCardModalFragment) {

    fragment.loyaltyConfig = fragment.loader.loyaltyConfig.first()

    fragment.userCard = fragment.loader.loyaltyUserCard.first()
}
