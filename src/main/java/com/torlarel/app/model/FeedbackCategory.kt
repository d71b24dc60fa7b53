/*
 * Feedback category with a title, type and URL; the options list, recipient email and form
 * placeholder texts are optional and default to null.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class FeedbackCategory(
    val title: String,
    val type: String,
    val url: String,
    val options: List<String>? = null,
    @SerializedName("to_email")
    val toEmail: String? = null,
    val store_address_placeholder: String? = null,
    val email_placeholder: String? = null,
    val issue_option_placeholder: String? = null,
    val issue_body_placeholder: String? = null
)
