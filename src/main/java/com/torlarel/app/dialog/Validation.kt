package com.torlarel.app.dialog

import annotations.FieldName

/**
 * required and restrictContinue have no defaults, so every construction must supply both.
 */
data class Validation(
    val required: Boolean,
    @field:FieldName("required_alert") val requiredAlert: String? = null,
    @field:FieldName("restrict_continue") val restrictContinue: Boolean,
    val type: String? = null,
    val format: String? = null,
    val value: String? = null,
)
