package com.torlarel.app.model

import annotations.b_2

/**
 * text may be null but has no default; only backgroundColor is optional.
 */
data class ActionButton(
    val text: String?,
    @b_2("text_color") val textColor: String,
    @b_2("background_color") val backgroundColor: String? = null,
) : RouteInfo()
