/*
 * Gson model for a search bar: its text, subject, button icon and outline colour, all required
 * strings.
 */
package com.torlarel.app.feed.model

import com.google.gson.annotations.SerializedName

data class SearchData(
    @SerializedName("button_icon") val buttonIcon: String,
    @SerializedName("outline_color") val outlineColor: String,
    @SerializedName("subject") val subject: String,
    @SerializedName("text") val text: String
)
