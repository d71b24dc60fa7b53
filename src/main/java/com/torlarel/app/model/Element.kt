/*
 * Holds one JSON-described element as an immutable record of optional texts, image references,
 * colours, sizes, nested lists and an action, and inherits from RouteInfo. Keys in snake_case
 * reach camelCase properties through @SerializedName, while properties such as background_color
 * and disable_padding already match their keys by name. Only subtitle and dataToSend are var, so
 * they alone can change after the element is built.
 */
package com.torlarel.app.model

import com.torlarel.app.dialog.Field
import com.torlarel.app.dialog.Right
import com.google.gson.annotations.SerializedName

/**
 * Kotlin creates a no-argument constructor only when every parameter has a default, and several
 * parameters here have none. So a deserializer such as Gson, when it can't find one, builds the
 * object without running the constructor. In that case defaults like the empty dataToSend map are
 * never applied, and the non-null types of price, actionButton, features and tappables are not
 * checked.
 */
data class Element(
    val icon: String? = null,
    val background_color: String?,
    val disable_padding: Boolean,
    @SerializedName("left_icon")
    val leftIcon: String? = null,
    @SerializedName("left_status_level")
    val leftStatusLevel: Int? = null,
    val body: String? = null,
    @SerializedName("content_type")
    val contentType: String? = null,
    @SerializedName("image_url")
    val imageUrl: String? = null,
    val image: String? = null,
    val subject: String? = null,
    var subtitle: String? = null,
    val title: String? = null,
    @SerializedName("button_text")
    val buttonText: String? = null,
    val left: String? = null,
    val right: Right? = null,
    val footer: List<LinesItem>? = null,
    val value: String?,
    @SerializedName("value_footer")
    val valueFooter: String?,
    @SerializedName("fine_footer")
    val fineFooter: String?,
    val lines: List<LinesItem>? = null,
    @SerializedName("percent_full")
    val percentFull: String?,
    val type: String?,
    @SerializedName("icon_tint")
    val iconTint: Boolean?,
    @SerializedName("tint_color")
    val tintColor: String?,
    @SerializedName("font_size")
    val fontSize: String?,
    @SerializedName("icon_size")
    val iconSize: String?,
    val align: String?,
    val components: List<DiscountsFeedResponse.FeedItem>?,
    val dynamic: Boolean?,
    @SerializedName("dynamic_route")
    val dynamicRoute: String?,
    @SerializedName("header_image")
    val headerImage: String?,
    @SerializedName("select_image")
    val selectImage: String?,
    @SerializedName("deselect_image")
    val deselectImage: String?,
    val options: List<Options>?,
    val action: Action?,
    @SerializedName("height_ratio")
    val heightRatio: Float?,
    @SerializedName("fine_print")
    val finePrint: String?,
    val price: Price,
    @SerializedName("action_button")
    val actionButton: ActionButton,
    val features: BarcodeFeatures,
    val items: List<Field>?,
    var dataToSend: HashMap<String, String>? = hashMapOf(),
    @SerializedName("option_type")
    val optionType: String,
    @SerializedName("right_text")
    val rightText: String?,
    val multiselect: Boolean,
    val tappables: List<Tappable>,
) : RouteInfo()
