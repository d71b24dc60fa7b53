/*
 * Describes one dialog field read from JSON by Gson, nesting Content, Group, Validation, DropDown
 * and ListItem values and inheriting RouteInfo.
 */
package com.torlarel.app.dialog

import com.torlarel.app.model.RouteInfo
import com.google.gson.annotations.SerializedName

data class Field(
    @field:SerializedName("content") val content: Content? = null,
    @field:SerializedName("selected") val selected: Int? = null,
    @field:SerializedName("group") val group: Group? = null,
    @field:SerializedName("placeholder") val placeholder: String? = null,
    val name: String? = null,
    @field:SerializedName("text") val text: String? = null,
    @field:SerializedName("type") val type: String? = null,
    @field:SerializedName("title") val title: String? = null,
    @field:SerializedName("validation") val validation: Validation? = null,
    @field:SerializedName("dropdown") val dropDown: List<DropDown>? = null,
    val list: List<ListItem>? = null,
    val icon: String? = null,
    val border: Border?,
    val action: String?,
    @field:SerializedName("action_route") val actionRoute: String?,
    @field:SerializedName("input_type") val inputType: String?,
    val label: String,
    val background_color: String,
    val focus: Boolean?
) : RouteInfo()
