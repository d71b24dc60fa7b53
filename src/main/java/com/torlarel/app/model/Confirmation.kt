/*
 * Text and icon for a confirmation prompt, each mapped from a JSON key of the same name.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin also generates a no-argument constructor.
 */
data class Confirmation(
    @SerializedName("continue_button")
    val continueButton: String? = null,
    @SerializedName("dismiss_button")
    val dismissButton: String? = null,
    @SerializedName("subject")
    val subject:String? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("body")
    val body:String?= null
)
