/*
 * Plain model of a URL, a scroll flag and height_ratio, each named exactly as its key.
 */
package com.torlarel.app.feed.model

data class WebViewData(
    val url: String,
    val scrollable: Boolean,
    val height_ratio: Float
)
