/*
 * Runs the splash screen's startup sequence. Location settings are requested first, then an in-app
 * update check runs, and authentication begins only when no immediate update is started.
 * Authentication picks one of three server flows from the app login type. It saves the returned
 * token and data through AppPreferences and AppGlobals, tags the Instabug user and logs the login.
 * proceedToHome then loads the user, header and optional loyalty card, opens
 * NavigationBaseActivity with the launch intent's deep link and notification extras, and finishes
 * this screen. A failed step during authentication ends in a retry dialog instead of navigation.
 */
package com.torlarel.app.activity

import app.logs.Analytics
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.widget.ProgressBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.good2go.app.R
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.instabug.library.Instabug
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.User
import app.api.ApiErrorResponse
import app.api.ApiSuccessResponse
import app.api.ApiClient
import app.network.DataStoreManager
import java.time.OffsetDateTime
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.location.LocationTracker
import retrofit2.await
import app.ui.AppDialogs
import app.ui.AppGlobals
import app.ui.AppPreferences
import app.ui.Counters

class SplashActivity : HiltBaseActivity(1) {
        @Inject
        lateinit var locationManager: LocationTracker
        @Inject
        lateinit var rtService: ApiClient
        @Inject
        lateinit var dataStoreManager: DataStoreManager
        /**
         * Assigned in onCreate; onResume reads it, and onResume always runs after onCreate, so the
         * lateinit field is set by then.
         */
        lateinit var appUpdateManager: AppUpdateManager
        @JvmField var errorDialog: Dialog? = null
        /**
         * Stays 0 until onCreate reads it from R.integer.platform_id. Every authentication request
         * and login event sends this value.
         */
        var platformId: Int = 0


