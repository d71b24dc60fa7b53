package com.torlarel.app.ordering.models

import com.torlarel.app.model.RouteInfo
import annotations.b_2

/**
 * Only finePrint defaults to null; imageUrl is nullable but must still be passed.
 */
data class SuggestionsItem(
    @b_2("fine_print")
    val finePrint: String? = null,
    @b_2("image_url")
    val imageUrl: String?,
    @b_2("price")
    val price: String,
    @b_2("subject")
    val subject: String,
    @b_2("type")
    val type: String
): RouteInfo()
