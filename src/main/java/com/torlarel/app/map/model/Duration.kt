package com.torlarel.app.map.model

import com.google.gson.annotations.SerializedName

/**
 * Travel time of a leg: value in seconds, text as the server words it ("12 mins").
 */
data class Duration(
    @SerializedName("value")
    val value: Int = 0,
    @SerializedName("text")
    val text: String? = ""
)
