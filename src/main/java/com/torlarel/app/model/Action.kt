/*
 * A RouteInfo subtype whose JSON keys match its property names, because none are annotated.
 */
package com.torlarel.app.model

data class Action(
    val type: String,
    val text: String,
) : RouteInfo()
