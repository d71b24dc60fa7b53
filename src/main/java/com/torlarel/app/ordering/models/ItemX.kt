/*
 * Gson model for one text and value pair with a bold flag.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName

/**
 * Text and value may each be null.
 */
data class ItemX(
    @field:SerializedName("bold") val bold: Boolean,
    @field:SerializedName("text") val text: String?,
    @field:SerializedName("value") val value: String?
)
