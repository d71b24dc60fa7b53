/*
 * A titled list of DetailsItem entries, deserialized by Gson from items and title.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName

data class Details(
    @SerializedName("items")
    val items: List<DetailsItem>,
    @SerializedName("title")
    val title: String
)
