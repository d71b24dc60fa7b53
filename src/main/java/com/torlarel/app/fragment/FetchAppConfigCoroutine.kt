/*
 * Suspends for the first stored app version and returns its config, or null when none.
 */
package com.torlarel.app.fragment

import com.torlarel.app.model.AppVersion
import kotlinx.coroutines.flow.first

internal suspend fun RedeemFragment.fetchAppConfig() =
    (dataStoreManager.appVersion.first() as AppVersion?)?.appConfig
