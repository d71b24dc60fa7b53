package com.torlarel.app.dialog

import annotations.b_2

/**
 * All properties default to null, so a null selected is distinct from false.
 */
data class DropDown(
    @field:b_2("id") val id: String? = null,
    @field:b_2("selected") val selected: Boolean? = null,
    @field:b_2("label") val label: String? = null
)
