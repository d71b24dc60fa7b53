package com.torlarel.app.model

import com.torlarel.app.dialog.Field
import com.torlarel.app.dialog.Right
import annotations.b_2

/**
 * subtitle and dataToSend are var, yet equals and hashCode still cover them, so changing either
 * after using an instance as a set member or map key breaks lookup. copy() shares the same
 * dataToSend map, so writes through one copy show in the other. Each instance gets its own empty
 * map by default, but callers may pass null.
 */
data class Element(
    val icon: String? = null,
    val background_color: String?,
    val disable_padding: Boolean,
    @b_2("left_icon")
    val leftIcon: String? = null,
    @b_2("left_status_level")
    val leftStatusLevel: Int? = null,
    val body: String? = null,
    @b_2("content_type")
    val contentType: String? = null,
    @b_2("image_url")
    val imageUrl: String? = null,
    val image: String? = null,
    val subject: String? = null,
    var subtitle: String? = null,
    val title: String? = null,
    @b_2("button_text")
    val buttonText: String? = null,
    val left: String? = null,
    val right: Right? = null,
    val footer: List<LinesItem>? = null,
    val value: String?,
    @b_2("value_footer")
    val valueFooter: String?,
    @b_2("fine_footer")
    val fineFooter: String?,
    val lines: List<LinesItem>? = null,
    @b_2("percent_full")
    val percentFull: String?,
    val type: String?,
    @b_2("icon_tint")
    val iconTint: Boolean?,
    @b_2("tint_color")
    val tintColor: String?,
    @b_2("font_size")
    val fontSize: String?,
    @b_2("icon_size")
    val iconSize: String?,
    val align: String?,
    val components: List<DiscountsFeedResponse.FeedItem>?,
    val dynamic: Boolean?,
    @b_2("dynamic_route")
    val dynamicRoute: String?,
    @b_2("header_image")
    val headerImage: String?,
    @b_2("select_image")
    val selectImage: String?,
    @b_2("deselect_image")
    val deselectImage: String?,
    val options: List<Options>?,
    val action: Action?,
    @b_2("height_ratio")
    val heightRatio: Float?,
    @b_2("fine_print")
    val finePrint: String?,
    val price: Price,
    @b_2("action_button")
    val actionButton: ActionButton,
    val features: BarcodeFeatures,
    val items: List<Field>?,
    var dataToSend: HashMap<String, String>? = hashMapOf(),
    @b_2("option_type")
    val optionType: String,
    @b_2("right_text")
    val rightText: String?,
    val multiselect: Boolean,
    val tappables: List<Tappable>,
) : RouteInfo()
