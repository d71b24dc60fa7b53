/*
 * Gson reads one selected entry from JSON into these fields, using the snake_case keys in the
 * annotations.
 */
package com.torlarel.app.ordering.models

import com.torlarel.app.model.RouteInfo
import com.google.gson.annotations.SerializedName

/**
 * The class extends RouteInfo and also carries a separate RouteInfo under the delete key.
 */
data class SelectionsItem(
    @SerializedName("count_bubble")
    val countBubble: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("price")
    val price: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("delete")
    val delete: RouteInfo
): RouteInfo()
