/*
 * Gson model for a footer button with a title and an enabled flag, extending RouteInfo.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

data class FooterButton(
    @SerializedName("enabled")
    val enabled: Boolean,
    @SerializedName("title")
    val title: String
):RouteInfo()
