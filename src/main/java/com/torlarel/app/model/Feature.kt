/*
 * Describes a navigable feature: a route and route type, plus an optional icon, sort order, title,
 * payment and raw JSON route data. The secondary constructors fill omitted values with an empty
 * icon and title and a sort of -1. appId is declared in the body, so equals, hashCode and copy
 * ignore it.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName
import com.google.gson.JsonElement

data class Feature(
	val icon: String = "",
    val route: String?,
	val routeType: String?,
	@SerializedName("sort")
	val uniqueSortId: Int = -1,
	var title: String = "",
	val payment: Payment? = null,
	@SerializedName("route_additional_data")
	val routeAdditionalData: JsonElement? = null,
) {
    constructor(route: String?, routeType: String?) :
            this("", route, routeType, -1, "")

	constructor(route: String?, routeType: String?, title: String) :
		this("", route, routeType, -1, title)

	constructor(route: String?, routeType: String?, payment: Payment?) :
		this("", route, routeType, -1, "", payment)

	/**
	 * Takes the route, type, payment and extra data from any RouteInfo, such as a FooterButton.
	 */
	constructor(routeInfo: RouteInfo) :
		this("", routeInfo.route, routeInfo.routeType, -1, "", routeInfo.payment, routeInfo.routeAdditionalData)

	constructor(route: String?, routeType: String?, payment: Payment?, routeAdditionalData: JsonElement?) :
		this("", route, routeType, -1, "", payment, routeAdditionalData)

	constructor(icon: String, route: String?, routeType: String?, uniqueSortId: Int = -1, title: String = "") :
		this(icon, route, routeType, uniqueSortId, title, null, null)

	/** Id of the app entity (store, city, code...) a secondary feature points at; null when unset. */
	@SerializedName("app_id")
	var appId: String? = null
}
