package com.torlarel.app.fragment

import app.core3.ConfigFetcher

/**
 * Returns null when no config is stored; otherwise returns its appConfig.
 */
internal suspend fun SupportTicketFragment.fetchAppConfig() =
    ConfigFetcher.firstValue(dataStoreManager.dataStore)?.appConfig
