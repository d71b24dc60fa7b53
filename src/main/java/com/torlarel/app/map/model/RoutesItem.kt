package com.torlarel.app.map.model

import annotations.b_2

data class RoutesItem(
    @b_2("summary")
    val summary: String? = "",
    @b_2("copyrights")
    val copyrights: String? = "",
    @b_2("legs")
    val legs: List<LegsItem>,
    @b_2("overview_polyline")
    val overviewPolyline: OverviewPolyline
)
