/*
 * Gson-mapped feed entry with a subject, body, optional left icon, optional Right value and
 * right-side text; extends RouteInfo.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.dialog.Right
import com.torlarel.app.model.RouteInfo

/**
 * SerializedName maps snake_case JSON keys such as left_icon onto these camelCase properties.
 */
data class SimpleContentData(
    @SerializedName("body")
    val body: String,
    @SerializedName("left_icon")
    val leftIcon: String?,
    @SerializedName("right")
    val right: Right?,
    @SerializedName("right_text")
    val rightText: String,
    @SerializedName("subject")
    val subject: String,
) : RouteInfo()
