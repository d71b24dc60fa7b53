/*
 * Gson model of a video: file, thumbnail, height ratio, and autoplay, loop and full-screen flags;
 * only thumbnail is nullable.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName

data class VideoData(
    val autoplay: Boolean,
    val file: String,
    @SerializedName("full_screen")
    val fullScreen: Boolean,
    @SerializedName("height_ratio")
    val heightRatio: Float,
    val thumbnail: String?,
    @SerializedName("video_loop")
    val videoLoop: Boolean,
)
