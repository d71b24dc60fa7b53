/*
 * Holds one fuel type's price, color and underline flag as display values.
 */
package com.torlarel.app.store.models

/**
 * The price is kept as a String, so this model does no numeric parsing.
 */
data class GasData(


    val color: String,
    val price: String,
    val type: String,
    val underline: Boolean
) {
    override fun toString(): String {
        return "GasData(color=$color, price=$price, type=$type, underline=$underline)"
    }
}
