/*
 * Gson decodes a barcode entry here, mapping each snake_case JSON key to its camelCase property.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName

/**
 * Every field, nested objects included, is nullable, so absent keys yield null.
 */
data class Barcode(
    @SerializedName("alt_id") val altId: String?,
    @SerializedName("barcode_type") val barcodeType: String?,
    @SerializedName("barcode_value") val barcodeValue: String?,
    @SerializedName("show_card_number") val showCardNumber: Boolean?,
    @SerializedName("link_bank_account") val linkBankAccount: LinkBankAccount?,
    @SerializedName("offers_applied") val offersApplied: OffersApplied?,
)
