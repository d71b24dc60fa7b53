/*
 * Groups the optional barcode, pay-at-pump and scan-to-pay sections, and a section whose key is
 * absent from the JSON stays null.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName

data class Sections(
    @SerializedName("barcode")      val barcode: Barcode?,
    @SerializedName("pay_at_pump") val payAtPump: PayAtPump?,
    @SerializedName("scan_to_pay")      val scanToPay: ScanToPay?
)
