/*
 * Reads the saved app version once, then hands it to user authentication.
 */
package com.torlarel.app.activity

import kotlinx.coroutines.flow.first

suspend fun SplashContinuation(activity: SplashActivity) {
        val version = activity.dataStoreManager.appVersion.first()
        SplashActivity.authenticateUser(activity, version)
    }
