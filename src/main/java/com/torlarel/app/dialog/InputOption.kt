/*
 * Pairs an optional label with an optional value, both defaulting to null.
 */
package com.torlarel.app.dialog

data class InputOption(
    val label: String? = null,
    val value: String? = null
)
