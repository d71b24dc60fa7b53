/*
 * Holds validation settings parsed with Gson, where requiredAlert and restrictContinue are read
 * from the JSON keys required_alert and restrict_continue.
 */
package com.torlarel.app.dialog

import com.google.gson.annotations.SerializedName

data class Validation(
    val required: Boolean,
    @field:SerializedName("required_alert") val requiredAlert: String? = null,
    @field:SerializedName("restrict_continue") val restrictContinue: Boolean,
    val type: String? = null,
    val format: String? = null,
    val value: String? = null,
)
