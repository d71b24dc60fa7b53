/*
 * Result of a scanner submission: a valid flag plus toast or invalid details, extending RouteInfo.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class ScannerPostResponse(
	val valid: Boolean? = null,
	@field:SerializedName("valid_toast")
	val validToast: ValidToast? = null,
	val invalid: Invalid? = null
) : RouteInfo()
