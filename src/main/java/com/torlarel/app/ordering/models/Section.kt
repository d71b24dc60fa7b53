/*
 * Gson model of one ordering section keyed by id and type, with optional comments, configuration,
 * options, quantity and price parts.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName

data class Section(
    @SerializedName("id")
    val id: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("comments")
    val comments: Comments? = null,
    @SerializedName("configuration")
    val configuration: Configuration? = null,
    @SerializedName("options")
    val options: Options? = null,
    @SerializedName("quantity")
    val quantity: Quantity? = null,
    @SerializedName("item_price")
    val itemPrice: ItemPrice? = null,
    var isVisible: Boolean = true,
    var selectedIds: List<String>? = arrayListOf()
)
