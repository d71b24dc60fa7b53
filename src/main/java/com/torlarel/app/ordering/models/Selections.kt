/*
 * Gson model of a titled selection list with an action, a header link and its items.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName

data class Selections(
    @SerializedName("action")
    val action: Action,
    @SerializedName("header_link")
    val headerLink: HeaderLink,
    @SerializedName("items")
    val items: List<SelectionsItem>,
    @SerializedName("title")
    val title: String
)
