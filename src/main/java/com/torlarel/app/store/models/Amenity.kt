/*
 * Describes one amenity by numeric id, title and icon string, with a readable toString.
 */
package com.torlarel.app.store.models

data class Amenity (

    val icon: String,
    val id: Int,
    val title: String
) {
    override fun toString(): String {
        return "Amenity(icon=$icon, id=$id, title=$title)"
    }
}
