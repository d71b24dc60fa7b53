/*
 * Describes a login header image by source and height ratio, read from snake_case JSON keys.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class LoginHead(
    @SerializedName("img_src")
    val imgSrc: String? = null,
    @SerializedName("height_ratio")
    val heightRatio: Float? = null,
)
