package com.torlarel.app.fragment

import com.torlarel.app.model.AppVersion
import app.core3.ConfigFetcher

/**
 * Returns null only when the fetch returns null. A non-null result that is not an AppVersion
 * throws.
 */
internal suspend fun RedeemFragment.fetchAppConfig() =
    (ConfigFetcher.fetch(dataStoreManager.dataStore) as AppVersion?)?.appConfig
