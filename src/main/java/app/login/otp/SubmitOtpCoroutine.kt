/*
 * Turns the entered text into a string and hands it to the fragment's verifyOtp.
 */
package app.login.otp

import android.text.Editable
import com.torlarel.app.login.v4.OtpVerificationV4Fragment

suspend fun submitOtp(fragment: OtpVerificationV4Fragment, editable: Editable) {
        val otp = editable.toString()
        fragment.verifyOtp(otp)
    }
