package com.torlarel.app.model

import annotations.b_2

/**
 * All fields accept null but have no defaults, so each is passed explicitly.
 */
data class Background(
    @b_2("color") val color: String?,
    @b_2("image") val image: String?,
    @b_2("width_ratio") val widthRatio: Float?,
)
