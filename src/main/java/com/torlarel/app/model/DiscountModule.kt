package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

/**
 * Groups an optional confirmation prompt and redeem section, each null when absent.
 */
data class DiscountModule(
    @SerializedName("confirmation")
    val confirmation: Confirmation? = null,
    @SerializedName("redeem")
    val redeem: Redeem? = null,
)
