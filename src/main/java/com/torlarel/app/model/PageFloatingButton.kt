/*
 * Describes a floating button's background color, icon, text and text color as required strings
 * from JSON, extending RouteInfo.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class PageFloatingButton(
    @SerializedName("background_color")
    val backgroundColor: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("text")
    val text: String,
    @SerializedName("text_color")
    val textColor: String,
): RouteInfo()
