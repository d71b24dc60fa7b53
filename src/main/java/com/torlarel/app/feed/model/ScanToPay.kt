/*
 * Gson model for a scan-to-pay card: the barcode's type and value, plus a header, copy, icon and
 * link text, and it extends RouteInfo.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

/**
 * Every field is nullable, so a key missing from the JSON leaves that field null.
 */
data class ScanToPay(
    @SerializedName("barcode_type")             val barcodeType: String?,
    @SerializedName("barcode_value")             val barcodeValue: String?,
    @SerializedName("copy")             val copy: String?,
    @SerializedName("header")            val header: String?,
    @SerializedName("icon")                val icon: String?,
    @SerializedName("link_text")                 val linkText: String?)
    : RouteInfo()
