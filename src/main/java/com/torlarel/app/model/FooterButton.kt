/*
 * A RouteInfo that adds an optional route title and fill flag, both null by default.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class FooterButton(
	@SerializedName("route_title")
	val routeTitle: String? = null,
	@SerializedName("button_fill")
	val buttonFill: Boolean? = null
) : RouteInfo() {

}
