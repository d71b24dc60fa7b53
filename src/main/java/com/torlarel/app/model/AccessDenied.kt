/*
 * Holds nullable button and subject strings from JSON; unlike Access, it is not a RouteInfo
 * subtype.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class AccessDenied(
    @SerializedName("button")
    val button: String? = null,
    @SerializedName("subject")
    val subject: String? = null
)
