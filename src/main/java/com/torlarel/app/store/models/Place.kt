/*
 * Wraps a Store as a RouteInfo place with default and selected marker bitmaps and a distance kept
 * as both display text and float.
 */
package com.torlarel.app.store.models

import android.graphics.Bitmap

import com.torlarel.app.model.RouteInfo

/**
 * The icons and distance fields are var, so they can be replaced after creation, and equals and
 * hashCode still include them.
 */
data class Place(
    val id: Int,
    val store: Store,
    val type: String,
    var defaultIcon: Bitmap,
    var selectedIcon: Bitmap,
    var distString: String,
    var distValue: Float
) : RouteInfo() {

    override fun toString(): String {
        return "Place(id=$id, store=$store, type=$type, defaultIcon=$defaultIcon, selectedIcon=$selectedIcon, distString=$distString, distValue=$distValue)"
    }


}
