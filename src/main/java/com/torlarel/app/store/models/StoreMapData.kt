package com.torlarel.app.store.models

/**
 * The store map's answer: the places to pin, the map centre they were searched around, and the
 * filters the user can apply (FilterUiUpdater lists those with options).
 */
data class StoreMapData(
    val places: List<Place>?,
    val latitude: Double?,
    val longitude: Double?,
    val filters: List<Filter>
)
