/*
 * Feed store block: StoreData plus overlay, store and phone display flags and optional colors;
 * extends RouteInfo.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo
import com.torlarel.app.model.StoreData

/**
 * displayPhone is the only var, so it alone can change after the object is built.
 */
data class StoreDetails(
    @SerializedName("overlay")
    val overlay: Boolean,
    @SerializedName("overlay_color")
    val overlayColor: String? = null,
    @SerializedName("display_store")
    val displayStore: Boolean,
    @SerializedName("display_phone")
    var displayPhone: Boolean,
    val store: StoreData,
    val text_color: String?
): RouteInfo()
