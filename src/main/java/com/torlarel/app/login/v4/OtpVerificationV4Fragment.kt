/*
 * Verifies a one-time SMS code for a phone number received through navigation arguments.
 * onCreateView inflates the layout and builds a ListItemBinding, throwing if a required child is
 * absent. onViewCreated reads that binding to focus the PIN entry, tint views with
 * AppGlobals.primaryColor and show the phone number with its first six characters masked, and it
 * hands this fragment to the click and text listeners. verifyOtp is a suspend function that posts
 * the code with device details. On success it stores the token and either navigates onward or
 * posts an event to the activity-scoped LoginViewModel; on failure it reveals an error view and
 * clears the entry.
 */
package com.torlarel.app.login.v4

import android.graphics.Color
import android.graphics.LightingColorFilter
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import app.api.ApiSuccessResponse
import app.auth.LoginViewModel
import app.base.HiltFragmentBase
import app.binding.ListItemBinding
import com.good2go.app.R
import com.torlarel.app.customView.PinEntryEditText
import com.torlarel.app.fragment.DeferredViewAction
import app.data2.SurveyActions
import java.time.OffsetDateTime
import java.time.ZoneId
import app.login.otp.ActionOtpVerificationToRecoveryEmail
import app.login.otp.OtpClickListener
import app.login.otp.OtpVerificationV4FragmentArgs
import text.InputTextWatcher
import app.ui.AppDialogs
import app.ui.AppGlobals
import app.ui.AppPreferences

/**
 * onCreateView must run before onViewCreated and verifyOtp, since both read the lateinit binding;
 * viewModel is shared with the hosting activity, so events posted to it reach observers outside
 * this fragment.
 */
class OtpVerificationV4Fragment : HiltFragmentBase(27) {
    val phoneNumberArgs: OtpVerificationV4FragmentArgs by navArgs()

    companion object {
        const val defaultValue = 0
    }

