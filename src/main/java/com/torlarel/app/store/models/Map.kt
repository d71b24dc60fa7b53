/*
 * Holds an optional icon and gas_price string for one map entry.
 */
package com.torlarel.app.store.models

data class Map (

    val icon: String?,
    val gas_price: String?
) {
    override fun toString(): String {
        return "Map(icon=$icon, gas_price=$gas_price)"
    }
}
