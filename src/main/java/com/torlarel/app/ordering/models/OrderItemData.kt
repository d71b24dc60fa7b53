/*
 * Gson model of an order item page, built from sections plus an optional header.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.HeaderData

data class OrderItemData(
    @SerializedName("sections")
    val sections: List<Section>,
    @SerializedName("header")
    val headerData: HeaderData? = null
)
