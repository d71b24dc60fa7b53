/*
 * Carries the label, status, fine print and left icon for a barcode's bank-account link, extending
 * RouteInfo.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

data class LinkBankAccount(
    @SerializedName("label") val label: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("fine_print") val finePrint: String?,
    @SerializedName("left_icon") val leftIcon: String?,
) : RouteInfo()
