/*
 * Holds a dialog footer's text, icon and colour strings, inheriting RouteInfo.
 */
package com.torlarel.app.dialog

import com.torlarel.app.model.RouteInfo
import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String with no default.
 */
data class Footer(
    @field:SerializedName("button") val button: String,
    @field:SerializedName("copy") val copy: String,
    @field:SerializedName("icon") val icon: String,
    val subject: String,
    val body: String,
    val text_color: String
) : RouteInfo()
