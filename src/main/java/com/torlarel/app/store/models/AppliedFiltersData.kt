/*
 * Carries a mutable coordinate pair plus an optional AllFilters and entity_id, both null unless
 * given.
 */
package com.torlarel.app.store.models

data class AppliedFiltersData(

    var latitude : Double,
    var longitude : Double,
    val filter: AllFilters?=null,
    val entity_id: String? =null

    )
