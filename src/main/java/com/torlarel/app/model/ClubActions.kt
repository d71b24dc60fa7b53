/*
 * Holds one optional icon string, null by default, on RouteInfo.
 */
package com.torlarel.app.model

data class ClubActions(
    val icon: String? = null
) : RouteInfo()
