/*
 * One tab with id, title, selected flag and its own feed items.
 */
package com.torlarel.app.feed.model

import com.torlarel.app.model.DiscountsFeedResponse

data class TabData(
    val id: String,
    val title: String,
    val selected: Boolean,
    val items: List<DiscountsFeedResponse.FeedItem>
)
