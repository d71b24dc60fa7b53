/*
 * Runs the steps after sign-in in a fixed order. It fetches and stores the user and logs a Login
 * event, then loads the app version config. Depending on that config, it may fetch the loyalty
 * card and refresh the auth token. Finally it hides the root frame and tells the activity that
 * login is done. LoginFlowCoroutine wraps the suspend function as a suspend lambda over
 * CoroutineScope so it can be launched as a block. A failed user fetch or loyalty call does not
 * stop the later steps, as long as no exception escapes.
 */
package app.auth

import android.os.Build
import android.provider.Settings
import android.view.View
import app.api.ApiErrorResponse
import app.api.ApiSuccessResponse
import app.binding.MultiLayoutBinding
import app.core3.ConfigFetcher
import retrofit2.await
import app.logs.Analytics
import app.ui.AppGlobals
import app.ui.AppDialogs
import app.ui.AppPreferences
import com.good2go.app.R
import com.torlarel.app.login.LoginSignUpActivity
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.LoyaltyUserCard
import com.torlarel.app.model.User
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/**
 * Service, repository, content resolver and resources come from the receiver, while the alert and
 * onLoginCompleted use the activity parameter.
 */
internal suspend fun LoginSignUpActivity.runLoginFlow(
    activity: LoginSignUpActivity,
    binding: MultiLayoutBinding,
    loginDetails: Pair<*, *>
){
        rtService.api.getUser().let {
            when (it) {
                is ApiSuccessResponse -> {
                    it.body.let { user ->
                        AppPreferences.saveUser(user)
                        val map = HashMap<String, String?>()
                        map["email"] = user.userData.email
                        // The second element of the pair is read as the phone number, and it is
                        // added to the event only when it is not null.
                        val phone = loginDetails.second as String?
                        if (phone != null) map["phone"] = phone
                        Analytics.logEvent(
                            "Login",
                            map
                        )
                    }
                }
                else -> {
                    // There is no return here, so the flow goes on to the config and completion
                    // steps after showing the alert.
                    AppDialogs.showErrorAlert(activity, (it as ApiErrorResponse<User>).message)
                }
            }
        }

        // A null config makes both safe-call chains below yield null, which skips the loyalty
        // fetch and the token refresh.
        val appVersion: AppVersion? = ConfigFetcher.fetch(getRepository().appVersion)

        val loyaltyType = appVersion?.featuresData?.loyaltyType
        if (!loyaltyType.isNullOrEmpty()) {
            rtService.api.getUserCardExt().let {
                when (it) {
                    is ApiSuccessResponse -> {
                        AppPreferences.setLoyaltyLogged(true)
                        val loyalty =
                            (it.body.data as LoyaltyUserCard)
                        getRepository().saveLoyaltyUserCard(loyalty)
                    }
                    is ApiErrorResponse -> {
                        // Only code 405 clears the loyalty flag; any other error code leaves the
                        // stored flag as it was.
                        if (it.code == 405) {
                            AppPreferences.setLoyaltyLogged(false)
                        }
                    }
                }
            }
        }

        val loginVersion =
            appVersion?.appConfig?.appLoginType?.version
        if (loginVersion != null && loginVersion == 4L) {
            try {
                // The offset is sent without its colon, so +02:00 becomes +0200, while a UTC zone
                // is written as Z. The refresh token is null if none was stored. await suspends
                // until the call finishes.
                val res = (rtService.api.refreshToken(
                    AppPreferences.prefs.getString(
                        "refresh_auth_token",
                        null
                    ),
                    Settings.Secure.getString(
                        contentResolver,
                        Settings.Secure.ANDROID_ID
                    ),
                    resources.getInteger(R.integer.platform_id),
                    "1703644128",
                    "40.00.00",
                    Build.MODEL,
                    android.os.Build.VERSION.RELEASE.toString(),
                    OffsetDateTime.now(ZoneId.systemDefault()).offset.toString().replace(
                        ":",
                        ""
                    )
                ) as retrofit2.Call<com.torlarel.app.model.BaseResponse2<com.torlarel.app.model.TokenData>>).await()

                (res).data.let {
                    // data is not null-checked before let, so saveTokenData is called even when
                    // the response has no data.
                    it?.token?.let { token -> AppGlobals.lastRoute = token }
                    AppPreferences.saveTokenData(res.data)
                }
            } catch (e: Exception) {
                // Rethrowing lets coroutine cancellation propagate instead of being swallowed with
                // the other errors.
                if (e is CancellationException) throw e
                // A failed token refresh does not stop the login.
            }
        }

        // This runs whatever the outcome of the user, loyalty and refresh calls.
        binding.frameRoot.visibility = View.GONE
        activity.onLoginCompleted()

}

/**
 * The login flow as the block that FeedObserver (kind 3) launches in the activity's lifecycle
 * scope: runs [runLoginFlow] with the event's pair. The continuation argument is unused (callers
 * pass null).
 */
class LoginFlowCoroutine(
    private val activity: LoginSignUpActivity,
    private val binding: MultiLayoutBinding,
    private val loginDetails: Pair<*, *>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        activity.runLoginFlow(activity, binding, loginDetails)
}
