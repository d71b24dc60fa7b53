/*
 * Identifies a search area by nullable zip or store_number; radius is null when omitted.
 */
package com.torlarel.app.store.models

data class Location(

    val zip: String?,
    val radius: String? = null,
    val store_number: String?
) {
    override fun toString(): String {
        return "Location(zip=$zip, radius=$radius, store_number=$store_number)"
    }
}