    lateinit var binding: ListItemBinding
    @JvmField var resendTimer: CountDownTimer? = null
    lateinit var rtService: ApiClient
    val viewModel: LoginViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_otp_verification_v4, container, false)
        // Every required child is looked up; the first missing one is reported by its id
        var missingId = R.id.animation
        val animation = ViewBindings.findChildViewById<ImageView>(view, R.id.animation)
        if (animation != null) {
            missingId = R.id.back
            val back = ViewBindings.findChildViewById<Button>(view, R.id.back)
            if (back != null) {
                missingId = R.id.barrier
                val barrier = ViewBindings.findChildViewById<Barrier>(view, R.id.barrier)
                if (barrier != null) {
                    missingId = R.id.errorText
                    val errorText = ViewBindings.findChildViewById<TextView>(view, R.id.errorText)
                    if (errorText != null) {
                        missingId = R.id.linearLayout
                        val linearLayout = ViewBindings.findChildViewById<FrameLayout>(view, R.id.linearLayout)
                        if (linearLayout != null) {
                            missingId = R.id.resendOtp
                            val resendOtp = ViewBindings.findChildViewById<TextView>(view, R.id.resendOtp)
                            if (resendOtp != null) {
                                missingId = R.id.resendText
                                val resendText = ViewBindings.findChildViewById<TextView>(view, R.id.resendText)
                                if (resendText != null) {
                                    missingId = R.id.subTitle
                                    val subTitle = ViewBindings.findChildViewById<TextView>(view, R.id.subTitle)
                                    if (subTitle != null) {
                                        missingId = R.id.textView22
                                        val textView22 = ViewBindings.findChildViewById<TextView>(view, R.id.textView22)
                                        if (textView22 != null) {
                                            missingId = R.id.txtPinEntry
                                            val txtPinEntry = ViewBindings.findChildViewById<PinEntryEditText>(
                                                view,
                                                R.id.txtPinEntry
                                            )
                                            if (txtPinEntry != null) {
                                                // Reached only when all ten lookups succeed; the
                                                // root cast throws ClassCastException if the
                                                // layout's root is not a ConstraintLayout.
                                                binding = ListItemBinding(
                                                    view as ConstraintLayout, animation, back, barrier, errorText,
                                                    linearLayout, resendOtp, resendText, subTitle, textView22,
                                                    txtPinEntry
                                                )
                                                return binding.root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Falling through means one lookup returned null, and missingId then holds the id of that
        // first absent child; getResourceName turns it into a package:type/entry name for the
        // message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each OtpClickListener receives this fragment plus an index, 0 here and 1 for mediaView
        // below, so one listener class serves both views.
        binding.secondaryText.setOnClickListener(OtpClickListener(this, 0))

        (binding.titleText as PinEntryEditText).apply {
            requestFocus()
            // The action is posted on the PIN view itself, so it runs on the main thread 200 ms
            // after focus is requested, after this method has returned.
            postDelayed(DeferredViewAction(6, this@OtpVerificationV4Fragment), 200L)
        }

        (binding.titleText as PinEntryEditText).apply {
            addTextChangedListener(InputTextWatcher(6, this@OtpVerificationV4Fragment))
        }

        (binding.actionButton as ImageView).setColorFilter(LightingColorFilter(Color.parseColor(
            AppGlobals.primaryColor).inv(), Color.parseColor(AppGlobals.primaryColor)))
        (binding.extraView as TextView).text = "Please enter the code sent to (\u2022\u2022\u2022) \u2022\u2022\u2022 - ${
            phoneNumberArgs.phoneNumber.substring(6)
        }"
        (binding.mediaView as TextView).apply {
            setTextColor(
                Color.parseColor(AppGlobals.primaryColor)
            )
        }

        binding.mediaView.setOnClickListener(OtpClickListener(this, 1))
    }

    /**
     * Must run in a coroutine while the view still exists, because binding and requireView are
     * used after the network call returns.
     */
    suspend fun verifyOtp(code: String) {
        val progressDialog = AppDialogs.showLoaderDialog(context)
        // Showing is skipped once the fragment manager has saved its state, for example after the
        // activity has stopped; dismiss below is still called when the request returns.
        if (!parentFragmentManager.isStateSaved) progressDialog.show()

        // Keeps the first 30 characters of the literal, which end at the host's trailing slash and
        // so drop the v2 segment, then appends the v4 validate path; validateString from the
        // navigation arguments completes the query.
        val baseUrl = "https://service.store.example/v2/".subSequence(0, 30).toString() + "v4/sms/validateCode?"

        // rtService has to be initialized before the shared API service is used
        val service = rtService.let { SurveyActions.getRtService() }

        // The offset argument turns +05:30 into +0530, but java.time renders a zero offset as Z,
        // which has no colon and is sent unchanged.
        val apiResponse = service.verifySmsCode(
            baseUrl + phoneNumberArgs.validateString,
            phoneNumberArgs.phoneNumber,
            code,
            "1703644128",
            "40.00.00",
            Build.MODEL,
            "${Build.VERSION.RELEASE}",
            // Device UTC offset without the colon
            OffsetDateTime.now(ZoneId.systemDefault()).offset.toString().replace(":", ""),
        )

        progressDialog.dismiss()

        // Any response that is not ApiSuccessResponse takes the else branch, which makes
        // scrollView visible and empties the PIN entry so the code can be typed again.
        if (apiResponse is ApiSuccessResponse) {
            val body = apiResponse.body
            val data = body.data

            // If data or its token is null, the stored token is left unchanged.
            data?.token?.let { AppGlobals.lastRoute = it }

            // Called with body.data even when it is null, after any token has been copied into
            // AppGlobals.lastRoute.
            AppPreferences.saveTokenData(body.data)

            // showDynamicForm takes precedence, and forceFoyaltyLogin is then only forwarded as
            // the action's argument; the non-null assertion holds because the == true check
            // already required data to be non-null.
            if (body.data?.showDynamicForm == true) {
                Navigation.findNavController(requireView()).navigate(
                    ActionOtpVerificationToRecoveryEmail(body.data!!.forceFoyaltyLogin)
                )
            } else {
                // Reached when showDynamicForm is false or null; forceFoyaltyLogin true opens the
                // loyalty login container.
                if (body.data?.forceFoyaltyLogin == true) {
                    Navigation.findNavController(requireView()).navigate(
                        ActionOnlyNavDirections(R.id.action_otpVerificationV4Fragment_to_loyaltyLoginContainerFragment)
                    )
                } else {
                    // With neither flag set, no navigation happens here; the pair of true and the
                    // phone number is posted to the activity-scoped view model for its observers.
                    viewModel.events.value = Pair(true, phoneNumberArgs.phoneNumber)
                }
            }
        } else {
            binding.scrollView.visibility = View.VISIBLE
            (binding.titleText as PinEntryEditText).setText("")
        }
    }
}
