/*
 * Builds a loyalty sign-in screen from a LoyaltyConfig and runs the sign-in request when the user
 * submits it. onCreateView blocks on two loaders to get the app version and the config, then
 * colours, labels and hides views from them and hands this fragment, the config and, for some
 * listeners, the version to the click and editor listeners. performLogin checks the two text
 * fields, shows a loader, picks one of two authentication calls and, on success, stores auth and
 * header data. Outside LoginSignUpActivity it then loads the user card, refreshes the token and
 * navigates. The binding b must be assigned in onCreateView before performLogin runs.
 */
package app.login

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import androidx.fragment.app.activityViewModels
import com.good2go.app.R
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.login.LoginSignUpActivity
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.CheckAuthenticationData
import com.torlarel.app.model.Feature
import com.torlarel.app.model.LoyaltyConfig
import app.api.ApiClient
import app.api.ApiErrorResponse
import app.api.ApiSuccessResponse
import app.adapter.ActionClickListener
import app.binding.ScreenBinding
import app.auth.LoginViewModel
import app.core3.ApiCall
import app.core3.CoroutineBuilders
import app.data2.SurveyActions
import app.location.LocationTracker
import app.network.DataStoreManager
import app.ui.AppDialogs
import app.ui.AppGlobals
import app.ui.AppPreferences
import app.ui.PageType
import app.ui.ScreenRoute
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.cancellation.CancellationException

class LoginFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so events posted here reach any observer of the same activity's
     * LoginViewModel.
     */
    val viewModel: LoginViewModel by activityViewModels()
    lateinit var rtService: ApiClient
    /**
     * Only read for the coordinates sent with the header request after a successful sign-in.
     */
    lateinit var locationManager: LocationTracker
    lateinit var dataStoreManager: DataStoreManager
    lateinit var b: ScreenBinding

    /**
     * When it is null, the second field counts as optional and, after success, navigation falls
     * back to the point-reward route.
     */
    suspend fun performLogin(lastActiveFeatureId: Long?, it: LoyaltyConfig?) {
        // True only when the config, its passwordField and required are all present and true; any
        // null in the chain gives false.
        val required = it?.passwordField?.required == true
        var proceed = true
        // An empty first field only clears proceed, so the second field is still checked and both
        // errors can show together.
        if ((b.inputField as TextInputEditText).text.toString().isEmpty()) {
            (b.inputLayout as TextInputLayout).error = "Field cannot be empty"
            proceed = false
        }

        // Returns at once, but the first field's error set above stays visible.
        if ((b.input as TextInputEditText).text.toString().isEmpty() && required) {
            (b.inputLayoutAlt as TextInputLayout).error = "Field cannot be empty"
            return
        }

        // Stops here when only the first field was empty.
        if (!proceed) return


        val dialog = AppDialogs.showLoaderDialog(activity)
        // Blocks repeat taps while the request runs; each outcome below makes the button clickable
        // again.
        b.secondaryButton.isClickable = false
        // Traced: lastActiveFeatureId 3 inside LoginSignUpActivity calls loyaltyAuthenticate; 3 in
        // any other activity, or null or 5 anywhere, calls loyaltyExtraLogin.
        val apiResponse = rtService.let { SurveyActions.getRtService() }.let { api ->
            if (lastActiveFeatureId != null && lastActiveFeatureId == 3L && activity is LoginSignUpActivity) api.loyaltyAuthenticate(
                (b.inputField as TextInputEditText).text.toString(),
                (b.input as TextInputEditText).text.toString()
            )
            else api.loyaltyExtraLogin(
                (b.inputField as TextInputEditText).text.toString(),
                (b.input as TextInputEditText).text.toString()
            )
        }
        // The loader closes whatever the response is.
        dialog.cancel()
        when (apiResponse) {
            is ApiSuccessResponse -> {
                b.secondaryButton.isClickable = true
                // Repeats the test from the request, so the body is cast to
                // CheckAuthenticationData only when loyaltyAuthenticate produced it.
                if (lastActiveFeatureId != null && lastActiveFeatureId == 3L && activity is LoginSignUpActivity) {
                    val authData = apiResponse.body as CheckAuthenticationData
                    // The auth token goes into AppGlobals.lastRoute and is handed to both
                    // AppPreferences methods.
                    AppGlobals.lastRoute = authData.authToken
                    AppPreferences.saveAuthData(authData)
                    AppPreferences.persistAuthData(authData)
                }

                // Sends the current latitude and longitude as strings; on an error response the
                // previous AppGlobals.headerData is kept.
                val apiResp2 =
                    SurveyActions.getRtService().getHeaderExt(locationManager.getLatitude().toString(),
                        locationManager.getLongitude().toString(), null)
                if (apiResp2 is ApiSuccessResponse) {
                    AppGlobals.headerData = apiResp2.body.data
                }
                // Here the sign-up flow gets Pair(true, null) through the shared view model, and
                // the card fetch, token refresh and navigation below are skipped.
                if (activity is LoginSignUpActivity) {
                    viewModel.events.value = Pair(true, null)
                    return
                }
                val response3 = SurveyActions.getRtService().getUserCardExt()
                if (response3 is ApiSuccessResponse) {
                    // The loyalty flag is set before the card is saved.
                    AppPreferences.setLoyaltyLogged(true)
                    val card = response3.body.data
                    dataStoreManager.saveLoyaltyUserCard(card)
                    // Refresh the session token; failures are ignored
                    try {
                        val apiService = SurveyActions.getRtService()
                        // The refresh token may be null here; it is sent as is.
                        val token =
                            AppPreferences.prefs.getString("refresh_auth_token", null)
                        val androidId = Settings.Secure.getString(
                            requireContext().contentResolver,
                            "android_id"
                        )
                        val platformId: Int =
                            resources.getInteger(R.integer.platform_id)
                        val deviceName = Build.MODEL
                        val osVersion = Build.VERSION.RELEASE
                        // An offset of +02:00 becomes "+0200"; UTC gives "Z", which has no colon
                        // and stays unchanged.
                        val timeZone =
                            OffsetDateTime.now(ZoneId.systemDefault()).offset.toString()
                                .replace(":", "")
                        val tokenResponse = ApiCall.await(
                            apiService.refreshToken(
                                token,
                                androidId,
                                platformId,
                                "1703644128",
                                "40" + ".00.00",
                                deviceName,
                                osVersion,
                                timeZone
                            )
                        )
                        val tokenData = tokenResponse.data
                        // AppGlobals.lastRoute is replaced only when a token came back, yet
                        // saveTokenData still receives the data when it is null.
                        tokenData?.token?.let { newToken -> AppGlobals.lastRoute = "$newToken" }
                        AppPreferences.saveTokenData(tokenResponse.data)
                    } catch (e: CancellationException) {
                        // Rethrowing keeps coroutine cancellation working; every other exception
                        // is swallowed so that navigation still follows.
                        throw e
                    } catch (_: Exception) {
                    }
                } else if (response3 is ApiErrorResponse && response3.code == 405) {
                    // Only a 405 clears the loyalty flag; other error codes leave it unchanged.
                    AppPreferences.setLoyaltyLogged(false)
                }
                // Navigation runs whether or not the card request succeeded.
                if (it?.pageId != null) {
                    with(requireActivity().supportFragmentManager) {
                        // With two or more entries the top one is popped before the configured
                        // page opens, so it replaces this screen on the back stack.
                        if (backStackEntryCount > 1) popBackStack()
                    }
                    (activity as? NavigationBaseActivity)?.handleFeature(
                        Feature(
                            "",
                            it.pageId,
                            PageType.PAGE.routeType,
                            -1,
                            "${it.title}"
                        )
                    )
                } else (activity as? NavigationBaseActivity)?.openNavTarget(ScreenRoute.POINT_REWARD)
            }

            else -> {
                // A single space as error text marks both fields in the error style with no
                // readable message.
                b.secondaryButton.isClickable = true
                (b.inputLayoutAlt as TextInputLayout).error = " "
                (b.inputLayout as TextInputLayout).error = " "
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Color.parseColor below throws IllegalArgumentException if AppGlobals.primaryColor is not
        // a colour string it accepts.
        b = ScreenBinding.inflate(inflater, container, false)
        (b.secondaryButton.background as GradientDrawable).setColor(Color.parseColor(AppGlobals.primaryColor))
        // runBlocking holds the calling thread, normally the main thread, until each loader
        // finishes; version and config may both come back null.
        val version = CoroutineBuilders.runBlocking(EmptyCoroutineContext, AppVersionLoader(this, null)) as AppVersion?
        val config =
            CoroutineBuilders.runBlocking(EmptyCoroutineContext, LoyaltyConfigLoader(this, null)) as LoyaltyConfig?

        b.footerContainer.visibility =
            if (config != null && !config.advancedWebview) View.VISIBLE else View.GONE
        // advancedWebview shows exactly one of container and footerContainer; a null config hides
        // both.
        b.container.visibility =
            if (config != null && config.advancedWebview) View.VISIBLE else View.GONE
        b.primaryButton.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor))
        (b.primaryButton as Button).text = config?.loginButton
        // The same listener class is built with 0, 1 and 2 for the three views it serves,
        // alongside the config.
        b.primaryButton.setOnClickListener(LoyaltyConfigClickListener(this, config, 0))
        (b.secondaryButton as Button).text = config?.loginButton
        // Only this button and the editor action also get the version.
        b.secondaryButton.setOnClickListener(ActionClickListener(this, version, config, 8))
        (b.input as TextInputEditText).setOnEditorActionListener(PasswordEditorActionListener(this, version, config, 0))

        // Without forgotPassword text, both the title and the subtitle are hidden; otherwise both
        // show the same text in the primary colour.
        if (config?.forgotPassword == null) {
            b.title.visibility = View.GONE
            b.subtitle.visibility = View.GONE
        } else {
            b.title.setTextColor(Color.parseColor(AppGlobals.primaryColor))
            b.title.text = config.forgotPassword
            b.title.setOnClickListener(LoyaltyConfigClickListener(this, config, 1))
            b.subtitle.setTextColor(Color.parseColor(AppGlobals.primaryColor))
            b.subtitle.text = config.forgotPassword
            b.subtitle.setOnClickListener(LoyaltyConfigClickListener(this, config, 2))
        }

        (b.detailText as TextView).text = config?.loginSubject
        (b.badge as TextView).text = config?.loginBody
        (b.footerView as TextView).text = config?.loginSubject
        (b.hint as TextView).text = config?.loginBody
        (b.inputLayout as TextInputLayout).hint = config?.loginCardInput
        (b.inputLayoutAlt as TextInputLayout).hint = config?.loginPinInput
        b.inputField.setOnClickListener(InputClickListener(this, 0))
        b.input.setOnClickListener(InputClickListener(this, 1))
        // The second field stays visible unless passwordField.hidden is true, so a null config
        // shows it.
        b.inputLayoutAlt.visibility =
            if (config?.passwordField?.hidden == true) View.GONE else View.VISIBLE

        // A "pin" keyboard makes both fields numeric; otherwise the second field is a password
        if (config?.loginKeyboardType.equals("pin", ignoreCase = true)) {
            (b.inputField as TextInputEditText).inputType = InputType.TYPE_CLASS_NUMBER
            (b.input as TextInputEditText).inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            (b.input as TextInputEditText).inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        }
        // Returns the root of the binding kept in b, which performLogin uses later.
        return b.root
    }

}
