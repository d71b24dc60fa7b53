package com.torlarel.app.model

import annotations.b_2

/**
 * Unlike its neighbours, this is not a RouteInfo; both fields optional.
 */
data class AccessDenied(
    @b_2("button")
    val button: String? = null,
    @b_2("subject")
    val subject: String? = null
)
