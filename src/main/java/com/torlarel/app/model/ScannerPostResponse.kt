package com.torlarel.app.model

import annotations.ContinuationListener

/**
 * Generated equals and hashCode compare only these three properties, never state inherited from
 * RouteInfo.
 */
data class ScannerPostResponse(
	val valid: Boolean? = null,
	@field:ContinuationListener("valid_toast")
	val validToast: ValidToast? = null,
	val invalid: Invalid? = null
) : RouteInfo()
