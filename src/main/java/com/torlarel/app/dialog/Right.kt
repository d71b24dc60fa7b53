/*
 * Holds a required type and text plus nullable color and icon, as a RouteInfo.
 */
package com.torlarel.app.dialog

import com.torlarel.app.model.RouteInfo

data class Right(
    val type: String,
    val color: String?,
    val text: String,
    val icon: String?,
): RouteInfo()
