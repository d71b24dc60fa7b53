package com.torlarel.app.dialog

import com.torlarel.app.model.RouteInfo
import annotations.b_2

/**
 * Every property is non-null and has no default, so each must be given.
 */
data class Footer(
    @field:b_2("button") val button: String,
    @field:b_2("copy") val copy: String,
    @field:b_2("icon") val icon: String,
    val subject: String,
    val body: String,
    val text_color: String
) : RouteInfo()
