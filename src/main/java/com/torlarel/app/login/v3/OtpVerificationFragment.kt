/*
 * Shows the one-time code screen and checks the entered code with the server. onCreateView builds
 * the view binding, and the lateinit binding field must be set there before any later method
 * touches it. onViewCreated attaches listeners to the code field and to the subject view, which it
 * tints with the app's primary color. checkAuthentication sends the code. On success it stores the
 * returned auth data and either routes to the recovery-email screen or reports success with the
 * phone number through the activity-wide LoginViewModel. On failure it reveals binding.body and
 * clears the code field.
 */
package com.torlarel.app.login.v3

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import app.api.ApiClient
import app.api.ApiSuccessResponse
import app.auth.LoginViewModel
import app.base.HiltFragmentBase
import app.binding.SpecialItemBinding
import com.good2go.app.R
import com.torlarel.app.customView.PinEntryEditText
import com.torlarel.app.fragment.MultiActionClickListener
import app.data2.SurveyActions
import javax.inject.Inject
import app.login2.ActionOtpVerificationToRecoveryEmail
import login.OtpVerificationArgs
import app.core3.NavHelper
import app.ui.AppDialogs
import app.ui.AppGlobals
import app.ui.AppPreferences
import androidx.viewbinding.ViewBindings as ViewFinder
import watchers.TextChangeWatcher

class OtpVerificationFragment : HiltFragmentBase(24) {

    @Inject
    lateinit var rtService: ApiClient
    lateinit var binding: SpecialItemBinding

    /**
     * Scoped to the hosting activity, so other fragments of that activity share this instance and
     * see the events posted here.
     */
    private val viewModel by activityViewModels<LoginViewModel>()

    /**
     * Arguments set on navigation; the phone field is the number PhoneLoginFragment passes through
     * setPhone.
     */
    private val navArgs by navArgs<OtpVerificationArgs>()

    private val pinEntryEditText get() = binding.thumbnail as PinEntryEditText

    companion object {
        private const val DEFAULT_STATE = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(
            R.layout.fragment_otp_verification,
            container,
            false
        )

        // Each required child view is looked up in turn; the id of the first missing one is reported.
        var id = R.id.barrier
        val barrier = ViewFinder.findChildViewById(view, id) as Barrier?
        if (barrier != null) {
            id = R.id.errorText
            val errorText = ViewFinder.findChildViewById(view, id) as TextView?
            if (errorText != null) {
                id = R.id.resendOtp
                val resendOtp = ViewFinder.findChildViewById(view, id) as TextView?
                if (resendOtp != null) {
                    id = R.id.resendText
                    val resendText = ViewFinder.findChildViewById(view, id) as TextView?
                    if (resendText != null) {
                        id = R.id.textView22
                        val textView22 = ViewFinder.findChildViewById(view, id) as TextView?
                        if (textView22 != null) {
                            id = R.id.txtPinEntry
                            val pinEntry = ViewFinder.findChildViewById(view, id) as PinEntryEditText?
                            if (pinEntry != null) {
                                // The layout root must be a ConstraintLayout; the cast throws
                                // otherwise.
                                val layout = view as ConstraintLayout
                                binding = SpecialItemBinding(
                                    layout,
                                    barrier,
                                    errorText,
                                    resendOtp,
                                    resendText,
                                    textView22,
                                    pinEntry
                                )

                                return layout
                            }
                        }
                    }
                }
            }
        }

        // Reports the full resource name, in package:id/entry form, of the view that was not
        // found.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        pinEntryEditText.addTextChangedListener(TextChangeWatcher(4, this))
        binding.subject.setTextColor(Color.parseColor(AppGlobals.primaryColor))
        binding.subject.setOnClickListener(MultiActionClickListener(6, this))
    }

    /**
     * Must run in a coroutine while the fragment is attached, since it uses requireContext and, on
     * success, requireView, which throw otherwise.
     */
    suspend fun checkAuthentication(otp: String) {
        val loadingDialog = AppDialogs.showLoaderDialog(requireContext())
        val loginResults = SurveyActions.getRtService().verifySms(otp)
        // The loader is closed before branching, so both the success and failure paths leave it
        // dismissed.
        loadingDialog.cancel()

        if (loginResults is ApiSuccessResponse) {
            val data = loginResults.body
            // The returned auth token is kept in AppGlobals.lastRoute; both preference calls then
            // receive the same response body.
            AppGlobals.lastRoute = data.authToken
            AppPreferences.saveAuthData(loginResults.body)
            AppPreferences.persistAuthData(loginResults.body)

            // Without a recovery email on the account, the user is sent to add one.
            if (data.recoveryEmailAddress.isNullOrEmpty()) {
                NavHelper.findNavController(requireView())
                    .navigate(ActionOtpVerificationToRecoveryEmail())
                loadingDialog.cancel()

                // Returning here skips the success event, so the view model is only notified when
                // a recovery email already exists.
                return
            }


            // Posts true with the phone from the navigation arguments; observers of the shared
            // view model act on it.
            viewModel.events.value = Pair(true, navArgs.phone)


        } else {
            // DEFAULT_STATE is 0, the value of View.VISIBLE, so this shows the body view.
            binding.body.visibility = DEFAULT_STATE
            // Clearing the field lets the user type a fresh code after a rejected one.
            pinEntryEditText.setText("")
        }
    }


}
