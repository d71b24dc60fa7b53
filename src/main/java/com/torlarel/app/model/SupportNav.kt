/*
 * Holds four optional strings that Gson fills from the JSON keys activity, card, clubs and redeem;
 * each stays null when not set.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class SupportNav(
    @field:SerializedName("activity") val activity: String? = null,
    @field:SerializedName("card") val card: String? = null,
    @field:SerializedName("clubs") val clubs: String? = null,
    @field:SerializedName("redeem") val redeem: String? = null
)
