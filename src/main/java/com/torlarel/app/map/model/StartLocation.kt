package com.torlarel.app.map.model

import annotations.b_2

/**
 * An unset coordinate defaults to 0.0, indistinguishable from a real zero.
 */
data class StartLocation(
    @b_2("lng")
    val lng: Double = 0.0,
    @b_2("lat")
    val lat: Double = 0.0
)
