package com.torlarel.app.ordering.models

import annotations.b_2

/**
 * Every property is non-null, including headerLink, though items may be empty.
 */
data class Suggestions(
    @b_2("header_link")
    val headerLink: HeaderLink,
    @b_2("items")
    val items: List<SuggestionsItem>,
    @b_2("title")
    val title: String
)
