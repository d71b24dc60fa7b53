/*
 * Gson model pairing a list of positions and a text color with two nullable type strings read from
 * JSON.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName

data class Types(
    val type: String?,
    @SerializedName("position_type")
    val positionType: String?,
    @SerializedName("positions")
    val positions: List<Position>,
    @SerializedName("text_color")
    val textColor: String,
)
