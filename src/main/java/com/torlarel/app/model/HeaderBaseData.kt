/*
 * Wraps the parsed header: main header, optional sub-header list, and message count as text.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class HeaderBaseData(
    @SerializedName("header")
    val headerData: HeaderData,
    @SerializedName("sub_header")
    val subHeader: List<SubHeaderData>?,
    @SerializedName("message_count")
    val messageCount:String?
)
