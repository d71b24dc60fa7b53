package com.torlarel.app.ordering.models

import annotations.b_2

/**
 * No computed amount is stored here; only the ItemX entries and a title.
 */
data class Total(
  @b_2("items")
  val items: List<ItemX>,
  @b_2("title")
  val title: String
)
