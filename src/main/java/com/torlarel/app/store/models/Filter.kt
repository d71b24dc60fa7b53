/*
 * Describes a filter by string id and label with its Option list; toString prints each option
 * through Option's own toString.
 */
package com.torlarel.app.store.models

data class Filter (

    val id: String,
    val label: String,
    val options: List<Option>
) {
    override fun toString(): String {
        return "Filter(id=$id, label=$label, options=$options)"
    }
}
