/*
 * Describes one dropdown entry; Gson fills id, selected and label from matching JSON keys, and
 * each defaults to null.
 */
package com.torlarel.app.dialog

import com.google.gson.annotations.SerializedName

data class DropDown(
    @field:SerializedName("id") val id: String? = null,
    @field:SerializedName("selected") val selected: Boolean? = null,
    @field:SerializedName("label") val label: String? = null
)
