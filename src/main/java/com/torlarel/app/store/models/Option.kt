/*
 * Pairs a numeric id with a title, used as an entry in Filter.options.
 */
package com.torlarel.app.store.models

data class Option (

    val id: Int,
    val title: String
) {
    override fun toString(): String {
        return "Option(id=$id, title=$title)"
    }
}
