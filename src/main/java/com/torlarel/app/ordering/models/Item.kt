/*
 * Gson model for one ordering list entry that extends RouteInfo, with each property bound to its
 * snake_case JSON key through a field annotation.
 */
package com.torlarel.app.ordering.models

import com.torlarel.app.model.RouteInfo
import com.google.gson.annotations.SerializedName

/**
 * Only type is non-null; the other seven properties are nullable, so callers must handle a missing
 * price, image, subject or right.
 */
data class Item(
    @field:SerializedName("count_bubble") val countBubble: Int? = null,
    @field:SerializedName("description") val description: String? = null,
    @field:SerializedName("fine_print") val finePrint: String? = null,
    @field:SerializedName("image_url") val imageUrl: String? = null,
    @field:SerializedName("price") val price: String? = null,
    @field:SerializedName("right") val right: Right? = null,
    @field:SerializedName("subject") val subject: String? = null,
    @field:SerializedName("type") val type: String
): RouteInfo() {

}
