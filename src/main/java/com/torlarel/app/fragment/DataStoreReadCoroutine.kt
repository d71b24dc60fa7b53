/*
 * Suspends until the data store's app version flow emits and returns that first value, which may
 * be null.
 */
package com.torlarel.app.fragment

import kotlinx.coroutines.flow.first
import com.torlarel.app.model.AppVersion

internal suspend fun RTWebViewFragment.readAppVersion(): AppVersion? {
    return dataStoreManager.appVersion.first()
}
