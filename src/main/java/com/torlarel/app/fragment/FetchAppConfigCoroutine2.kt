/*
 * Returns appConfig from the first stored app version, or null when none is stored.
 */
package com.torlarel.app.fragment

import kotlinx.coroutines.flow.first

internal suspend fun RewardFragment.fetchAppConfig() =
    dataStoreManager.appVersion.first()?.appConfig
