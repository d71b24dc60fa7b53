package com.torlarel.app.store.models

/**
 * A store as the store map lists it. default_store is the one value the app changes itself, when
 * the user makes this store (or stops it being) their default.
 */
data class Store(
    val id: Int,
    val name: String?,
    val address: String?,
    val latitude: Double,
    val longitude: Double,
    val logo: String?,
    val gas: List<GasData>?,
    val status: Status,
    val map: Map?,
    var user_favorite: Boolean,
    var default_store: Boolean
)
