/*
 * Wraps a single required page background, read from the "background" JSON key.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("background")
    val background: Background,
)
