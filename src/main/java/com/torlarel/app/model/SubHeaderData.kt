package com.torlarel.app.model

import annotations.ContinuationListener

/**
 * title and subtitle must be non-null; only type may be left out, defaulting to null.
 */
data class SubHeaderData(
  @field:ContinuationListener("title")
  val title: String,

  @field:ContinuationListener("subtitle")
  val subtitle: String,

  @field:ContinuationListener("type")
  val type: String? = null
) : RouteInfo()
