/*
 * Holds the list of feed tabs and a swipeable flag for them.
 */
package com.torlarel.app.feed.model

data class TabContainer(
    val swipeable: Boolean,
    val tabs: List<TabData>
)
