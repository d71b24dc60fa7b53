/*
 * A RouteInfo subtype for a button: textColor is required, while text and backgroundColor may be
 * null.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class ActionButton(
    val text: String?,
    @SerializedName("text_color") val textColor: String,
    @SerializedName("background_color") val backgroundColor: String? = null,
) : RouteInfo()
