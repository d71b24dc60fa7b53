/*
 * Request body carrying a phone number and a resend flag, both defaulted.
 */
package com.torlarel.app.login.v3.models

data class OTPModel(
    val mobile_phone_number: String = "",
    val resend: Boolean = false
)
