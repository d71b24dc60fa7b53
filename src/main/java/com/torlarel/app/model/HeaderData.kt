/*
 * Maps header JSON keys to display fields; left, right, subtitle and title may be null.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

/**
 * headerType defaults to "text" when the constructor is called without it.
 */
data class HeaderData(

    @SerializedName("address")
    val address: Address,
    @SerializedName("content_type")
    val contentType: String,
    @SerializedName("header_image")
    val headerImage: String,
    @SerializedName("header_text")
    val headerText: String,
    @SerializedName("header_type")
    val headerType: String = "text",
    @SerializedName("left")
    val left: LeftRight?,
    @SerializedName("right")
    val right: LeftRight?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("title")
    val title: String?

)
