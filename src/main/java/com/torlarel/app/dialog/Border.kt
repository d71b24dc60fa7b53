/*
 * Holds optional top and bottom border strings, either of which may be null.
 */
package com.torlarel.app.dialog

data class Border(
    val top: String?,
    val bottom: String?
)
