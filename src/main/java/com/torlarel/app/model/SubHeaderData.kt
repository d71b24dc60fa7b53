/*
 * Carries a sub-header's title and subtitle plus an optional type, extending RouteInfo; only type
 * defaults to null.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class SubHeaderData(
  @field:SerializedName("title")
  val title: String,

  @field:SerializedName("subtitle")
  val subtitle: String,

  @field:SerializedName("type")
  val type: String? = null
) : RouteInfo()
