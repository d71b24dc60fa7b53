/*
 * Holds one suggested item that Gson reads from JSON; the class extends RouteInfo.
 */
package com.torlarel.app.ordering.models

import com.torlarel.app.model.RouteInfo
import com.google.gson.annotations.SerializedName

/**
 * Only finePrint has a default, so Kotlin callers may leave it out; imageUrl may be null but must
 * still be passed.
 */
data class SuggestionsItem(
    @SerializedName("fine_print")
    val finePrint: String? = null,
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("price")
    val price: String,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("type")
    val type: String
): RouteInfo()
