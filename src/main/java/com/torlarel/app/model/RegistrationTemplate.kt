/*
 * Describes a registration form's header, title, description and submit-button copy plus its list
 * of Field entries, read from JSON by Gson.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName
import com.torlarel.app.dialog.Field

/**
 * The four copy keys map through SerializedName, while fields keeps its own name.
 */
data class RegistrationTemplate(
  @field:SerializedName("header_copy")
  val headerCopy: String? = null,

  @field:SerializedName("title_copy")
  val titleCopy: String? = null,

  @field:SerializedName("description_copy")
  val descriptionCopy: String? = null,

  @field:SerializedName("submit_button")
  val submitButton: String? = null,

  val fields: List<Field>? = null
)
