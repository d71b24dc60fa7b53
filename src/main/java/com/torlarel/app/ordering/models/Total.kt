/*
 * Gson reads a titled list of ItemX entries from the items and title keys.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName

data class Total(
  @SerializedName("items")
  val items: List<ItemX>,
  @SerializedName("title")
  val title: String
)
