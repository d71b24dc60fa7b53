/*
 * Holds a lng/lat pair read by Gson; Kotlin construction defaults each to 0.0.
 */
package com.torlarel.app.map.model

import com.google.gson.annotations.SerializedName

data class StartLocation(
    @SerializedName("lng")
    val lng: Double = 0.0,
    @SerializedName("lat")
    val lat: Double = 0.0
)
