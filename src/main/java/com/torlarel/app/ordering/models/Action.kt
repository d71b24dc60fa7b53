/*
 * Gson-mapped action holding an optional image URL and a title, and extending RouteInfo.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

data class Action(
    @SerializedName("image_url")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String
):RouteInfo()
