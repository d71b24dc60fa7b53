/*
 * Side slot of a header: bubble count, optional image URL and bubble visibility flag, extending
 * RouteInfo.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class LeftRight(
    @SerializedName("bubble_count")
    val bubbleCount: Int,
    @SerializedName("image_url")
    val imageUrl:String?,
    @SerializedName("show_bubble")
    val showBubble: Boolean
):RouteInfo()
