package com.torlarel.app.model

import annotations.b_2

/**
 * Both fields default to null, so Access() with no arguments is valid.
 */
data class Access(
    @b_2("subject")
    val subject: String? = null,
    @b_2("fine_print")
    val finePrint: String? = null
) : RouteInfo()
