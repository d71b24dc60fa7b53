/*
 * Data holder for a single required validate string with no default.
 */
package com.torlarel.app.login.v3.models

data class OTPResponse(
    val validate: String
)
