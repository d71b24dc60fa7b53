/*
 * Holder for game-screen data: a web URL, a header, stats and rewards, each nullable and
 * defaulting to null.
 */
package com.torlarel.app.game.model

import com.torlarel.app.model.RedeemPointsRewardData
import com.torlarel.app.model.RewardStatsData

data class GameData(
    val web_url: String? = null,
    val header: String? = null,
    val stats: List<RewardStatsData>? = null,
    val rewards: List<RedeemPointsRewardData>? = null
)
