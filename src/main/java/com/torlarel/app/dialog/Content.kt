package com.torlarel.app.dialog

import annotations.b_2
import com.torlarel.app.model.Options
import com.torlarel.app.model.RouteInfo
import java.util.HashMap

/**
 * dataToSend is the only mutable property. Its default builds a new empty map for each instance,
 * but copy() hands the same map to the copy, so changes to it show in both. Every constructor
 * property, this map included, feeds equals and hashCode, so changing the map after an instance is
 * used as a hash key breaks lookups.
 */
data class Content(
    val id: String,
    val url: String? = null,
    val type: String? = null,
    val image_url: String? = null,
    @b_2("barcode_type") val barcodeType: String,
    @b_2("icon_url") val iconUrl: String,
    @b_2("barcode_value") val barcodeValue: String,
    @b_2("bottom_left") val bottomLeft: String,
    @b_2("bottom_right") val bottomRight: String,
    @b_2("countdown_label") val countdownLabel: String?,
    @b_2("countdown_start") val countdownStart: Int?,
    @b_2("countdown_type") val countdownType : String?,
    @b_2("end_color") val endColor: String?,
    @b_2("percent_full") val percentFull : String?,
    @b_2("start_color") val startColor: String?,
    val align: String?,
    val weight: Float?,
    val style: String?,
    val size : Float?,
    val text: String?,
    @b_2("text_color") val textColor: String,
    val pieces : List<Piece>? = null,
    val icon: String? = null,
    val subject: String,
    val label: String,
    @b_2("right_text") val rightText : String,
    @b_2("right_subject") val rightSubject : String,
    @b_2("right_color") val rightColor : String?,
    val subheader : SubHeader?,
    @b_2("input_default") val inputDefault : Boolean?,
    @b_2("input_type") val inputType : String?,
    @b_2("input_placeholder") val inputPlaceholder: String?,
    @b_2("input_option_default") val inputOptionDefault : String?,
    val items : List<ListItem>? = null,
    val options: List<Options>?,
    var dataToSend: HashMap<String, String>? = hashMapOf(),
    @b_2("option_type")
    val optionType :String,
    @b_2("input_options") val inputOptions: List<InputOption>,
    val multiselect : Boolean,
    @b_2("save_state")
    val saveState : Boolean?,
    @b_2("select_image" )
    val selectImage : String?,
    @b_2("deselect_image" )
    val deselectImage : String?,
    @b_2("icon_tint") val iconTint : Boolean?,
) : RouteInfo()
