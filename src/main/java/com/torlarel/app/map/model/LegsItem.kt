package com.torlarel.app.map.model

import com.google.gson.annotations.SerializedName

/**
 * One leg of a directions route: where it starts and ends and how long it takes.
 */
data class LegsItem(
    @SerializedName("start_location")
    val startLocation: StartLocation = StartLocation(),
    @SerializedName("end_location")
    val endLocation: StartLocation = StartLocation(),
    @SerializedName("duration")
    val duration: Duration = Duration()
)
