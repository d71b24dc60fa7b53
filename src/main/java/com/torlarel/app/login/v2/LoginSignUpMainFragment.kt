/*
 * Shows a sign-in screen that takes an email address and, when the keyboard's Go action is pressed
 * with a valid address, runs a chain of network calls that signs the user in. onCreateView builds
 * a binding from views looked up by ID, fills its texts from the app config read from the data
 * store, and wires the editor action that launches performLogin. performLogin authenticates, then
 * checks the app version and stores its feature flags and config, then loads the user and, when a
 * loyalty type is set, also the loyalty card and header data, before telling the host activity
 * that login finished. Each network step runs only after the previous one succeeds; a failure
 * shows an alert or returns silently, and the Login analytics event is logged only at the end.
 */
package com.torlarel.app.login.v2

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import java.time.OffsetDateTime
import java.time.ZoneId

import com.good2go.app.R
import com.torlarel.app.login.LoginSignUpActivity
import com.torlarel.app.model.AppVersion
import com.torlarel.app.model.Authentication
import com.torlarel.app.model.BaseResponse2
import com.torlarel.app.model.HeaderBaseData
import com.torlarel.app.model.LoyaltyUserCard
import com.torlarel.app.model.User

import app.logs.Analytics
import app.api.ApiClient
import app.api.ApiErrorResponse
import app.api.ApiSuccessResponse
import app.base.HiltFragmentBase
import app.binding.RedeemPointsRewardBinding
import app.network.DataStoreManager
import com.google.gson.Gson as JsonParser
import app.location.LocationTracker
import app.log.Logger
import com.torlarel.app.login.LoginSignUpActivity as LoginSignUpHandler
import app.data2.SurveyActions
import app.ui.AppDialogs
import app.ui.AppGlobals
import app.ui.AppPreferences

/**
 * Fragment whose host must be LoginSignUpActivity; the injected fields are lateinit, so reading
 * any of them before injection throws.
 */
class LoginSignUpMainFragment : HiltFragmentBase(22) {

    @Inject
    lateinit var dataStoreManager: DataStoreManager

    @Inject
    lateinit var rtService: ApiClient

    @Inject
    lateinit var locationManager: LocationTracker

    /**
     * Holds the views found in onCreateView; it is lateinit, so any access before onCreateView
     * throws UninitializedPropertyAccessException.
     */
    lateinit var binding: RedeemPointsRewardBinding

    /**
     * Host activity captured in onAttach; performLogin returns without reporting completion when
     * it is null, which also skips the analytics event.
     */
    private var handler: LoginSignUpHandler? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails for any host that is not LoginSignUpActivity, and the rethrown exception
        // names the activity so the wrong host shows in the crash log.
        handler = try {
            activity as LoginSignUpHandler
        } catch (e: ClassCastException) {
            throw ClassCastException(
                activity.toString() + " must implement LoginSignUpHandler"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_login_signup, container, false)

        // Reports the first required view that is missing from the inflated layout
        fun missingView(id: Int): Nothing =
            throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(id)
            )

