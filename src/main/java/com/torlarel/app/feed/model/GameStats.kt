/*
 * Groups an optional header icon and label with the stats list it introduces.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName

data class GameStats(
    @SerializedName("header_icon") val headerIcon: String?,
    @SerializedName("header_label") val headerLabel: String?,
    @SerializedName("stats") val stats: List<Stats>,
)
