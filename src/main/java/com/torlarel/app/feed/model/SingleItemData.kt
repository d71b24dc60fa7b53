/*
 * Single-image feed entry with subject, subtitle, optional price and optional ClubActions action;
 * extends RouteInfo.
 */
package com.torlarel.app.feed.model

import com.torlarel.app.model.ClubActions
import com.torlarel.app.model.RouteInfo

/**
 * With no SerializedName here, JSON keys must match these snake_case property names.
 */
data class SingleItemData(
    val action: ClubActions?,
    val circle_mask: Boolean,
    val height_ratio: Float,
    val image: String,
    val price: String?,
    val subject: String,
    val subtitle: String,
): RouteInfo()
