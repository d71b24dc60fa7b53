/*
 * Carries a token and a refresh token, each with its own expiry number, along with account flags
 * and route text that Gson maps from snake_case JSON keys.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

/**
 * Some property names differ from their keys, so the SerializedName value decides which JSON key
 * fills each field.
 */
data class TokenData(
    @field:SerializedName("token") val token: String,
    @field:SerializedName("token_expires_at") val token_expires_at: Long,
    @field:SerializedName("refresh_token") val refreshToken: String,
    @field:SerializedName("refresh_token_expires_at") val refresh_token_expires_at: Long,
    @field:SerializedName("is_locked_out") val isLockedOut: Boolean,
    @field:SerializedName("user_display") val userDisplay: String,
    @field:SerializedName("force_loyalty_login") val forceFoyaltyLogin: Boolean,
    @field:SerializedName("quit_signup_action_route") val quitSignupActionRoute: String,
    @field:SerializedName("show_dynamic_form") val showDynamicForm: Boolean
)
