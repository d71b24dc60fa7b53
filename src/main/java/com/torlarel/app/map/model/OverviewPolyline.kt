package com.torlarel.app.map.model

import com.google.gson.annotations.SerializedName

/**
 * The whole route as one encoded polyline string.
 */
data class OverviewPolyline(
    @SerializedName("points")
    val points: String? = ""
)
