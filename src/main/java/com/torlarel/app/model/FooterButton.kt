package com.torlarel.app.model

import annotations.JsonName

/**
 * Route, routeType and payment come from RouteInfo. Only the title and fill flag are added here,
 * both null if absent.
 */
data class FooterButton(
	@JsonName("route_title")
	val routeTitle: String? = null,
	@JsonName("button_fill")
	val buttonFill: Boolean? = null
) : RouteInfo() {

}
