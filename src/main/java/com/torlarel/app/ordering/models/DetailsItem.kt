/*
 * Gson model for one entry in a Details list, with a required type plus an optional description,
 * image URL, subject and Right value; it extends RouteInfo.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

data class DetailsItem(
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("right")
    val right: Right?,
    @SerializedName("subject")
    val subject: String?,
    @SerializedName("type")
    val type: String
):RouteInfo()
