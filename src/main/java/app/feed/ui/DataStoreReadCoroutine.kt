package app.feed.ui

import app.core3.ConfigFetcher

/**
 * Nullable: callers must handle a missing feed section.
 */
private suspend fun DiscountFeedFragment.readDataStore(): FeedSection? =
    ConfigFetcher.fetchConfig(dataStoreManager.dataStore)
