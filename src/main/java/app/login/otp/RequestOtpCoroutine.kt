/*
 * Asks the backend to send an SMS code to the phone number from the navigation arguments, tagged
 * with the platform id resource and the device's ANDROID_ID, then closes the progress dialog.
 * Success hides scrollView, and a 422 error shows an "Invalid Data" alert.
 */
package app.login.otp

import android.app.Dialog
import android.provider.Settings
import android.view.View
import com.good2go.app.R
import app.api.ApiErrorResponse
import app.api.ApiSuccessResponse
import app.data2.SurveyActions
import app.ui.AppDialogs
import com.torlarel.app.login.v3.models.OTPV4Model
import com.torlarel.app.login.v4.OtpVerificationV4Fragment

suspend fun requestOtp(fragment: OtpVerificationV4Fragment, dialog2: Dialog) {
        // Reading rtService fails fast while it is still uninitialized.
        fragment.rtService
        // The last argument is true here, while requestPhoneOtp sends the same request with false.
        val response = SurveyActions.getRtService().sendSmsCode(
            OTPV4Model(
                fragment.phoneNumberArgs.phoneNumber,
                fragment.resources.getInteger(R.integer.platform_id).toString(),
                Settings.Secure.getString(fragment.requireContext().contentResolver, Settings.Secure.ANDROID_ID),
                true
            )
        )

        // Cancelled before the response is inspected, so the dialog closes on success and on any
        // error.
        dialog2.cancel()
        when (response) {
            is ApiSuccessResponse -> {
                fragment.binding.scrollView.visibility = View.GONE
            }
            is ApiErrorResponse -> {
                // Only 422 is handled; other error codes end silently.
                when (response.code) {
                    422 -> AppDialogs.showErrorAlert(
                        fragment.context,
                        "Invalid Data"
                    )
                }
            }
        }
    }
