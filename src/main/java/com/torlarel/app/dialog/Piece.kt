/*
 * Carries one styled text fragment; every property defaults to null, and the class can be used
 * wherever a RouteInfo is expected.
 */
package com.torlarel.app.dialog

import com.torlarel.app.model.RouteInfo

data class Piece(
    val type: String? = null,
    val text: String? = null,
    val separator: String? = null,
    val style: String? = null,
    val color: String? = null,
    val weight:Float? = null,
    val size: Float? = null,
    val align: String? = null,
):RouteInfo()
