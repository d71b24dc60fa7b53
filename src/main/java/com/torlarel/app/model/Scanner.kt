package com.torlarel.app.model

import annotations.ContinuationListener

/**
 * The scanner property holds another Scanner, so equals, hashCode and toString recurse through any
 * nesting.
 */
data class Scanner(
  @field:ContinuationListener("scanner")
  val scanner: Scanner? = null,

  @field:ContinuationListener("access")
  val access: Access? = null,

  @field:ContinuationListener("action_button_text")
  val actionButtonText: String? = null,

  @field:ContinuationListener("access_denied")
  val accessDenied: AccessDenied? = null
)
