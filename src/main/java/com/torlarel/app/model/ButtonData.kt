/*
 * Button styling and label read from JSON, where only fontSize is renamed from its snake_case key
 * and the other properties match their keys directly.
 */
package com.torlarel.app.model

import com.google.gson.annotations.SerializedName

data class ButtonData(
    val text_color:String?,
    val background_color:String?,
    val text:String?,
    val type:String?,
    val icon:String?,
    val style:String?,
    val align:String?,
    @SerializedName("font_size")
    val fontSize:String?)
    :RouteInfo()
