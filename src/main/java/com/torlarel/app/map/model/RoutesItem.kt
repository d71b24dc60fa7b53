/*
 * Holds one route read from JSON by Gson, mapping snake_case keys such as overview_polyline onto
 * camelCase Kotlin properties.
 */
package com.torlarel.app.map.model

import com.google.gson.annotations.SerializedName

data class RoutesItem(
    @SerializedName("summary")
    val summary: String? = "",
    @SerializedName("copyrights")
    val copyrights: String? = "",
    @SerializedName("legs")
    val legs: List<LegsItem>,
    @SerializedName("overview_polyline")
    val overviewPolyline: OverviewPolyline
)
