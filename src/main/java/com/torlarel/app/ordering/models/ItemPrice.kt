package com.torlarel.app.ordering.models

import annotations.b_2

/**
 * heightRatio is mutable and defaults to 0.5; price may be null.
 */
data class ItemPrice(
    @field:b_2("description") val description: String,
    @field:b_2("image_url") val imageUrl: String,
    @field:b_2("price") val price: Double?,
    @field:b_2("subject") val subject: String,
    @field:b_2("height_ratio") var heightRatio: Float = .5f
)
