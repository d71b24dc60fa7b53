/*
 * Holds redeemable-offer data parsed by Gson, with every property nullable and defaulting to null.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

/**
 * id is the only var, so it alone can be reassigned after parsing; the snake_case keys map through
 * SerializedName.
 */
data class Redeem(
  var id: String? = null,

  val image: String? = null,

  val headline: String? = null,

  val subject: String? = null,

  @field:SerializedName("barcode_type")
  val barcodeType: String? = null,

  @field:SerializedName("show_coupon_not_accepted_button")
  val showCouponNotAcceptedButton: Boolean? = null,

  val lines: List<LinesItem>? = null,

  val barcode: String? = null
)
