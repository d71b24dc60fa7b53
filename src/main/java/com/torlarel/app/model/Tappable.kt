/*
 * Pairs a type string with display text as a kind of RouteInfo.
 */
package com.torlarel.app.model

data class Tappable(
    val type: String,
    val text: String
) : RouteInfo()
