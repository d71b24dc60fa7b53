/*
 * Describes a footer's icons, text, styling and optional action route, extending RouteInfo.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

/**
 * text_color and background_color lack SerializedName, so Gson matches those JSON keys by the
 * property names directly.
 */
data class Footer(
    @SerializedName("left_icon_url") val leftIconUrl: String?,
    @SerializedName("right_icon_url") val rightIconUrl: String?,
    val text: String?,
    @SerializedName("text_size") val textSize: String?,
    @SerializedName("action_route") val actionRoute: String? = null,
    val form: Boolean? = null,
    val type: String?,
    val text_color: String?,
    val background_color: String?,
    val disabled: Boolean = false,
) : RouteInfo()
