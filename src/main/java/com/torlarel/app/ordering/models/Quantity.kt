/*
 * Gson model pairing a subject string with an optional default quantity.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName

data class Quantity(
    @SerializedName("subject")
    val subject: String,
    @SerializedName("default")
    val default: Int?
)
