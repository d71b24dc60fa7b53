package com.torlarel.app.map.model

/**
 * A route ready to draw: its two end names, end coordinates and the encoded overview polyline.
 */
data class Route(
    val startName: String?,
    val endName: String?,
    val startLat: Double?,
    val startLng: Double?,
    val endLat: Double?,
    val endLng: Double?,
    val overviewPolyline: String?
)
