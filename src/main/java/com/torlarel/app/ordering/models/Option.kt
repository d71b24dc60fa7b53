package com.torlarel.app.ordering.models

import annotations.b_2

/**
 * currentSelection has no b_2 key, starts null and is mutable; maxLimit and imageUrl may be
 * absent.
 */
data class Option(
    @field:b_2("id") val id: String,
    @field:b_2("body") val body: String,
    @field:b_2("default") val default: Int,
    @field:b_2("price") val price: Double,
    @field:b_2("subject") val subject: String,
    @field:b_2("image_url") val imageUrl: String? = null,
    @field:b_2("max_limit") val maxLimit: Int? = null,
    var currentSelection: Int? = null
)
