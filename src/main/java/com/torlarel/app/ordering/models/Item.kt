package com.torlarel.app.ordering.models

import com.torlarel.app.model.RouteInfo
import annotations.b_2

/**
 * Only type must be supplied; every other field defaults to null, so callers should handle each
 * one being absent.
 */
data class Item(
    @field:b_2("count_bubble") val countBubble: Int? = null,
    @field:b_2("description") val description: String? = null,
    @field:b_2("fine_print") val finePrint: String? = null,
    @field:b_2("image_url") val imageUrl: String? = null,
    @field:b_2("price") val price: String? = null,
    @field:b_2("right") val right: Right? = null,
    @field:b_2("subject") val subject: String? = null,
    @field:b_2("type") val type: String
): RouteInfo() {

}
