/*
 * Gson model for a price block: an optional count (kept as text) and title, required text and
 * background colours, and a list of Types.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName

data class Prices(
    @SerializedName("price_count") val priceCount: String?,
    val title: String?,
    @SerializedName("text_color") val textColor: String,
    @SerializedName("background_color") val backgroundColor: String,
    val types: List<Types>,
)
