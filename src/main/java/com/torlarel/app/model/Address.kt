package com.torlarel.app.model

import annotations.b_2

/**
 * addressBar has no default, so every Address must state it.
 */
data class Address(
    @b_2("address_bar") val addressBar: Boolean,
) : RouteInfo()
