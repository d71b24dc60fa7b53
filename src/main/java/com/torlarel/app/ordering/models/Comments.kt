/*
 * Gson model for a comment field, with subject and description labels, optional text and a
 * nullable required flag.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName

data class Comments(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("description")
    val description: String,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("subject")
    val subject: String
)
