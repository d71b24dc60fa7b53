/*
 * Gson reads a titled list of suggested items and their header link from JSON.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName

data class Suggestions(
    @SerializedName("header_link")
    val headerLink: HeaderLink,
    @SerializedName("items")
    val items: List<SuggestionsItem>,
    @SerializedName("title")
    val title: String
)
