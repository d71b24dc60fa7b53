/*
 * Gson maps the price display's text, plus fine_print and foreground_color keys, onto camel-case
 * properties, all nullable.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class Price(

	val text: String?,

	@field:SerializedName("fine_print")
	val finePrint: String?,

	@field:SerializedName("foreground_color")
	val foregroundColor: String?
)
