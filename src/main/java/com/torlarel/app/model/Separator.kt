/*
 * Holds a separator's color string, declared non-null without a default.
 */
package com.torlarel.app.model

data class Separator(
	val color: String
)
