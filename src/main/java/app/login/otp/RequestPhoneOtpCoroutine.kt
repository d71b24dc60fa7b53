/*
 * Sends an SMS code request for the number typed into etPhone, with the platform id resource,
 * ANDROID_ID and a false flag, then closes the dialog. On success it navigates to OTP verification
 * with the number and the response's validate value. A 422 marks the phone field as invalid, and
 * other errors do nothing.
 */
package app.login.otp

import android.app.Dialog
import android.provider.Settings
import android.telephony.PhoneNumberUtils
import com.good2go.app.R
import app.api.ApiErrorResponse
import app.api.ApiSuccessResponse
import app.core3.NavHelper
import app.data2.SurveyActions
import com.torlarel.app.login.v3.models.OTPV4Model
import com.torlarel.app.login.v4.PhoneLoginV4Fragment

suspend fun requestPhoneOtp(fragment: PhoneLoginV4Fragment, dialog: Dialog) {
        // Reading rtService fails fast while it is still uninitialized.
        fragment.viewModel
        val response = SurveyActions.getRtService().sendSmsCode(
            OTPV4Model(
                PhoneNumberUtils.stripSeparators(fragment.binding.etPhone.text.toString()),
                fragment.resources.getInteger(R.integer.platform_id).toString(),
                Settings.Secure.getString(fragment.requireContext().contentResolver, Settings.Secure.ANDROID_ID),
                    false
            )
        )

        dialog.cancel()
        when (response) {
            is ApiSuccessResponse -> {

                NavHelper.findNavController(fragment.requireView()).navigate(
                    ActionPhoneLoginToOtpVerification(
                        PhoneNumberUtils.stripSeparators(fragment.binding.etPhone.text.toString()),
                        response.body.data?.validate.toString()
                    )
                )
            }
            is ApiErrorResponse -> {
                when (response.code) {
                    422 -> fragment.showPhoneError(true)
                }
            }
        }
    }
