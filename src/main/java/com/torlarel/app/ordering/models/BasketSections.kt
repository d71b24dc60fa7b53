/*
 * A basket section parsed by Gson, identified by id and type, where details, selections,
 * suggestions and total are all nullable, so a section can carry any subset of them.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName

data class BasketSections(
    @SerializedName("details")
    val details: Details? = null,
    @SerializedName("id")
    val id: String,
    @SerializedName("selections")
    val selections: Selections? = null,
    @SerializedName("suggestions")
    val suggestions: Suggestions? = null,
    @SerializedName("total")
    val total: Total? = null,
    @SerializedName("type")
    val type: String
)
