/*
 * Gson model pairing a subject, description and image with a price.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName

/**
 * Unlike Item, price here is a nullable Double, and heightRatio is mutable with a 0.5 default.
 */
data class ItemPrice(
    @field:SerializedName("description") val description: String,
    @field:SerializedName("image_url") val imageUrl: String,
    @field:SerializedName("price") val price: Double?,
    @field:SerializedName("subject") val subject: String,
    @field:SerializedName("height_ratio") var heightRatio: Float = .5f
)
