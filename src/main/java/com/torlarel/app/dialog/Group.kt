package com.torlarel.app.dialog

import annotations.b_2

/**
 * Only weight lacks a default, and its b_2 key is "width", not its own name.
 */
data class Group(
    @field:b_2("row") val row: Int? = null,
    @field:b_2("column_count") val column_count: Int? = null,
    @field:b_2("column") val column: Int? = null,
    @field:b_2("width") val weight: Int
)
