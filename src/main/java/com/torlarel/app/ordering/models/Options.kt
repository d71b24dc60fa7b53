/*
 * Gson model for a group of Option choices under one subject and description, with the group's
 * total limit and flags for required, expandable and expanded.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName

/**
 * Required, expanded and visibilityDependentOnId are nullable, while totalLimit and expandable
 * must be present.
 */
data class Options(
    @field:SerializedName("description") val description: String,
    @field:SerializedName("options") val options: List<Option>,
    @field:SerializedName("required") val required: Boolean?,
    @field:SerializedName("subject") val subject: String,
    @field:SerializedName("total_limit") val totalLimit: Int,
    @field:SerializedName("expandable") val expandable: Boolean,
    @field:SerializedName("expanded") val expanded: Boolean?,
    @field:SerializedName("visibility_dependent_on_id") val visibilityDependentOnId: String?
)