        companion object {
                const val DEFAULT_STATE: Int = 0

                /**
                 * Runs inside the activity's lifecycleScope. Login type 4 takes the refresh-token
                 * path, type 3 the V3 check, and any other value, including null, the standard
                 * check. startLoading passes null, so that call takes the standard check.
                 */
                suspend fun authenticateUser(
                        activity: SplashActivity, appVersion: AppVersion?,
                ) {
                        // The version is a nullable Long, so a missing appVersion, appConfig or
                        // login type all give null, which matches neither 3L nor 4L.
                        val appLoginType =
                                appVersion?.appConfig?.appLoginType?.version
                        if (appVersion == null || appLoginType != 4L) {
                                // ANDROID_ID, the model, the OS release and the offset are sent
                                // with the platform id and two fixed build strings, in the same
                                // order for both check endpoints.
                                val androidId = Settings.Secure.getString(
                                        activity.contentResolver,
                                        Settings.Secure.ANDROID_ID
                                )
                                val platformId = activity.platformId
                                val deviceModel = Build.MODEL
                                val osVersion = Build.VERSION.RELEASE.toString()
                                // Formats the current UTC offset without the colon: +05:30 becomes
                                // +0530 and -04:00 becomes -0400. A zero offset prints as Z and is
                                // sent unchanged.
                                val timeZoneOffSet = OffsetDateTime.now(ZoneId.systemDefault())
                                        .offset.toString().replace(":", "")
                                // Both endpoints take identical arguments; only the login type
                                // decides which one builds the call.
                                val currentAuthentication: retrofit2.Call<com.torlarel.app.model.CheckAuthentication> = if (appLoginType == 3L) {
                                        activity.rtService.api.checkAuthenticationStatusV3(
                                                androidId,
                                                platformId,
                                                "1703644128",
                                                "40.00.00",
                                                deviceModel,
                                                osVersion,
                                                timeZoneOffSet
                                        )
                                } else {
                                        activity.rtService.api.checkAuthenticationStatus(
                                                androidId,
                                                platformId,
                                                "1703644128",
                                                "40.00.00",
                                                deviceModel,
                                                osVersion,
                                                timeZoneOffSet
                                        )
                                }
                                // The await, both follow-up branches and proceedToHome all sit
                                // inside this try. An exception from any of them ends in the
                                // communication error dialog.
                                try {
                                        // Retrofit's await suspends until the response arrives and
                                        // throws for a non-2xx HTTP status, which sends control to
                                        // the catch below.
                                        val checkAuthenticationResponse = currentAuthentication.await()
                                        val authData = checkAuthenticationResponse.checkAuthenticationData
                                        // The check result is persisted before branching, so it
                                        // stays stored even if the follow-up authenticate call
                                        // later fails.
                                        AppPreferences.persistAuthData(authData)

                                        // New users and the V3 flow take the token straight from
                                        // the check response. A known user in the standard flow
                                        // needs a second authenticate call with the returned
                                        // email.
                                        if (authData.newUser || appLoginType == 3L) {
                                                // The auth token goes into the lastRoute global, the
                                                // same place all three paths store their token.
                                                AppGlobals.lastRoute = authData.authToken

                                                // Either flag routes the data to the new-user store;
                                                // with both false, the regular auth store is used.
                                                if (authData.showLoginAlert || authData.newUser) {
                                                        AppPreferences.saveNewUserAuthData(authData)
                                                } else {
                                                        AppPreferences.saveAuthData(authData)
                                                }
                                                // The Instabug attributes and the login event are
                                                // recorded before navigation, so they are set even
                                                // if a home-screen load fails afterwards.
                                                activity.setInstabugUser(authData.userId, authData.authToken)
                                                // The login event carries the user id, platform id,
                                                // ANDROID_ID and platform title; the title is null
                                                // whenever appVersion is null.
                                                Analytics.trackLogin(
                                                        authData.userId,
                                                        activity.platformId,
                                                        Settings.Secure.getString(
                                                                activity.contentResolver,
                                                                Settings.Secure.ANDROID_ID
                                                        ),
                                                        appVersion?.appConfig?.platformTitle
                                                )
                                                activity.proceedToHome(appVersion)

                                        } else {
                                                // Sends the email from the check response along with
                                                // the same device fields, read again here. The
                                                // offset again drops its colon, as in +0100 for
                                                // +01:00.
                                                val tokenResponse =
                                                        activity.rtService.api.authenticate(
                                                                authData.email,
                                                                Settings.Secure.getString(
                                                                        activity.contentResolver,
                                                                        Settings.Secure.ANDROID_ID
                                                                ),
                                                                "1703644128",
                                                                "40.00.00",
                                                                Build.MODEL,
                                                                Build.VERSION.RELEASE.toString(),
                                                                activity.platformId,
                                                                OffsetDateTime.now(ZoneId.systemDefault()).offset.toString()
                                                                        .replace(":", "")
                                                        )

                                                // Only a success response moves on to home. Any
                                                // other response shows the communication error
                                                // dialog.
                                                if (tokenResponse is ApiSuccessResponse) {
                                                        // The token from the authenticate response replaces
                                                        // the one stored from the check call.
                                                        val authenticationData = tokenResponse.body.authenticationData
                                                        AppGlobals.lastRoute = authenticationData.token
                                                        AppPreferences.saveAuthentication(authenticationData)
                                                        activity.setInstabugUser(
                                                                authenticationData.userId,
                                                                authenticationData.token
                                                        )
                                                        Analytics.trackLogin(
                                                                authenticationData.userId,
                                                                activity.platformId,
                                                                Settings.Secure.getString(
                                                                        activity.contentResolver,
                                                                        Settings.Secure.ANDROID_ID
                                                                ),
                                                                appVersion?.appConfig?.platformTitle
                                                        )
                                                        activity.proceedToHome(
                                                                appVersion
                                                        )
                                                } else {
                                                        activity.showCommunicationError()
                                                }
                                        }
                                } catch (e: Exception) {
                                        // Cancellation is rethrown, for example when
                                        // lifecycleScope is cancelled as the activity is
                                        // destroyed. The coroutine then ends without opening a
                                        // dialog.
                                        if (e is CancellationException) throw e
                                        activity.showCommunicationError()
                                }
                        } else {
                                // Fails fast when the data store has not been injected
                                activity.dataStoreManager
                                // Every step of the refresh path shares this try, so a failed
                                // call, a missing token or a failure in proceedToHome all end in
                                // the error dialog.
                                try {
                                        val api = activity.rtService.api
                                        // This value is null when no refresh token was saved; the
                                        // null is passed to refreshToken as is.
                                        val authToken: String? =
                                                AppPreferences.prefs.getString("refresh_auth_token", null)
                                        val androidId = Settings.Secure.getString(
                                                activity.contentResolver,
                                                Settings.Secure.ANDROID_ID
                                        )
                                        val platformId = activity.platformId
                                        val deviceModel = Build.MODEL
                                        val osVersion = Build.VERSION.RELEASE.toString()
                                        val timeZoneOffSet = OffsetDateTime.now(ZoneId.systemDefault())
                                                .offset.toString().replace(":", "")
                                        // The call is cast to a typed Call before awaiting. As
                                        // with the check call, await throws on a non-2xx status.
                                        val checkAuthenticationResponse = (api.refreshToken(
                                                authToken, androidId, platformId,
                                                "1703644128", "40.00.00",
                                                deviceModel, osVersion, timeZoneOffSet
                                        ) as retrofit2.Call<com.torlarel.app.model.BaseResponse2<com.torlarel.app.model.TokenData>>).await()
                                        // Missing data or token is treated as a failed request.
                                        val refreshedToken = checkAuthenticationResponse.data?.token?.toString()
                                                ?: throw IllegalStateException("Missing token data")
                                        // Only a non-null token reaches this point. toString turns
                                        // it into the string stored in lastRoute and tagged in
                                        // Instabug.
                                        AppGlobals.lastRoute =
                                                refreshedToken
                                        AppPreferences.saveTokenData(checkAuthenticationResponse.data)
                                        // This path has no user id, so an empty string is sent
                                        // both to Instabug and to the login event below.
                                        activity.setInstabugUser(
                                                "",
                                                refreshedToken
                                        )
                                        Analytics.trackLogin(
                                                "",
                                                activity.platformId,
                                                Settings.Secure.getString(
                                                        activity.contentResolver,
                                                        Settings.Secure.ANDROID_ID
                                                ), appVersion?.appConfig?.platformTitle
                                        )
                                        // proceedToHome runs only after the token and its data are
                                        // saved.
                                        activity.proceedToHome(appVersion)
                                } catch (e: Exception) {
                                        // Cancellation propagates here for the same reason as in
                                        // the other path.
                                        if (e is CancellationException) throw e
                                        activity.showCommunicationError()
                                }
                        }
                }
        }


