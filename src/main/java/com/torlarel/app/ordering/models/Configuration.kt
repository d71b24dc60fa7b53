/*
 * Gson model for a group of options: the option list, an integer max_limit, whether the group is
 * expandable or expanded, a nullable required flag, and an optional visibility_dependent_on_id
 * naming another element.
 */
package com.torlarel.app.ordering.models

import com.google.gson.annotations.SerializedName

data class Configuration(
    @SerializedName("description")
    val description: String,
    @SerializedName("options")
    val options: List<Option>,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("expandable")
    val expandable: Boolean,
    @SerializedName("expanded")
    val expanded: Boolean?,
    @SerializedName("max_limit")
    val maxLimit: Int,
    @SerializedName("subject")
    val subject: String,
    @SerializedName("visibility_dependent_on_id")
    val visibilityDependentOnId: String?
)
