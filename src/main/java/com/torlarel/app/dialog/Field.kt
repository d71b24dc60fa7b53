package com.torlarel.app.dialog

import com.torlarel.app.model.RouteInfo
import annotations.b_2

/**
 * Only label and background_color must be non-null. Border, action, actionRoute, inputType and
 * focus have no default, so they must be passed, even as null. Selected here is an Int, unlike the
 * Boolean in DropDown.
 */
data class Field(
    @field:b_2("content") val content: Content? = null,
    @field:b_2("selected") val selected: Int? = null,
    @field:b_2("group") val group: Group? = null,
    @field:b_2("placeholder") val placeholder: String? = null,
    val name: String? = null,
    @field:b_2("text") val text: String? = null,
    @field:b_2("type") val type: String? = null,
    @field:b_2("title") val title: String? = null,
    @field:b_2("validation") val validation: Validation? = null,
    @field:b_2("dropdown") val dropDown: List<DropDown>? = null,
    val list: List<ListItem>? = null,
    val icon: String? = null,
    val border: Border?,
    val action: String?,
    @field:b_2("action_route") val actionRoute: String?,
    @field:b_2("input_type") val inputType: String?,
    val label: String,
    val background_color: String,
    val focus: Boolean?
) : RouteInfo()
