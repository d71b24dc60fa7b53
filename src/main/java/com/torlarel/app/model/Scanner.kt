/*
 * Gson model for scanner settings that nests access rules, access-denied details and action-button
 * text.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

/**
 * The scanner property is itself a Scanner, so the same shape can nest inside itself.
 */
data class Scanner(
  @field:SerializedName("scanner")
  val scanner: Scanner? = null,

  @field:SerializedName("access")
  val access: Access? = null,

  @field:SerializedName("action_button_text")
  val actionButtonText: String? = null,

  @field:SerializedName("access_denied")
  val accessDenied: AccessDenied? = null
)
