/*
 * Places a field in a grid by row, column and column count.
 */
package com.torlarel.app.dialog

import com.google.gson.annotations.SerializedName

/**
 * The JSON key width is read into the property weight.
 */
data class Group(
    @field:SerializedName("row") val row: Int? = null,
    @field:SerializedName("column_count") val column_count: Int? = null,
    @field:SerializedName("column") val column: Int? = null,
    @field:SerializedName("width") val weight: Int
)
