/*
 * Gson model whose fields are all optional strings for colors, image, text, title and type, and
 * which also extends RouteInfo.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.RouteInfo

/**
 * Every parameter has a default, so a JSON object that lacks some keys still yields an instance.
 */
data class Right(
    @SerializedName("background_color")
    val backgroundColor: String? = null,

    @SerializedName("image_url")
    val imageUrl: String? = null,

    @SerializedName("text")
    val text: String? = null,

    @SerializedName("text_color")
    val textColor: String? = null,

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("type")
    val type: String? = null
): RouteInfo()
