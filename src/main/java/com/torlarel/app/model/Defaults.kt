package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

/**
 * Wraps the single page object read from the JSON key "page".
 */
data class Defaults(@SerializedName("page") val page: Page)
