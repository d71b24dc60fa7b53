/*
 * Immutable list entry record; latitude and longitude are strings, and only color and style are
 * nullable.
 */
package com.torlarel.app.dialog

data class ListItem(
    val id: Int,
    val label: String,
    val latitude: String,
    val longitude: String,
    val selected: Boolean,
    val subject: String,
    val text: String,
    val color: String?,
    val value: String,
    val style: String?
)
