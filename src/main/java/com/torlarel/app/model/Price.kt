package com.torlarel.app.model

import annotations.ContinuationListener

/**
 * All three properties are nullable but have no defaults, so every caller must pass each one, even
 * as null.
 */
data class Price(

	val text: String?,

	@field:ContinuationListener("fine_print")
	val finePrint: String?,

	@field:ContinuationListener("foreground_color")
	val foregroundColor: String?
)
