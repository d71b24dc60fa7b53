package com.torlarel.app.ordering.models

import annotations.b_2

/**
 * required and expanded are nullable while expandable is not; visibilityDependentOnId is null when
 * nothing controls visibility.
 */
data class Options(
    @field:b_2("description") val description: String,
    @field:b_2("options") val options: List<Option>,
    @field:b_2("required") val required: Boolean?,
    @field:b_2("subject") val subject: String,
    @field:b_2("total_limit") val totalLimit: Int,
    @field:b_2("expandable") val expandable: Boolean,
    @field:b_2("expanded") val expanded: Boolean?,
    @field:b_2("visibility_dependent_on_id") val visibilityDependentOnId: String?
)