        // Every lookup here is required: a missing ID aborts view creation with an exception
        // naming the resource, e.g. a layout without btn_skip fails with the full resource name of
        // btn_skip.
        val btnSignup = ViewBindings.findChildViewById<Button>(view, R.id.btn_signup)
            ?: missingView(R.id.btn_signup)
        val btnSkip = ViewBindings.findChildViewById<Button>(view, R.id.btn_skip)
            ?: missingView(R.id.btn_skip)
        // Looked up only to confirm the layout contains it, like linearLayout below; neither view
        // is kept.
        ViewBindings.findChildViewById<CardView>(view, R.id.cardView4)
            ?: missingView(R.id.cardView4)
        val etEmail = ViewBindings.findChildViewById<EditText>(view, R.id.et_email)
            ?: missingView(R.id.et_email)
        val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
            ?: missingView(R.id.icon)
        ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout)
            ?: missingView(R.id.linearLayout)
        val rlLoginRoot = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rl_login_root)
            ?: missingView(R.id.rl_login_root)
        val tos = ViewBindings.findChildViewById<TextView>(view, R.id.tos)
            ?: missingView(R.id.tos)
        val tvHelp = ViewBindings.findChildViewById<TextView>(view, R.id.tv_help)
            ?: missingView(R.id.tv_help)
        val tvInstr = ViewBindings.findChildViewById<TextView>(view, R.id.tv_instr)
            ?: missingView(R.id.tv_instr)
        val tvLogin = ViewBindings.findChildViewById<TextView>(view, R.id.tv_login)
            ?: missingView(R.id.tv_login)

        // The root must be a ConstraintLayout or this cast throws; the binding fields read below
        // refer to the views stored here.
        binding = RedeemPointsRewardBinding(
            view as ConstraintLayout,
            btnSignup,
            btnSkip,
            etEmail,
            icon,
            rlLoginRoot,
            tos,
            tvHelp,
            tvInstr,
            tvLogin
        )

        (btnSignup.background as GradientDrawable).setColor(
            Color.parseColor(
                AppGlobals.primaryColor
            )
        )

        binding.actionButton.setOnClickListener {}

        // runBlocking holds the main thread until the data store returns the saved app version;
        // when none is saved, config is null and the texts, hint and button label below are set to
        // null and show nothing.
        val config = runBlocking {
            dataStoreManager.getAppVersion()?.appConfig
        }

        (binding.bottomView as TextView).text = config?.signinTitle
        binding.termsQuote.text = config?.signinCopy
        (binding.descriptionEt as EditText).hint = config?.signinInput
        (binding.actionButton as Button).text = config?.signinButton

        with(binding.bottomView as TextView) {
            // compoundDrawables[1] is the top drawable (order left, top, right, bottom); if the
            // view has no top drawable that element is null and this call throws.
            compoundDrawables[1].setColorFilter(
                Color.parseColor(AppGlobals.primaryColor),
                PorterDuff.Mode.SRC_IN
            )
        }

        (binding.descriptionEt as EditText).setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_GO) {
                // Validation runs on the raw text: an empty field does nothing, and an address
                // that fails the pattern shows the format error without any network call.
                var email: String = (binding.descriptionEt as EditText).text.toString()
                if (email.isNotEmpty()) {
                    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                        AppDialogs.showErrorAlert(activity, getString(R.string.err_email_format))
                    } else {
                        // Whitespace is stripped from a second read of the field before it is sent
                        // as the username.
                        var username = (binding.descriptionEt as EditText).text.toString()
                            .replace("\\s".toRegex(), "")
                        Logger.debug(username)
                        // The login runs in a coroutine tied to the fragment's lifecycle, so it is
                        // cancelled if the fragment is destroyed mid-request.
                        lifecycleScope.launch {
                            performLogin(
                                username = username
                            )
                        }
                    }
                }
            }
            // Returning false reports the action as unhandled, so the keyboard's default Go
            // handling still runs.
            false

        }

        binding.dialogText.setOnClickListener {}
        binding.pointsPrice.setOnClickListener {}
        (binding.cancelButton as View).setOnClickListener {}

        return binding.root
    }

    companion object {
        /**
         * Passed as the flags argument to getPackageInfo, so no optional package data is
         * requested.
         */
        const val DEFAULT_VALUE = 0
    }

    /**
     * Runs the whole sign-in chain on the caller's coroutine; it must run while the fragment is
     * attached, since requireActivity and requireContext throw otherwise.
     */
    suspend fun performLogin(username: String) {
        // Assigned only on the two completion paths that reach the analytics event; every other
        // branch returns first, which is what lets the compiler accept its later use.
        var email: String

        // Hides the keyboard first, using whichever view holds focus; with no focused view there
        // is nothing to hide.
        val currentFocus = requireActivity().currentFocus
        if (currentFocus != null) {
            val imm = requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
        }
        // The secure Android ID identifies this device to the authenticate call.
        var deviceId = Settings.Secure.getString(
            requireContext().contentResolver,
            Settings.Secure.ANDROID_ID
        )
        val platformId = resources.getInteger(R.integer.platform_id)
        // The installed versionName is needed later for the version check; if the package lookup
        // fails the user sees an alert and nothing is sent, and the !! throws if the package has
        // no versionName.
        val appVersion: String = try {
            val pInfo: PackageInfo =
                requireActivity().packageManager.getPackageInfo(
                    requireActivity().packageName,
                    DEFAULT_VALUE
                )
            pInfo.versionName!!
        } catch (e: PackageManager.NameNotFoundException) {
            AppDialogs.showErrorAlert(context, "Failed to load your information. Try again later")
            return
        }

        Logger.debug()

        // The loader appears only after the local lookups succeed, so the early return above
        // leaves no dialog open.
        val dialog = AppDialogs.showLoaderDialog(activity)

        // Fails fast if rtService has not been injected
        rtService

        val model = Build.MODEL
        val osVersion = Build.VERSION.RELEASE.toString()
        // Offset with the colon removed: a +05:30 zone gives "+0530", -08:00 gives "-0800", and
        // UTC gives "Z" because a zero ZoneOffset prints as Z.
        val timezone: String = OffsetDateTime.now(ZoneId.systemDefault())
            .offset
            .toString()
            .replace(":", "")

        val response = SurveyActions.getRtService().authenticate(
            username,
            deviceId,
            "1703644128",
            "40.00.00",
            model,
            osVersion,
            platformId,
            timezone
        )

        // Cancelled before the result is inspected, so every branch below, alerts included, runs
        // without the loader.
        dialog.cancel()

        when (response) {
            is ApiSuccessResponse -> {
                // The body is cast, not checked; a body of another type throws ClassCastException
                // here.
                val authResp = response.body as Authentication

                val token: String = authResp.authenticationData.token
                // The token is kept in memory in AppGlobals.lastRoute as well as saved with the
                // rest of the authentication data.
                AppGlobals.lastRoute = token

                AppPreferences.saveAuthentication(authResp.authenticationData)

                rtService
                // The ID is read again and sent with the label "Android", the platform ID and the
                // installed versionName for the version check.
                deviceId = Settings.Secure.getString(
                    requireContext().contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                val appVersionResp = SurveyActions.getRtService().checkAppVersion(
                    deviceId,
                    "Android",
                    platformId,
                    appVersion
                )

                when (appVersionResp) {
                    is ApiSuccessResponse -> {
                        val contentBlock =
                            (appVersionResp.body as BaseResponse2<AppVersion?>).data

                        // Writes the three loyalty flags only when the response carries
                        // featuresData; a missing loyaltyType is stored as an empty string, and
                        // with no featuresData the edit changes nothing, so earlier flags remain.
                        var saveFeatureFlagsBlock: suspend (MutablePreferences) -> Unit = { preferences ->
                            val featuresData = contentBlock?.featuresData
                            if (featuresData != null) {
                                preferences[stringPreferencesKey(DataStoreManager.LOYALTY_TYPE)] =
                                    featuresData.loyaltyType.orEmpty()

                                preferences[booleanPreferencesKey(DataStoreManager.LOYALTY_CUSTOM_CODE)] =
                                    featuresData.custom

                                preferences[booleanPreferencesKey(DataStoreManager.LOYALTY_INTEGRATION)] =
                                    featuresData.integration
                            }

                        }

                        //writing to datastore
                        dataStoreManager.dataStore.edit(
                            saveFeatureFlagsBlock
                        )

                        // Three separate edits store JSON copies of the version data, its
                        // appConfig and its integrations; when a part is null, Gson writes the
                        // text "null".
                        AppPreferences.prefs
                            .edit {
                                putString("appversiondata", JsonParser().toJson(contentBlock))
                            }

                        AppPreferences.prefs
                            .edit {
                                putString(
                                    "APPCONFIG",
                                    JsonParser().toJson(contentBlock?.appConfig)
                                )
                            }

                        AppPreferences.prefs
                            .edit {
                                putString(
                                    "Integrations",
                                    JsonParser().toJson(contentBlock?.integrations)
                                )
                            }

                        rtService
                        val userResp = SurveyActions.getRtService().getUser()

                        when (userResp) {
                            is ApiSuccessResponse -> {
                                val user = userResp.body as User
                                AppPreferences.saveUser(user)
                                // An empty or missing loyaltyType means loyalty is off: login
                                // completes at once without the card or header requests.
                                if (contentBlock?.featuresData?.loyaltyType.isNullOrEmpty()) {

                                    if (handler == null) {
                                        return
                                    }

                                    if (authResp.authenticationData.firstLogin) {

                                    }
                                    (handler as LoginSignUpActivity).onLoginCompleted()

                                    // The email for the analytics event comes from the just-saved
                                    // user, not from the typed username.
                                    email = AppPreferences.getUser().userData.email

                                } else {
                                    rtService
                                    val cardResponse =
                                        SurveyActions.getRtService().getUserCardExt()

                                    // The card outcome sets the loyalty-logged flag: success saves
                                    // the card and sets it true, a 405 error sets it false, and
                                    // any other error or result leaves the flag as it was; none of
                                    // these stop the login.
                                    when (cardResponse) {
                                        is ApiSuccessResponse -> {
                                            dataStoreManager.saveLoyaltyUserCard(
                                                (cardResponse.body as BaseResponse2<LoyaltyUserCard?>).data
                                            )

                                            AppPreferences.setLoyaltyLogged(true)
                                        }

                                        is ApiErrorResponse -> {
                                            when (cardResponse.code) {
                                                405 -> {
                                                    AppPreferences.setLoyaltyLogged(false)
                                                }
                                            }
                                        }

                                        else -> {}
                                    }

                                    rtService
                                    // Header data is requested with the tracker's current latitude
                                    // and longitude as strings; a failed request is ignored and
                                    // AppGlobals.headerData keeps its previous value.
                                    val headerResponse =
                                        SurveyActions.getRtService().getHeaderExt(
                                        locationManager.getLatitude().toString(),
                                        locationManager.getLongitude().toString(),
                                        null
                                    )

                                    when (headerResponse) {
                                        is ApiSuccessResponse -> {
                                            AppGlobals.headerData =
                                                (headerResponse.body as BaseResponse2<HeaderBaseData>).data
                                        }
                                    }

                                    if (handler == null) {
                                        return
                                    }
                                    if (authResp.authenticationData.firstLogin) {

                                    }
                                    (handler as LoginSignUpActivity).onLoginCompleted()

                                    email = AppPreferences.getUser().userData.email

                                }
                            }

                            else -> {
                                // The result is cast to ApiErrorResponse to read its message; a
                                // non-success result of any other type would throw here.
                                AppDialogs.showErrorAlert(
                                    requireContext(),
                                    (userResp as ApiErrorResponse<User>).message
                                )

                                return
                            }
                        }
                    }

                    else -> {

                        // Any failure of the version check, whatever its kind, is shown as a
                        // connection problem and ends the login.
                        AppDialogs.showErrorAlert(
                            activity,
                            "Cannot connect to internet. Try again later."
                        )

                        return
                    }
                }
            }

            is ApiErrorResponse -> {
                // The error code picks the alert: 400 and 401 show the sign-up error string, 40001
                // the connection message, and any other code the responseStatus from the error
                // body, which may be null.
                when (response.code) {
                    400, 401 -> {

                        AppDialogs.showErrorAlert(
                            activity,
                            getString(R.string.signup_err_401)
                        )

                    }
                    40001 -> {
                        AppDialogs.showErrorAlert(
                            activity,
                            "Cannot connect to internet. Try again later."
                        )
                    }
                    else -> {
                        val res = response.body as Authentication?

                        AppDialogs.showErrorAlert(
                            activity,
                            res?.responseStatus
                        )
                    }
                }

                return
            }

            else -> {
                // Results that are neither success nor error end the login with no message.
                return
            }
        }

        // Reached only after onLoginCompleted on either completion path, so the Login event is
        // logged after each finished sign-in with the saved user's email.
        val map = HashMap<String, String>()
        map["email"] = email
        Analytics.logEvent("Login", map)

    }

}
