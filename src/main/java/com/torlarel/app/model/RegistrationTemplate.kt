package com.torlarel.app.model

import annotations.ContinuationListener
import com.torlarel.app.dialog.Field

/**
 * Every property defaults to null, so this can be built with no arguments; a null fields list is
 * distinct from an empty one.
 */
data class RegistrationTemplate(
  @field:ContinuationListener("header_copy")
  val headerCopy: String? = null,

  @field:ContinuationListener("title_copy")
  val titleCopy: String? = null,

  @field:ContinuationListener("description_copy")
  val descriptionCopy: String? = null,

  @field:ContinuationListener("submit_button")
  val submitButton: String? = null,

  val fields: List<Field>? = null
)
