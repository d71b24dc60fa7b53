package com.torlarel.app.fragment

import android.app.Dialog
import app.data2.SurveyActions
import com.torlarel.app.login.v3.OtpVerificationFragment
import com.torlarel.app.login.v3.models.OTPModel
import login.OtpVerificationArgs

/**
 * The "resend code" tap of the OTP screen: asks the backend to send the SMS code again to the
 * number the screen was opened with (resend = true). The loader handed in is closed whatever the
 * outcome; the code field stays as it is, so the new code can be typed when it arrives.
 */
internal suspend fun checkAuthenticationCoroutine(fragment: OtpVerificationFragment, dialog: Dialog) {
    val phone = OtpVerificationArgs.fromBundle(fragment.requireArguments()).phone
    try {
        SurveyActions.getRtService().sendSmsVerification(OTPModel(phone, true))
    } finally {
        dialog.cancel()
    }
}
