/*
 * Holds the header and fine print of applied offers, both nullable, extending RouteInfo.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

data class OffersApplied(
    @SerializedName("fine_print") val finePrint: String?,
    @SerializedName("header") val header: String?,
) : RouteInfo()
