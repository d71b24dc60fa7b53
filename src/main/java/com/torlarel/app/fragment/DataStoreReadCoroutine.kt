package com.torlarel.app.fragment

import app.core3.ConfigFetcher
import com.torlarel.app.model.AppVersion

/**
 * This is the same config read runAuthRefresh uses to pick the login version, and it may be null.
 */
internal suspend fun RTWebViewFragment.readAppVersion(): AppVersion? {
    return ConfigFetcher.fetch(dataStoreManager.dataStore)
}
