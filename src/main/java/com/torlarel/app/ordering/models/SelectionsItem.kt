package com.torlarel.app.ordering.models

import com.torlarel.app.model.RouteInfo
import annotations.b_2

/**
 * Is itself a RouteInfo and also holds a separate RouteInfo in delete; price is a String, not a
 * number.
 */
data class SelectionsItem(
    @b_2("count_bubble")
    val countBubble: Int,
    @b_2("description")
    val description: String,
    @b_2("image_url")
    val imageUrl: String?,
    @b_2("price")
    val price: String,
    @b_2("subject")
    val subject: String,
    @b_2("delete")
    val delete: RouteInfo
): RouteInfo()
