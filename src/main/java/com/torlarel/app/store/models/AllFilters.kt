/*
 * Holds a Location plus string-keyed filter choices; the full kotlin.collections.Map name avoids
 * this package's own Map class.
 */
package com.torlarel.app.store.models

data class AllFilters (

    val location: Location,
    val filters: kotlin.collections.Map<String, String>
)
