/*
 * Pairs a status text with the color string it is shown in.
 */
package com.torlarel.app.store.models

data class Status(

    val color: String,
    val text: String
) {
    override fun toString(): String {
        return "Status(color=$color, text=$text)"
    }
}
