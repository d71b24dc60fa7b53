/*
 * Gson model of an order basket page, holding its title, a footer button, the basket sections and
 * an optional header.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.HeaderData

data class OrderBasketData(
    @SerializedName("footer_button")
    val footerButton: FooterButton,
    @SerializedName("page_title")
    val pageTitle: String,
    @SerializedName("sections")
    val basketSections: List<BasketSections>,
    @SerializedName("header")
    val headerData: HeaderData? = null
)