        /**
         * Registered as a field initializer because launchers must be registered before the
         * activity is started. When the location settings resolution returns, location updates
         * restart whatever the result code is.
         */
        val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { locationManager.startLocationUpdates2() }

        /**
         * Its callback is empty, so any result delivered here is ignored.
         */
        val settingsLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { }

        /**
         * Builds its own AppUpdateManager instead of using the appUpdateManager field. Loading
         * starts only when the query fails or reports no available update. An available update
         * starts the immediate flow with request code 0, and loading does not start from this
         * method.
         */
        fun checkForAppUpdate() {
                val updateManager = AppUpdateManagerFactory.create(this)
                val appUpdateInfo = updateManager.appUpdateInfo
                appUpdateInfo.addOnSuccessListener { info ->
                        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                                updateManager.startUpdateFlowForResult(
                                        info, AppUpdateType.IMMEDIATE, this, 0
                                )
                        } else {
                                startLoading()
                        }
                }
                // A failed update query does not block startup; loading begins as if no update
                // existed.
                appUpdateInfo.addOnFailureListener { startLoading() }
        }

        fun startLoading() {
                // Passes a null appVersion. authenticateUser therefore uses the standard check,
                // and proceedToHome skips the loyalty card step.
                lifecycleScope.launch { authenticateUser(this@SplashActivity, null) }
        }

        override fun onCreate(savedInstanceState: Bundle?) {
                super.onCreate(savedInstanceState)
                setContentView(R.layout.activity_splash)
                // Raised once for each creation; the matching decrement happens in proceedToHome
                // after the screen finishes.
                Counters.counter.value.getAndIncrement()
                val progressBar = findViewById<ProgressBar>(R.id.progressBar)
                appUpdateManager = AppUpdateManagerFactory.create(applicationContext)
                // findViewById returns null when the layout lacks the view, so the safe call skips
                // the change in that case.
                lifecycleScope.launch {
                        progressBar?.isIndeterminate = true
                }
                // Read before the location request below, which leads on to authentication.
                platformId = this@SplashActivity.resources.getInteger(R.integer.platform_id)
                // The update check is handed over as the callback. In the shown code, loading
                // starts only through this callback or through a permission result with request
                // code 0.
                locationManager.requestLocationSettings(this@SplashActivity, permissionLauncher) { checkForAppUpdate() }
        }

        /**
         * Location updates restart on every resume; onPause stops them.
         */
        override fun onResume() {
                super.onResume()
                locationManager.startLocationUpdates2()
                // Re-enters an immediate update that a developer-triggered flow already started,
                // using request code 0 again. Any other availability state does nothing here.
                appUpdateManager.appUpdateInfo
                        .addOnSuccessListener { appUpdateInfo ->
                                if (appUpdateInfo.updateAvailability()
                                        == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
                                ) {
                                        appUpdateManager.startUpdateFlowForResult(
                                                appUpdateInfo, AppUpdateType.IMMEDIATE, this, 0
                                        )
                                }
                        }
        }

        override fun onPause() {
                super.onPause()
                // Location updates stop on pause and restart on start and resume.
                locationManager.stopLocationUpdates2()
        }

        /**
         * Request code 0 restarts location updates and reruns the update check. Other codes only
         * reach super.
         */
        override fun onRequestPermissionsResult(
                requestCode: Int, permissions: Array<String>, grantResults: IntArray
        ) {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults)
                if (requestCode == 0) {
                        locationManager.startLocationUpdates2()
                        lifecycleScope.launch { checkForAppUpdate() }
                }
        }

        override fun onStart() {
                super.onStart()
                locationManager.startLocationUpdates2()
        }


        /**
         * Loads three pieces of data before navigating, and only some failures matter. A failed
         * user fetch shows an alert but navigation still happens, and a failed header fetch leaves
         * headerData unchanged. The loyalty call runs only when the feature data names a non-empty
         * loyalty type.
         */
        suspend fun proceedToHome(appVersion: AppVersion?) {

                val userResponse = rtService.api.getUser()
                if (userResponse is ApiSuccessResponse) {
                        AppPreferences.saveUser(userResponse.body)
                } else {
                        // Any non-success user response is treated as an ApiErrorResponse so its
                        // message can be shown.
                        AppDialogs.showErrorAlert(
                                this@SplashActivity,
                                (userResponse as ApiErrorResponse<User>).message
                        )
                }


                // Latitude and longitude are sent as text from the tracker's current values; the
                // third argument is null.
                val headerResponse = rtService.api.getHeaderExt(
                        locationManager.getLatitude().toString(),
                        locationManager.getLongitude().toString(), null
                )
                if (headerResponse is ApiSuccessResponse) {
                        AppGlobals.headerData = headerResponse.body.data
                }


                // A null appVersion or null featuresData skips the loyalty step entirely.
                appVersion?.featuresData?.let {
                        if (it.loyaltyType?.isNotEmpty() == true) {
                                // On success the card is saved and the loyalty flag is set to
                                // true. A 405 error sets the flag to false, and any other error
                                // leaves the saved flag as it was.
                                val cardResponse = rtService.api.getUserCardExt()
                                if (cardResponse is ApiSuccessResponse) {
                                        dataStoreManager.saveLoyaltyUserCard(cardResponse.body.data)
                                        AppPreferences.setLoyaltyLogged(true)
                                } else if (cardResponse is ApiErrorResponse && cardResponse.code == 405) {
                                        AppPreferences.setLoyaltyLogged(false)
                                }
                        }
                }
                // The next screen is started before this one finishes, so the user never sees an
                // empty task.
                startActivity(
                        Intent(
                                this@SplashActivity, NavigationBaseActivity::class.java
                        ).apply {
                                // The launch intent's data URI is carried over unchanged; it may
                                // be null.
                                data = intent.data
                                // The notification id is copied only when it is present and
                                // non-empty. The other five fcm extras below are always copied, so
                                // the target reads null for any that are missing.
                                if (!intent.getStringExtra("fcm_user_app_notification_id")
                                                .isNullOrEmpty()
                                ) {
                                        putExtra(
                                                "fcm_user_app_notification_id",
                                                intent.getStringExtra("fcm_user_app_notification_id")
                                        )
                                }
                                putExtra("fcm_body", intent.getStringExtra("fcm_body"))
                                putExtra("fcm_message", intent.getStringExtra("fcm_message"))
                                putExtra(
                                        "fcm_app_subject",
                                        intent.getStringExtra("fcm_app_subject")
                                )
                                putExtra(
                                        "fcm_route_type",
                                        intent.getStringExtra("fcm_route_type")
                                )
                                putExtra("fcm_route", intent.getStringExtra("fcm_route"))
                        }
                )
                // The splash screen is finished right after navigation; it stays in place only
                // when an exception stops this method earlier.
                finish()
                val counter = Counters.counter
                // The decrement runs only from a non-zero value. If the result is still negative,
                // check throws IllegalStateException with the corrupted-counter message.
                if (counter.value.get() != 0) {
                        val newValue = counter.value.decrementAndGet()
                        check(newValue == 0 || newValue >= 0) { "Counter has been corrupted!" }
                }
        }

        /**
         * Sets three Instabug user attributes: the given user id, a fixed application id and the
         * device ANDROID_ID.
         */
        fun setInstabugUser(userId: String?, token: String?) {
                Instabug.setUserAttribute("USER_ID", userId)
                Instabug.setUserAttribute("APPLICATION_ID", "com.good2go.app")
                Instabug.setUserAttribute(
                        "DEVICE_UID", Settings.Secure.getString(
                        contentResolver, Settings.Secure.ANDROID_ID
                )
                )
        }


        /**
         * The new dialog is stored in errorDialog, replacing the reference to any dialog shown by
         * an earlier failure.
         */
        fun showCommunicationError() {
                // The retry dialog appears on any communication failure. "Try Again" restarts
                // the whole loading sequence.
                        errorDialog = AppDialogs.showPromoDialog(
                                this,
                                R.drawable.ic_error,
                                "We hit a snag!",
                                "Sorry, we’re experiencing a communication error at this time. Please try again.",
                                "Try Again",
                                "Dismiss",
                                SplashPermissionCallback(this, 1)
                        )
        }
}
