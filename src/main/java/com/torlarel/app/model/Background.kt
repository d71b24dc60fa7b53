/*
 * Holds nullable color, image and width_ratio values with no defaults, so Kotlin callers must pass
 * all three.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class Background(
    @SerializedName("color") val color: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("width_ratio") val widthRatio: Float?,
)
