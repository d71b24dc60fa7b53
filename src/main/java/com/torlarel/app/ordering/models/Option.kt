/*
 * Gson model for one selectable choice with an id, subject, body, price and default.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName

/**
 * currentSelection has no annotation and is the only var, so callers can change it after parsing;
 * imageUrl and maxLimit may be absent.
 */
data class Option(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("body") val body: String,
    @field:SerializedName("default") val default: Int,
    @field:SerializedName("price") val price: Double,
    @field:SerializedName("subject") val subject: String,
    @field:SerializedName("image_url") val imageUrl: String? = null,
    @field:SerializedName("max_limit") val maxLimit: Int? = null,
    var currentSelection: Int? = null
)
