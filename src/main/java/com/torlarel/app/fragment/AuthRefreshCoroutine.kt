/*
 * Refreshes the user's authentication, choosing the flow by the login type version stored with the
 * app version in the data store. Version 4 exchanges the saved refresh token for new token data.
 * Any other version asks the server for the device's authentication status, keyed by the Android
 * ID, and may then authenticate by email. Each path puts the resulting token in
 * AppGlobals.lastRoute and persists it through AppPreferences, then cancels the caller's loader
 * dialog and reloads the loyalty card with a refresh.
 */
package com.torlarel.app.fragment

import android.app.Dialog
import android.os.Build
import android.provider.Settings
import app.api.ApiSuccessResponse
import retrofit2.await
import kotlinx.coroutines.flow.first
import app.core3.DeviceInfo
import app.data2.SurveyActions
import app.regex.StringUtils
import app.ui.AppGlobals
import app.ui.AppPreferences
import com.good2go.app.R
import java.time.OffsetDateTime
import java.time.ZoneId

internal suspend fun RTWebViewFragment.runAuthRefresh(prg: Dialog) {
    // first() suspends until the flow emits once and takes only that value, so later changes to
    // the stored app version do not affect this run. A null appVersion, appConfig or appLoginType
    // makes the version checks false.
    val appVersion = dataStoreManager.appVersion.first()
    val platformId = resources.getInteger(R.integer.platform_id)

    if (appVersion?.appConfig?.appLoginType?.version == 4L) {

        // Read with a null default, so a missing refresh token is passed to refreshToken as null.
        val storedRefreshToken =
            AppPreferences.prefs.getString("refresh_auth_token", null)
        val deviceInfo = DeviceInfo.getDeviceId(requireContext())
        val deviceModel = Build.MODEL
        val deviceVersion = Build.VERSION.RELEASE.toString()
        // The zone offset has its colon stripped, so "+05:30" becomes "+0530". For a zero offset
        // java.time prints "Z", which passes through unchanged.
        val time = OffsetDateTime.now(ZoneId.systemDefault()).offset.toString()
        val timeStamp = time.replace(":", "")

        val request = SurveyActions.getRtService().refreshToken(
            storedRefreshToken,
            deviceInfo,
            platformId,
            "1703644128",
            "40.00.00",
            deviceModel,
            deviceVersion,
            timeStamp
        )

        // await() suspends until the call finishes and throws on a failed or non-2xx response.
        // This branch has no try, so such an exception leaves runAuthRefresh before the dialog is
        // cancelled.
        val resultToken = (request as retrofit2.Call<com.torlarel.app.model.BaseResponse2<com.torlarel.app.model.TokenData>>).await()
        // If data or its token is null, the stored token is left unchanged.
        resultToken.data?.token?.let { AppGlobals.lastRoute = it }
        resultToken.data?.refreshToken
        AppPreferences.saveTokenData(resultToken.data)
        prg.cancel()
        RTWebViewFragment.registerLoyaltyCard(this, true)
    } else {
        // Everything up to the reload sits in this try, so a throw from await(), authenticate or a
        // preference write jumps straight to the outer catch.
        try {
            // Evaluated for its getter only
            rtService
            val service = SurveyActions.getRtService()
            val devKey =
                Settings.Secure.getString(
                    requireContext().contentResolver, Settings.Secure.ANDROID_ID
                )

            val deviceModel = Build.MODEL
            val deviceVersion = Build.VERSION.RELEASE.toString()
            val time = OffsetDateTime.now(ZoneId.systemDefault()).offset.toString()
            val timeStamp = time.replace(":", "")

            // Version 3 uses the V3 status endpoint. Every other non-4 version, including a null
            // version chain, uses checkAuthenticationStatus, and both sides then handle the status
            // the same way.
            if (appVersion?.appConfig?.appLoginType?.version == 3L) {
                val callStatus: com.torlarel.app.model.CheckAuthentication = (service.checkAuthenticationStatusV3(
                        devKey,
                        platformId,
                        "1703644128",
                        "40.00.00",
                        deviceModel,
                        deviceVersion,
                        timeStamp
                    ) as retrofit2.Call<com.torlarel.app.model.CheckAuthentication>).await()

                val status = callStatus.checkAuthenticationData


                // The status is persisted before any branching, so it is stored even when a later
                // authenticate call fails or returns an error.
                AppPreferences.persistAuthData(status)


                if (status.newUser || appVersion?.appConfig?.appLoginType?.version == 3L) {
                    AppGlobals.lastRoute = status.authToken
                    // saveNewUserAuthData is used when either showLoginAlert or newUser is set;
                    // saveAuthData is used only when both are false.
                    if (status.showLoginAlert || status.newUser) {
                        AppPreferences.saveNewUserAuthData(status)
                    } else {
                        AppPreferences.saveAuthData(status)
                    }
                } else {
                    val authenticationResult = service.authenticate(
                        status.email,
                        devKey,
                        "1703644128",
                        "40.00.00",
                        deviceModel,
                        deviceVersion,
                        platformId,
                        timeStamp
                    )
                    when (authenticationResult) {
                        is ApiSuccessResponse -> {
                            AppGlobals.lastRoute =
                                authenticationResult.body.authenticationData.token
                            AppPreferences.saveAuthentication(authenticationResult.body.authenticationData)
                        }

                        else -> {
                        }
                    }
                }


            } else {
                val callStatus: com.torlarel.app.model.CheckAuthentication = (service.checkAuthenticationStatus(
                        devKey,
                        platformId,
                        "1703644128",
                        "40.00.00",
                        deviceModel,
                        deviceVersion,
                        timeStamp
                    ) as retrofit2.Call<com.torlarel.app.model.CheckAuthentication>).await()

                val status = callStatus.checkAuthenticationData
                AppPreferences.persistAuthData(status)
                // For a user who is not new, outside version 3, the status authToken is not used.
                // A separate authenticate call by email supplies the token instead.
                if (status.newUser || appVersion?.appConfig?.appLoginType?.version == 3L) {
                    AppGlobals.lastRoute = status.authToken
                    if (status.showLoginAlert || status.newUser) {
                        AppPreferences.saveNewUserAuthData(status)
                    } else {
                        AppPreferences.saveAuthData(status)
                    }
                } else {
                    val authenticationResult = service.authenticate(
                        status.email,
                        devKey,
                        "1703644128",
                        "40.00.00",
                        deviceModel,
                        deviceVersion,
                        platformId,
                        timeStamp
                    )
                    // Only a success response updates lastRoute and the saved authentication. Any
                    // other response leaves both as they were, and control still goes on to the
                    // reload.
                    when (authenticationResult) {
                        is ApiSuccessResponse -> {
                            AppGlobals.lastRoute =
                                authenticationResult.body.authenticationData.token
                            AppPreferences.saveAuthentication(authenticationResult.body.authenticationData)
                        }

                        else -> {
                        }
                    }
                }
            }

            // This inner try swallows failures of the cancel and the reload, so they never reach
            // the outer catch.
            try {

                prg.cancel()
                // Refresh the webview
                RTWebViewFragment.registerLoyaltyCard(this, true)
            } catch (ignored: Exception) {
            }
        } catch (ex: Exception) {
            // A failed request leaves the dialog open
        }
    }
}
