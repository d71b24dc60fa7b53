/*
 * A required title and selected flag, mapped from same-named JSON keys, extending RouteInfo.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class Navigation(
    @SerializedName("selected")
    val selected: Boolean,
    @SerializedName("title")
    val title: String,
    ) : RouteInfo()
