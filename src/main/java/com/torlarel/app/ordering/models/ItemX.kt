package com.torlarel.app.ordering.models

import annotations.b_2

/**
 * bold is always set, while text and value may each be null.
 */
data class ItemX(
    @field:b_2("bold") val bold: Boolean,
    @field:b_2("text") val text: String?,
    @field:b_2("value") val value: String?
)
