/*
 * Holds one content element as a Gson-mapped record: snake_case JSON keys bind to camelCase
 * properties through @SerializedName, while unannotated properties such as id, url, image_url,
 * align and text match keys of the same name. One type carries fields for barcodes, countdowns,
 * colours, text styling, inputs, option lists and select images, so each element fills only the
 * subset it uses. Every property is a val except dataToSend.
 */
package com.torlarel.app.dialog

import com.google.gson.annotations.SerializedName
import com.torlarel.app.model.Options
import com.torlarel.app.model.RouteInfo
import java.util.HashMap

/**
 * Subclasses RouteInfo, so a Content works wherever a RouteInfo is expected. As a data class, its
 * equals, hashCode and copy cover every constructor property, including the mutable dataToSend
 * map. Changing that map after storing a Content in a hash-based set or map therefore changes its
 * hash.
 */
data class Content(
    val id: String,
    val url: String? = null,
    val type: String? = null,
    val image_url: String? = null,
    @SerializedName("barcode_type") val barcodeType: String,
    @SerializedName("icon_url") val iconUrl: String,
    @SerializedName("barcode_value") val barcodeValue: String,
    @SerializedName("bottom_left") val bottomLeft: String,
    @SerializedName("bottom_right") val bottomRight: String,
    @SerializedName("countdown_label") val countdownLabel: String?,
    @SerializedName("countdown_start") val countdownStart: Int?,
    @SerializedName("countdown_type") val countdownType : String?,
    @SerializedName("end_color") val endColor: String?,
    @SerializedName("percent_full") val percentFull : String?,
    @SerializedName("start_color") val startColor: String?,
    val align: String?,
    val weight: Float?,
    val style: String?,
    val size : Float?,
    val text: String?,
    @SerializedName("text_color") val textColor: String,
    val pieces : List<Piece>? = null,
    val icon: String? = null,
    val subject: String,
    val label: String,
    @SerializedName("right_text") val rightText : String,
    @SerializedName("right_subject") val rightSubject : String,
    @SerializedName("right_color") val rightColor : String?,
    val subheader : SubHeader?,
    @SerializedName("input_default") val inputDefault : Boolean?,
    @SerializedName("input_type") val inputType : String?,
    @SerializedName("input_placeholder") val inputPlaceholder: String?,
    @SerializedName("input_option_default") val inputOptionDefault : String?,
    val items : List<ListItem>? = null,
    val options: List<Options>?,
    var dataToSend: HashMap<String, String>? = hashMapOf(),
    @SerializedName("option_type")
    val optionType :String,
    @SerializedName("input_options") val inputOptions: List<InputOption>,
    val multiselect : Boolean,
    @SerializedName("save_state")
    val saveState : Boolean?,
    @SerializedName("select_image" )
    val selectImage : String?,
    @SerializedName("deselect_image" )
    val deselectImage : String?,
    @SerializedName("icon_tint") val iconTint : Boolean?,
) : RouteInfo()
