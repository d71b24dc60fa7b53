/*
 * Gson model of feature flags and display values for a barcode screen, read from snake_case JSON
 * keys. Every field is nullable, so a key missing from the payload arrives as null rather than a
 * default.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

/**
 * Properties without an annotation, such as barcode or payments, match a JSON key of the same
 * name. Note that carouselCount arrives as text, not a number.
 */
data class BarcodeFeatures(
    @SerializedName(value = "alt_id")
    val altId: Boolean?,
    val barcode:Boolean?,
    @SerializedName(value = "barcode_type")
    val barcodeType:String?,
    val carousel:Boolean?,
    val offers:Boolean?,
    val payments:Boolean?,
    @SerializedName(value = "call_support")
    val callSupport: Boolean?,
    @SerializedName(value = "call_support_number")
    val callSupportNumber: String?,
    @SerializedName(value = "alt_id_copy")
    val altIdCopy: String?,
    @SerializedName(value = "scan_to_pay_header_image")
    val scanToPayHeaderImage: String?,
    @SerializedName(value = "offers_applied_icon")
    val offerAppliedIcon: String?,
    @SerializedName(value = "carousel_count")
    val carouselCount: String?
)
