package com.torlarel.app.map.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the directions request: a status ("OK" when routes were found) and the routes.
 */
data class Directions(
    @SerializedName("status")
    val status: String? = "",
    @SerializedName("routes")
    val routes: List<RoutesItem> = emptyList()
)
