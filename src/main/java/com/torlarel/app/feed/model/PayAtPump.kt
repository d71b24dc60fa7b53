/*
 * Holds the pay-at-pump card's header, copy and icon, all optional strings that Gson reads from
 * the JSON keys named in each annotation.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

data class PayAtPump(
    @SerializedName("copy")             val copy: String?,
    @SerializedName("header")             val header: String?,
    @SerializedName("icon")                val icon: String?,
) : RouteInfo()
