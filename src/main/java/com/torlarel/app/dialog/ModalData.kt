/*
 * Describes one modal's content, images, buttons and route for Gson mapping, with snake_case JSON
 * keys bound by SerializedName; note dismissButton reads the key dismiss_bottom.
 */
package com.torlarel.app.dialog

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.LinesItem
import com.torlarel.app.model.RouteInfo

/**
 * Every property except sessionFilter defaults to null, so ModalData(sessionFilter = false) is a
 * valid instance; Gson may still leave sessionFilter false when the key is absent.
 */
data class ModalData(
    @SerializedName("action_button") val actionButton: String? = null,
    val icon: String? = null,
    @SerializedName("action_route") val actionRoute: String? = null,
    @SerializedName("background_color") val backgroundColor: String? = null,
    @SerializedName("body") val body: String? = null,
    @SerializedName("content_type") val contentType: String? = null,
    @SerializedName("dismiss_bottom") val dismissButton: String? = null,
    @SerializedName("id") val id: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    val image: String? = null,
    @SerializedName("session_filter") val sessionFilter: Boolean,
    @SerializedName("subject") val subject: String? = null,
    @SerializedName("button_text") val buttonText: String? = null,
    val left: String? = null,
    val right: Right? = null,
    val fields: List<Field>? = null,
    val lines: List<LinesItem>? = null,
    val footer: Footer? = null
) : RouteInfo()
