/*
 * Gson model for a scratch card: its image, subject, fine print and nested Statistics, with only
 * the button label optional.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

data class ScratchCard(
    @SerializedName("button") val button: String?,
    @SerializedName("fine_print") val finePrint: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("statistics") val statistics: Statistics,
    @SerializedName("subject") val subject: String,
) : RouteInfo()
