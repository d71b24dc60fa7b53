/*
 * Builds a form at runtime from the registration template in the loyalty config, which
 * onViewCreated reads synchronously from DataStoreManager. Each template field is sent by its type
 * string to an add method or an inline block. That code inflates a row layout and fills it from
 * the Field, records the row's key view in fieldViewMap, and appends the row to fieldContainer or
 * to the single shared group row. Text inputs and dropdowns share inputTextWatcher, so each edit
 * reruns updateContinueButton, which walks fieldViewMap to decide whether the continue button is
 * enabled. submitRecoveryEmail sends the given parameters and then navigates, posts a success
 * event to the shared LoginViewModel, or shows a toast. A store map created here is kept in
 * storeMapView so that onDestroyView can pause and destroy it.
 */
package com.torlarel.app.login.v3

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.Layout
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.AlignmentSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.gms.maps.MapView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import com.bumptech.glide.Glide
import com.good2go.app.R
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.torlarel.app.dialog.Field
import com.torlarel.app.fragment.MultiActionClickListener
import com.torlarel.app.fragment.FieldDateSetListener
import com.torlarel.app.fragment.DatePickerShowListener
import com.torlarel.app.fragment.ClearErrorClickListener
import com.torlarel.app.fragment.CallbackRunnable
import com.torlarel.app.fragment.ScrollStateListener
import com.torlarel.app.fragment.StoreMapCallback
import com.torlarel.app.fragment.MapRadioCheckListener
import com.squareup.picasso.Picasso

import app.logs.Analytics as AnalyticsManager
import app.api.ApiErrorResponse
import app.api.ApiService
import app.api.ApiSuccessResponse
import app.auth.LoginViewModel
import barcode.BarcodeGenerator
import app.base.HiltFragmentBase
import app.api.ApiClient
import databinding.FragmentRecoveryEmailBinding
import app.binding.ModalTimerBinding as ItemModalTimerBinding
import databinding.LayoutGroupContainerBinding
import app.binding.ListItemBinding as LayoutSelectListBinding
import app.network.DataStoreManager
import com.google.zxing.WriterException as EncodingException
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem
import app.core3.CoroutineBuilders as BitmapUtils
import app.adapter.ActionClickListener as StoreSelectClickListener
import app.location.LocationTracker
import routemap.RouteRenderer
import app.login2.EndIconDrawableTarget
import login.FilterClickListener
import app.login2.RecoveryEmailFragmentArgs
import app.login2.StartIconDrawableTarget
import app.ui.AppDialogs
import app.ui.AppGlobals
import app.ui.AppPreferences

import kotlinx.coroutines.runBlocking

import java.util.Calendar

@SuppressLint("RestrictedApi")
class RecoveryEmailFragment : HiltFragmentBase(26) {
    /**
     * Assigned in onCreateView; every add method reads binding.fieldContainer, so none of them may
     * run before the view exists.
     */
    lateinit var binding: FragmentRecoveryEmailBinding
    /**
     * Scoped to the hosting activity, so the events value posted in submitRecoveryEmail is seen by
     * whatever else shares this LoginViewModel.
     */
    val viewModel: LoginViewModel by activityViewModels()
    /**
     * forceLoyalty decides what a successful submit does: navigate to the loyalty login container,
     * or post a success event instead.
     */
    val navArgs: RecoveryEmailFragmentArgs by navArgs()
    lateinit var rtService: ApiClient
    lateinit var analyticsManager: AnalyticsManager
    lateinit var locationTracker: LocationTracker

    /** Draws the route on the map field's map; StoreMapCallback sets it once the map is ready. */
    lateinit var routeRenderer: RouteRenderer
    /**
     * Maps the key view of each rendered field to its Field. updateContinueButton reads it, but
     * only entries whose key is a TextInputEditText affect the button. Image, radio, dropdown,
     * group and timer keys are stored but never validated. It is cleared at the start of
     * onViewCreated so that views from an earlier view instance are not validated again.
     */
    val fieldViewMap = hashMapOf<View, Field>()
    /**
     * Copied from the app version feature flags when a map_list_object field is built. It chooses
     * between setting up the MapView and hiding sideView.
     */
    var storeNavigatorEnabled: Boolean = false
    lateinit var dataStoreManager: DataStoreManager
    /**
     * One watcher instance is attached to every text input and dropdown. Only afterTextChanged
     * acts, so the button state is recomputed once per completed edit.
     */
    val inputTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            // The add methods attach this watcher before calling setText with the template text.
            // Prefilling a field therefore already runs updateContinueButton while the form is
            // still being built.
            updateContinueButton()
        }
    }
    /**
     * Assigned in onViewCreated when the first grouped field is seen. Grouped add calls
     * dereference holderContainer with !!, so they depend on that assignment happening first.
     */
    lateinit var groupContainerBinding: LayoutGroupContainerBinding
    /**
     * Non-null only after a store map was created with the navigator enabled. It lets
     * onDestroyView forward the remaining lifecycle calls to that map.
     */
    private var storeMapView: MapView? = null

    /**
     * Suspends while the request runs. The body of a success response must be a JSON object with a
     * boolean "success". A false value gives a generic toast. For an error response, the message
     * is parsed as JSON, and only the first entry of its "errors" object is shown.
     */
    suspend fun submitRecoveryEmail(params: HashMap<String, String>) {
        // The loader is shown before the request and cancelled as soon as the awaited response
        // arrives, before any branching. Success and error responses therefore both dismiss it.
        val progress = AppDialogs.showLoaderDialog(activity)
        val response = rtService.let { ApiClient.getService().setRecoveryEmail(params) }
        progress.cancel()
        when (response) {
            is ApiSuccessResponse -> {
                // The whole body is parsed as a generic JsonElement and then read as an object, so
                // a body that is an array or a primitive will not get past the asJsonObject call
                // below.
                val json = Gson().fromJson(response.body.string(), JsonElement::class.java)
                // Only a literal true counts as success; false takes the toast branch below.
                if (json.asJsonObject.get("success").asBoolean) {
                    if (navArgs.forceLoyalty) {
                        requireView().findNavController().navigate(
                            ActionOnlyNavDirections(
                                R.id.action_recoveryEmailFragment_to_loyaltyLoginContainerFragment
                            )
                        )
                    } else {
                        // The pair (true, null) is the success signal for observers of the shared
                        // view model; no navigation happens from this fragment in this case.
                        viewModel.events.value = Pair(true, null)
                    }
                } else {
                    Toast.makeText(
                        context,
                        "Something Went Wrong!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            is ApiErrorResponse -> {
                // Example: a message of {"errors":{"email":["Email taken","Too long"]}} gives key
                // "email", and the toast shows "Email taken". The second message is never shown.
                val errors = Gson().fromJson(response.message, JsonObject::class.java).get("errors")
                if (errors is JsonObject) {
                    // Only the first key of the errors object is reported. Messages under any
                    // other keys are ignored.
                    val key = errors.asJsonObject.keySet().first()
                    // If the first key's value is not an array, for example a plain string, no
                    // toast is shown at all.
                    if (errors.asJsonObject.get(key) is JsonArray) {
                        Toast.makeText(
                            context,
                            errors.asJsonObject.get(key)?.asJsonArray?.get(0)?.asString,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    // Reached when "errors" is missing, null or an array, because Gson's get
                    // returns null for a missing key and null is not a JsonObject.
                    Toast.makeText(
                        context,
                        "Something Went Wrong!",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Inflates a barcode row, fills its two captions, and adds the row to the page or group row
     * before drawing anything. The image is generated in a posted block so it can use the measured
     * ImageView height. Six symbologies are rendered by BarcodeGenerator, "image" loads a URL, and
     * "text" or any unknown type leaves the image empty.
     */
    fun addBarcodeField(field: Field, addToGroup: Boolean) {
        LayoutInflater.from(requireContext()).inflate(
            R.layout.item_modal_barcode,
            binding.fieldContainer,
            false
        ).also {
            val bottomLeft = it.findViewById<TextView>(R.id.bottom_left)
            val bottomRight = it.findViewById<TextView>(R.id.bottom_right)
            val ivBarcode = it.findViewById<ImageView>(R.id.iv_barcode)
            // The key is an ImageView, so this entry never takes part in continue-button
            // validation.
            fieldViewMap[ivBarcode] = field
            bottomLeft.text = field.content?.bottomLeft
            bottomRight.text = field.content?.bottomRight
            addFieldView(
                if (addToGroup) {
                    groupContainerBinding.holderContainer!!
                } else {
                    binding.fieldContainer
                },
                it,
                addToGroup, field
            )
            // post runs the block later on the UI thread, after the row added above has had a
            // chance to be laid out. That way ivBarcode.height is the laid-out size rather than 0
            // from an unmeasured view.
            ivBarcode.post {
            when (field.content?.barcodeType) {
                "ean_13", "code_128", "ean_8", "upc_a", "upc_e", "qr_code" -> {
                    // QR codes get a square area using the view height for both sides. Linear
                    // codes span the full screen width in pixels. Example: on a 1080 px wide
                    // screen with a 300 px tall view, qr_code gives 300x300 and code_128 gives
                    // 1080x300.
                    val requiredWidth =
                        if (field.content!!.barcodeType.equals("qr_code", true)) {
                            ivBarcode.height
                        } else {
                            resources.displayMetrics.widthPixels
                        }
                    val barcodeGenerator = BarcodeGenerator(
                        field.content!!.barcodeValue,
                        field.content!!.barcodeType,
                        requiredWidth,
                        ivBarcode.height
                    )
                    // Only IllegalArgumentException and the encoding exception are caught. Either
                    // one becomes an error alert and leaves the ImageView empty instead of failing
                    // the layout callback.
                    try {
                        ivBarcode.setImageBitmap(barcodeGenerator.imageBitmap)
                    } catch (e: IllegalArgumentException) {
                        AppDialogs.showErrorAlert(activity, e.message)
                    } catch (e: EncodingException) {
                        AppDialogs.showErrorAlert(activity, e.message)
                    }
                }
                "text" -> {
                }
                "image" -> {
                    // The "image" variant reuses the same ImageView and loads content.url
                    // asynchronously.
                    Picasso.get().load(field.content!!.url).into(ivBarcode)
                }
            }
            }
        }
    }

    /**
     * Builds an autocomplete dropdown whose suggestions are the labels of field.dropDown, in
     * template order. dropDown must be non-null because of the !!. The view joins fieldViewMap and
     * inputTextWatcher, but it is not a TextInputEditText, so a required dropdown never disables
     * the continue button.
     */
    fun addDropDownField(field: Field, addToGroup: Boolean) {
        LayoutInflater.from(requireContext()).inflate(
            R.layout.item_modal_dropdown,
            binding.fieldContainer,
            false
        ).also { it ->
            val dropdownContainer = it.findViewById<TextInputLayout>(R.id.dropdownContainer)
            val dropdownField = it.findViewById<MaterialAutoCompleteTextView>(R.id.dropdownField)
            val items =
                field.dropDown!!.map {
                    it.label
                }
            val adapter =
                ArrayAdapter(
                    requireContext(),
                    android.R.layout.simple_dropdown_item_1line,
                    items
                )
            dropdownField.setAdapter(adapter)
            // Registered before setText below, so the prefill already sees this field in the map
            // when the watcher fires.
            fieldViewMap[dropdownField] = field
            dropdownField.addTextChangedListener(inputTextWatcher)
            // The hint sits on the TextInputLayout, not on the inner field, so it floats like the
            // other inputs.
            dropdownContainer.hint = field.placeholder
            dropdownField.setText(field.text)
            // The click handler gets the surrounding container rather than the field, so it can
            // act on the container's state.
            dropdownField.setOnClickListener(
                ClearErrorClickListener(dropdownContainer, 1)
            )
            addFieldView(
                if (addToGroup) {
                    groupContainerBinding.holderContainer!!
                } else {
                    binding.fieldContainer
                },
                it,
                addToGroup, field
            )
        }
    }

    /**
     * Shows a single image loaded asynchronously from content.image_url. The entry is keyed by the
     * image view and only sits in fieldViewMap without affecting validation.
     */
    fun addImageField(field: Field, addToGroup: Boolean) {
        LayoutInflater.from(requireContext()).inflate(
            R.layout.item_modal_image,
            binding.fieldContainer,
            false
        ).also {
            val image = it.findViewById<AppCompatImageView>(R.id.image)
            Picasso.get().load(field.content?.image_url).into(image)
            fieldViewMap[image] = field
            addFieldView(
                if (addToGroup) {
                    groupContainerBinding.holderContainer!!
                } else {
                    binding.fieldContainer
                },
                it,
                addToGroup, field
            )
        }
    }

    /**
     * Despite the type name, this only shows field.title as plain text in the text row. No link or
     * click handling is attached here.
     */
    fun addLabelLinkField(field: Field, addToGroup: Boolean) {
        LayoutInflater.from(requireContext()).inflate(
            R.layout.item_modal_text,
            binding.fieldContainer,
            false
        ).also {
            val text = it.findViewById<TextView>(R.id.text)
            // The title is taken from field.title, not from field.content, unlike the static
            // "text" type in onViewCreated.
            text.text = field.title
            fieldViewMap[text] = field
            val container =
                if (addToGroup) {
                    groupContainerBinding.holderContainer!!
                } else {
                    binding.fieldContainer
                }
            addFieldView(container, it, addToGroup, field)
        }
    }

    /**
     * Renders a single RadioButton. selected == 1 checks it, any other non-null value unchecks it,
     * and null leaves the layout default.
     */
    fun addCheckboxField(field: Field, addToGroup: Boolean) {
        LayoutInflater.from(requireContext()).inflate(
            R.layout.item_radio_button,
            binding.fieldContainer,
            false
        ).also {
            // The root of item_radio_button must itself be a RadioButton, or this cast throws
            // ClassCastException.
            val radioButton = it as RadioButton
            radioButton.text = field.title
            field.selected?.also {
                radioButton.isChecked = field.selected == 1
            }
            // Keyed by the RadioButton, which is not a TextInputEditText, so a required checkbox
            // never affects the continue button.
            fieldViewMap[radioButton] = field
            // Added first and given margins afterwards. The 16 dp start and end margins set below
            // replace the 8 dp end margin that addFieldView sets on grouped, non-last columns.
            addFieldView(
                if (addToGroup) {
                    groupContainerBinding.holderContainer!!
                } else {
                    binding.fieldContainer
                },
                radioButton,
                addToGroup, field
            )
            (radioButton.layoutParams as ViewGroup.MarginLayoutParams).setMarginEnd(
                HorizontalSliderItem.dpToPx(requireContext(), 16)
            )
            (radioButton.layoutParams as ViewGroup.MarginLayoutParams).setMarginStart(
                HorizontalSliderItem.dpToPx(requireContext(), 16)
            )
        }
    }

    /**
     * Inflates the standard input row, applies a numeric keyboard and an end icon when configured,
     * prefills the text, and registers the field for validation. Unlike the other add methods, it
     * calls addFieldView outside the also block, using the returned row.
     */
    fun addInputTextField(field: Field, addToGroup: Boolean) {
        val input1 = LayoutInflater.from(requireContext()).inflate(
            R.layout.item_input_container,
            binding.fieldContainer,
            false
        ).also {
            val inputContainer = it.findViewById<TextInputLayout>(R.id.inputContainer)
            val input = it.findViewById<TextInputEditText>(R.id.inputField)
            input.setBackgroundResource(R.drawable.button_item_background_white_8)
            field.validation?.run {
                // The match is a case-insensitive substring test, so validation types such as
                // "number" or "phone_number" both switch to a numeric keyboard.
                if (type?.contains("number", true) == true) {
                    input.inputType = InputType.TYPE_CLASS_NUMBER
                }
            }
            // A TextInputEditText key is the kind that updateContinueButton validates, so required
            // inputs here gate the continue button.
            fieldViewMap[input] = field
            input.addTextChangedListener(inputTextWatcher)
            inputContainer.hint = field.placeholder
            // The icon loads asynchronously through Glide into a custom target that is given the
            // container, so the icon appears only after the load completes.
            if (field.icon != null) {
                Glide.with(this)
                    .load(field.icon)
                    .into(
                        EndIconDrawableTarget(
                            inputContainer
                        )
                    )
            }
            // Prefill comes last, after the watcher and map entry are in place; a null template
            // text leaves the field empty.
            input.setText(field.text)
        }
        addFieldView(
            if (addToGroup) {
                groupContainerBinding.holderContainer!!
            } else {
                binding.fieldContainer
            },
            (input1),
            addToGroup, field
        )
    }

    /**
     * Builds one rich TextView from content.pieces in two passes. The first appends separators and
     * piece texts to form the plain string. The second finds each piece's text in that string and
     * lays its route, style, size, color and alignment spans over the match. It always goes
     * straight into fieldContainer, so a grouped text_pieces field ignores the group row, and it
     * is never registered in fieldViewMap.
     */
    fun addTextPiecesField(field: Field) {
        LayoutInflater.from(requireContext()).inflate(
            R.layout.item_modal_title,
            binding.fieldContainer,
            false
        ).also {
            val text = it as TextView
            // The Kotlin textSize setter treats the value as sp, so a template size of 16 gives 16
            // sp text.
            if (field.content?.size != null) {
                text.textSize = field.content!!.size!!.toFloat()
            }
            // "bottom" sets only vertical gravity; any missing or unknown alignment falls back to
            // centered.
            text.gravity = when (field.content?.align) {
                "bottom" -> Gravity.BOTTOM
                "right" -> Gravity.END
                "left" -> Gravity.START
                "center" -> Gravity.CENTER
                else -> Gravity.CENTER
            }
            if (field.content?.textColor != null) {
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB".
                text.setTextColor(Color.parseColor(field.content!!.textColor))
            }
            field.content?.pieces?.run {
                // Counts every piece, not only the numbered ones, so a numbered_list prefix shows
                // the piece's index. Example: pieces a (no separator), b (numbered_list), c
                // (numbered_list) produce "a\n1. b\n2. c".
                var order = 0
                forEach { piece ->
                    piece.separator?.run {
                        when (this) {
                            "bullet_list" -> text.append("\n•")
                            "space" -> text.append(" ")
                            "numbered_list" -> text.append("\n$order. ")
                            "new_line" -> text.append("\n")
                        }
                    }
                    text.append(piece.text)
                    order++
                }
                // A spannable copy of the assembled text receives all the spans, and it is set
                // back onto the TextView in one call at the end.
                val spannableText = SpannableString(text.text)
                // Holds the start index of the current piece's match; the name notwithstanding, it
                // is not an end position. Starting at -1 with a pre-increment makes the first
                // search begin at 0. Each later search begins one past the previous match, so
                // repeated texts map to successive occurrences. Example: "Hi Hi" gives 0 for the
                // first "Hi" and 3 for the second.
                var fieldEndPos = -1
                forEach { piece ->
                    val clickableSpan = FilterClickListener(piece)
                    piece.text?.let { pieceText ->
                        fieldEndPos =
                            text.text.toString().indexOf(pieceText, ++fieldEndPos)
                        val endIndex = pieceText.length + fieldEndPos
                        // The click listener is attached only to pieces that carry a route; all
                        // other pieces stay non-clickable.
                        if (piece.route != null) {
                            spannableText.setSpan(
                                clickableSpan, fieldEndPos, endIndex,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                        if (!piece.style.isNullOrEmpty()) {
                            val styleSpan =
                                if (piece.style!!.contains("underline", true)) {
                                    UnderlineSpan()
                                } else {
                                    StyleSpan(
                                        when {
                                            piece.style!!.contains("bold", true) -> {
                                                Typeface.BOLD
                                            }
                                            piece.style!!.contains("italics", true) -> {
                                                Typeface.ITALIC
                                            }
                                            else -> {
                                                Typeface.NORMAL
                                            }
                                        }
                                    )
                                }
                            spannableText.setSpan(
                                styleSpan,
                                fieldEndPos,
                                endIndex,
                                0
                            )
                        }
                        // AbsoluteSizeSpan with dip true reads the size as dp. The value passes
                        // through float to int, so 14.7 becomes 14.
                        if (piece.size != null) {
                            spannableText.setSpan(
                                AbsoluteSizeSpan(piece.size!!.toFloat().toInt(), true),
                                if (piece.separator == "space") {
                                    maxOf(0, fieldEndPos - 1)
                                } else {
                                    fieldEndPos
                                },
                                endIndex,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        if (piece.color != null) {
                            val spanColor = ForegroundColorSpan(Color.parseColor(piece.color))
                            spannableText.setSpan(
                                spanColor,
                                fieldEndPos,
                                endIndex,
                                0
                            )
                        }
                        // Only "left" and "right" are mapped; any other value, including "center",
                        // centers the span.
                        if (piece.align != null) {
                            val layoutAlignment =
                                when (piece.align) {
                                    "left" -> Layout.Alignment.ALIGN_NORMAL
                                    "right" -> Layout.Alignment.ALIGN_OPPOSITE
                                    else -> Layout.Alignment.ALIGN_CENTER
                                }
                            val alignmentSpan =
                                AlignmentSpan.Standard(
                                    layoutAlignment
                                )
                            spannableText.setSpan(
                                alignmentSpan,
                                fieldEndPos,
                                endIndex,
                                0
                            )
                        }
                    }
                }
                // LinkMovementMethod is what dispatches taps inside the text to click spans;
                // without it, routed pieces could not be tapped.
                text.movementMethod = LinkMovementMethod.getInstance()
                // BufferType.SPANNABLE keeps the spans from the prepared SpannableString.
                text.setText(spannableText, TextView.BufferType.SPANNABLE)
            }
            // Added directly rather than through addFieldView, so no group margins or weights
            // apply.
            binding.fieldContainer.addView(text)
        }
    }

    /**
     * Appends a row to its container. For grouped fields it clears the top margin, adds an 8 dp
     * end margin unless the field is in its group's last column, and turns group.weight into a
     * layout weight. The casts rely on each row having been inflated with fieldContainer as parent
     * and attachToRoot false, which gives it LinearLayout.LayoutParams.
     */
    fun addFieldView(row: LinearLayout, view: View, group: Boolean, field: Field) {
        if (group) {
            (view.layoutParams as ViewGroup.MarginLayoutParams).topMargin = 0
            // Example: column 1 of 2 gets the 8 dp gap to its neighbour, while column 2 of 2 gets
            // none.
            if (!(field.group?.column == field.group?.column_count)) {
                (view.layoutParams as ViewGroup.MarginLayoutParams).setMarginEnd(
                    HorizontalSliderItem.dpToPx(requireContext(), 8)
                )
            }
            val param = view.layoutParams as LinearLayout.LayoutParams
            // The weight is the inverse percentage: a group weight of 30 becomes 0.7 and 60
            // becomes 0.4.
            param.weight = ((100 - field.group!!.weight) * 0.01).toFloat()
        }
        row.addView(view)
    }

    /**
     * Starts from enabled and ANDs in a check for every required TextInputEditText. A regex type
     * with a value must match the whole text; anything else only needs non-empty text. Example:
     * regex "\d{5}" with text "1234" disables the button.
     */
    fun updateContinueButton() {
        var continueEnabled = true
        fieldViewMap.forEach { (key, value) ->
            value.validation?.let {
                val isCheckRequired = it.required
                if (isCheckRequired && key is TextInputEditText) {
                    // Fields without validation, fields that are not required, and keys that are
                    // not TextInputEditText leave the result unchanged.
                    continueEnabled = continueEnabled and
                            if (it.type.equals("regex", true) &&
                                it.value != null
                            ) {
                                // Kotlin's String.matches needs the entire text to match, not just
                                // a substring.
                                key.text.toString().matches(
                                    Regex(it.value!!)
                                )
                            } else {
                                key.text.toString().isNotEmpty()
                            }
                }
            }
        }
        // Half alpha is the visual disabled state here. The tint list from onViewCreated adds its
        // own disabled color as well.
        binding.btnContinue.alpha = if (continueEnabled) 1f else 0.5f
        binding.btnContinue.isEnabled = continueEnabled
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned root itself.
        binding = FragmentRecoveryEmailBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Reads the config synchronously, fills title, description and button text, and sets the
     * initial button state from restrictContinue. It then builds each template field in order and
     * styles the continue button with the primary color. With a null config or template, only the
     * button styling at the end runs.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A view recreated from the back stack starts with a new fieldContainer, so entries for
        // the old views must be dropped first.
        fieldViewMap.clear()
        // runBlocking holds the UI thread until the config read returns.
        val data = runBlocking { dataStoreManager.getLoyaltyConfig() }
        binding.title.text = data?.registrationTemplate?.titleCopy
        binding.description.text = data?.registrationTemplate?.descriptionCopy
        binding.btnContinue.text = data?.registrationTemplate?.submitButton
        data?.registrationTemplate?.fields?.run {
            // A missing validation or restrictContinue counts as true. Example: one field with
            // restrictContinue false starts the button disabled. The inputTextWatcher
            // recomputation triggered by prefills can change this state while the fields are being
            // built.
            var continueStatus = true
            forEach {
                continueStatus = continueStatus and (it.validation?.restrictContinue ?: true)
            }
            binding.btnContinue.isEnabled = continueStatus
            // A second pass renders the fields in template order.
            forEach { field ->
                if (field.group != null) {
                    // groupContainerBinding is inflated for the first grouped field only.
                    // The add functions read its holderContainer, so it must be assigned before
                    // each grouped field is added.
                    if (binding.fieldContainer.findViewById<View>(R.id.groupContainer) == null) {
                    // Because the existence check looks for groupContainer anywhere in
                    // fieldContainer, there is only one group row. Every grouped field goes into
                    // it, whatever group it names and whatever fields lie between.
                    groupContainerBinding =
                        LayoutInflater.from(requireContext()).run {
                            LayoutGroupContainerBinding.inflate(
                                this, binding.fieldContainer
                            )
                        }
                        binding.fieldContainer.addView(groupContainerBinding.root)
                    }
                    // Inside the group row, datetime_picker, text, map_list_object, icon and
                    // circle_countdown render nothing. text_pieces ignores grouping, and unknown
                    // types are skipped.
                    when (field.type) {
                        "input_text" -> addInputTextField(field, true)
                        "datetime_picker" -> {}
                        "text" -> {}
                        "checkbox" -> addCheckboxField(field, true)
                        "text_pieces" -> addTextPiecesField(field)
                        "label_link" -> addLabelLinkField(field, true)
                        "map_list_object" -> {}
                        "select" -> addDropDownField(field, true)
                        "image" -> addImageField(field, true)
                        "icon" -> {}
                        "barcode" -> addBarcodeField(field, true)
                        "circle_countdown" -> {}
                    }
                } else {
                    // Ungrouped fields support every listed type; unknown type strings are skipped
                    // silently.
                    when (field.type) {
                        "input_text" -> addInputTextField(field, false)
                        "datetime_picker" -> {
                            // The date row is a non-focusable, cursorless input, so tapping it
                            // does not raise a keyboard. It opens a date picker that starts at
                            // today's date.
                            LayoutInflater.from(requireContext()).inflate(
                                R.layout.item_input_container,
                                binding.fieldContainer,
                                false
                            ).also {
                                val label = it.findViewById<TextInputLayout>(R.id.inputContainer)
                                val input = it.findViewById<TextInputEditText>(R.id.inputField)
                                input.setBackgroundResource(R.drawable.button_item_background_white_8)
                                input.isClickable = true
                                input.isFocusable = false
                                input.isCursorVisible = false
                                // The same Calendar instance goes to both the listener and the
                                // dialog's initial date.
                                val myCalendar = Calendar.getInstance()
                                val year = myCalendar.get(Calendar.YEAR)
                                val month = myCalendar.get(Calendar.MONTH)
                                val day = myCalendar.get(Calendar.DAY_OF_MONTH)
                                val dateSetListener =
                                    FieldDateSetListener(myCalendar, field, input, this@RecoveryEmailFragment, 1)
                                val datePickerDialog = DatePickerDialog(
                                    requireContext(),
                                    R.style.PickerTheme,
                                    dateSetListener,
                                    year,
                                    month,
                                    day
                                )
                                // The hint and click handler are set only when the validation type
                                // contains "date"; otherwise the row is a read-only box with no
                                // picker.
                                field.validation?.run {
                                    if (type?.contains("date", true) == true) {
                                        label.hint = field.placeholder
                                        input.setOnClickListener(
                                            DatePickerShowListener(datePickerDialog, 1)
                                        )
                                    }
                                }
                                if (field.icon != null) {
                                    Glide.with(this@RecoveryEmailFragment)
                                        .load(field.icon)
                                        .into(StartIconDrawableTarget(label))
                                }
                                // This input has no inputTextWatcher attached, unlike
                                // addInputTextField.
                                input.setText(field.text)
                                // Keyed by a TextInputEditText, so a required date field gates the
                                // button through the same non-empty or regex check as text inputs.
                                fieldViewMap[input] = field
                                addFieldView(binding.fieldContainer, it, false, field)
                            }
                        }
                        "text" -> {
                            // A static label taking its text, size, alignment, color and style
                            // from field.content; it is not registered in fieldViewMap.
                            LayoutInflater.from(requireContext()).inflate(
                                R.layout.item_modal_title,
                                binding.fieldContainer,
                                false
                            ).also {
                                val text = it as TextView
                                text.text = field.content?.text
                                if (field.content?.size != null) {
                                    text.textSize = field.content!!.size!!.toFloat()
                                }
                                text.gravity = when (field.content?.align) {
                                    "bottom" -> Gravity.BOTTOM
                                    "right" -> Gravity.END
                                    "left" -> Gravity.START
                                    "center" -> Gravity.CENTER
                                    else -> Gravity.CENTER
                                }
                                field.content?.textColor?.let { color ->
                                    text.setTextColor(
                                        Color.parseColor(
                                            color
                                        )
                                    )
                                }
                                // setTypeface with the current typeface keeps the font family and
                                // applies only the style. Bold is checked before italic, and
                                // "italic" also matches "italics".
                                text.setTypeface(
                                    text.typeface, when {
                                        field.content?.style?.contains("bold", true) ?: false -> {
                                            Typeface.BOLD
                                        }
                                        field.content?.style?.contains("italic", true) ?: false -> {
                                            Typeface.ITALIC
                                        }
                                        else -> {
                                            Typeface.NORMAL
                                        }
                                    }
                                )
                                binding.fieldContainer.addView(text)
                            }
                        }
                        "checkbox" -> addCheckboxField(field, false)
                        "text_pieces" -> addTextPiecesField(field)
                        "label_link" -> addLabelLinkField(field, false)
                        "map_list_object" -> {
                            // Builds a store list row. When the list exists, its controls are
                            // tinted, an optional map is set up and a selection click handler is
                            // attached. One radio button is added per store, the first one is
                            // preselected, and the radio group is registered. An empty or missing
                            // list shows a message and disables the continue button.
                            storeNavigatorEnabled =
                                AppPreferences.getAppVersion().featuresData.attributes.storeNavigatorMap
                            val storeListBinding =
                                LayoutInflater.from(requireContext()).run {
                                    LayoutSelectListBinding.inflate(
                                        this, binding.fieldContainer
                                    )
                                }
                            // The list view is added before the navigator check, so it appears
                            // even when the map below is skipped.
                            addFieldView(binding.fieldContainer, storeListBinding.root, false, field)
                            if (field.list != null) {
                                val list = field.list
                                (storeListBinding.secondaryText.background as GradientDrawable)
                                    .setColor(Color.parseColor(AppGlobals.primaryColor))
                                (storeListBinding.headerView as RadioButton).setTextColor(
                                    Color.parseColor(
                                        AppGlobals.primaryColor
                                    )
                                )
                                (storeListBinding.titleText as RadioButton).setTextColor(
                                    Color.parseColor(
                                        AppGlobals.primaryColor
                                    )
                                )
                                (storeListBinding.titleText as RadioButton).compoundDrawables[1].setColorFilter(
                                    Color.parseColor(
                                        AppGlobals.primaryColor
                                    ), PorterDuff.Mode.SRC_IN
                                )
                                (storeListBinding.headerView as RadioButton).compoundDrawables[1].setColorFilter(
                                    Color.parseColor(
                                        AppGlobals.primaryColor
                                    ), PorterDuff.Mode.SRC_IN
                                )
                                // The second drawable in the view's background state list must be
                                // a GradientDrawable; it gets a 1 dp stroke in the primary color.
                                // The header view gets the same treatment below.
                                val footChildren =
                                    (((storeListBinding.titleText as View).background as StateListDrawable)
                                        .constantState as DrawableContainer.DrawableContainerState?)?.children
                                (footChildren?.get(1) as GradientDrawable).setStroke(
                                    HorizontalSliderItem.dpToPx(requireContext(), 1),
                                    Color.parseColor(AppGlobals.primaryColor)
                                )
                                val headingChildren =
                                    ((storeListBinding.headerView.background as StateListDrawable)
                                        .constantState as DrawableContainer.DrawableContainerState?)?.children
                                (headingChildren?.get(1) as GradientDrawable).setStroke(
                                    HorizontalSliderItem.dpToPx(requireContext(), 1),
                                    Color.parseColor(
                                        AppGlobals.primaryColor
                                    )
                                )
                                // This is the raw permission result code (granted or denied),
                                // passed to StoreMapCallback unchanged rather than as a Boolean.
                                val locationPermissionAllowed =
                                    ContextCompat.checkSelfPermission(
                                        requireContext(),
                                        Manifest.permission.ACCESS_FINE_LOCATION
                                    )
                                // With the navigator flag off, no MapView lifecycle is started and
                                // storeMapView stays null.
                                if (storeNavigatorEnabled) {
                                    val mapView = storeListBinding.actionButton as MapView
                                    // The fragment arguments serve as the map's saved-state
                                    // bundle, and onResume follows immediately. onDestroyView
                                    // forwards only onPause and onDestroy, so these four calls are
                                    // all the lifecycle this map receives.
                                    mapView.onCreate(arguments)
                                    mapView.onResume()
                                    storeMapView = mapView
                                    // The map's built-in location button sits next to the view with id 1, under id 2
                                    val googlePlayButton =
                                        mapView.findViewById<View>(Integer.parseInt("1")).parent
                                    val locationButton = (googlePlayButton as View)
                                        .findViewById<View>(Integer.parseInt("2")) as ImageView
                                    locationButton.setBackgroundResource(R.drawable.circle_white)
                                    locationButton.setImageResource(R.drawable.ic_my_loc)
                                    locationButton.setColorFilter(
                                        Color.parseColor(
                                            AppGlobals.primaryColor
                                        )
                                    )
                                    // The built-in location button is moved to the bottom: the top
                                    // rule is cleared with 0 and bottom alignment is added. The 30
                                    // margins are raw pixels, not dp.
                                    val rlp = locationButton.layoutParams as RelativeLayout.LayoutParams
                                    rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                                    rlp.addRule(
                                        RelativeLayout.ALIGN_PARENT_BOTTOM,
                                        RelativeLayout.TRUE
                                    )
                                    rlp.setMargins(0, 0, 30, 30)
                                    // The SRC_IN filter keeps the marker's alpha shape and
                                    // replaces its colors with the primary color.
                                    val mPaint =
                                        Paint().apply {
                                            colorFilter =
                                                PorterDuffColorFilter(
                                                    Color.parseColor(
                                                        AppGlobals.primaryColor
                                                    ),
                                                    PorterDuff.Mode.SRC_IN
                                                )
                                        }
                                    val b = BitmapUtils.getBitmap(
                                        requireContext(),
                                        R.drawable.ic_location_marker_map
                                    )
                                    // Tints the marker bitmap in place with the theme color
                                    Canvas(b).drawBitmap(b, 0f, 0f, mPaint)
                                    // The tinted marker becomes one map icon; the recolored store
                                    // shape drawable below becomes the other. Both go to
                                    // StoreMapCallback.
                                    val source = BitmapDescriptorFactory.fromBitmap(b)
                                    // The cast requires ic_store_location to be a shape drawable,
                                    // since only a GradientDrawable has setColor.
                                    val drawable =
                                        resources.getDrawable(R.drawable.ic_store_location) as GradientDrawable
                                    drawable.setColor(Color.parseColor(AppGlobals.primaryColor))
                                    val destination = BitmapDescriptorFactory.fromBitmap(
                                        BitmapUtils.drawableToBitmap(drawable)
                                    )
                                    // The map arrives asynchronously, so everything that needs a
                                    // GoogleMap happens in StoreMapCallback, not here.
                                    mapView.getMapAsync(
                                        StoreMapCallback(
                                            this@RecoveryEmailFragment,
                                            list,
                                            destination,
                                            locationPermissionAllowed,
                                            storeListBinding,
                                            source,
                                            1
                                        )
                                    )
                                    // The directions selector shows only when both the navigator
                                    // flag and directionsEnabled are on; otherwise it keeps its
                                    // layout visibility.
                                    if (AppPreferences.getAppConfig().directionsEnabled) {
                                        with(storeListBinding.containerLayout as RadioGroup) {
                                            visibility = View.VISIBLE
                                            setOnCheckedChangeListener(
                                                MapRadioCheckListener(
                                                    storeListBinding,
                                                    this@RecoveryEmailFragment,
                                                    list,
                                                    2
                                                )
                                            )
                                        }
                                    }
                                } else {
                                    (storeListBinding.sideView as View).visibility =
                                        View.GONE
                                }
                                // The selection click handler is attached whether or not the map
                                // is enabled, but only when the list is non-null.
                                storeListBinding.secondaryText.setOnClickListener(
                                    StoreSelectClickListener(
                                        this@RecoveryEmailFragment,
                                        list,
                                        storeListBinding,
                                        9
                                    )
                                )
                            }
                            // The first matching state wins: checked radios use the primary color
                            // and unchecked ones use the general text color.
                            val colorStates =
                                arrayOf(
                                    intArrayOf(android.R.attr.state_checked),
                                    intArrayOf(-android.R.attr.state_checked)
                                )
                            val btnNoInternetSelection =
                                intArrayOf(
                                    Color.parseColor(AppGlobals.primaryColor),
                                    resources.getColor(R.color.RT_GENERAL_TEXT)
                                )
                            val radioGroup = storeListBinding.mediaView as RadioGroup
                            // A null or empty list takes the else branch below.
                            if (!field.list.isNullOrEmpty()) {
                                for (item in field.list!!) {
                                    val radioButton = LayoutInflater.from(requireContext()).inflate(
                                        R.layout.item_radio_button,
                                        binding.fieldContainer,
                                        false
                                    ) as RadioButton
                                    radioButton.setLineSpacing(0f, 1.1f)
                                    // Example: label "Main St" and subject "2 km" give "Main St\n2
                                    // km". Characters 0 to 7 become bold and black, and the size
                                    // span covers index 8 to the end.
                                    val itemText = SpannableString("${item.label}\n${item.subject}")
                                    itemText.setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        0,
                                        item.label!!.length,
                                        0
                                    )
                                    itemText.setSpan(
                                        ForegroundColorSpan(
                                            ContextCompat.getColor(
                                                requireContext(), R.color.RT_BLACK
                                            )
                                        ),
                                        0,
                                        item.label!!.length,
                                        0
                                    )
                                    // Without the dip flag, AbsoluteSizeSpan reads pixels, which
                                    // matches getDimension returning the font12sp dimension in
                                    // pixels.
                                    itemText.setSpan(
                                        AbsoluteSizeSpan(
                                            requireActivity().resources.getDimension(R.dimen.font12sp)
                                                .toInt()
                                        ),
                                        item.label!!.length + 1,
                                        itemText.length,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    radioButton.text = itemText
                                    // The item id becomes the view id, so radioGroup.check below
                                    // can select by id; ids must be distinct within the list.
                                    radioButton.id = item.id
                                    radioButton.buttonTintList =
                                        ColorStateList(
                                            colorStates,
                                            btnNoInternetSelection
                                        )
                                    radioGroup.addView(radioButton)
                                }
                                // The first store is preselected. CallbackRunnable is posted so
                                // that it runs after the new radio buttons have been added and
                                // laid out.
                                radioGroup.check(field.list!![0].id)
                                radioGroup.post(
                                    CallbackRunnable(
                                        storeListBinding,
                                        this@RecoveryEmailFragment,
                                        field,
                                        1
                                    )
                                )
                            } else {
                                (storeListBinding.scrollView as TextView).text =
                                    "Not close enough to any stores for Pay at the Pump"
                                // Disabled with a dimmer alpha than updateContinueButton's 0.5; a
                                // later text edit elsewhere on the form can recompute both values.
                                binding.btnContinue.alpha = 0.254f
                                binding.btnContinue.isEnabled = false
                            }
                            // View.setOnScrollChangeListener exists only from API 23, so older
                            // devices get no scroll listener.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                storeListBinding.footerView.setOnScrollChangeListener(
                                    ScrollStateListener(storeListBinding, 1)
                                )
                            }
                            // Keyed by the RadioGroup, which updateContinueButton never validates.
                            fieldViewMap[radioGroup] = field
                        }
                        "select" -> addDropDownField(field, false)
                        "image" -> addImageField(field, false)
                        "icon" -> {
                            // The icon is tinted with the primary color before Picasso loads it.
                            // ImageView keeps its color filter and applies it to the loaded
                            // drawable too.
                            LayoutInflater.from(requireContext()).inflate(
                                R.layout.item_modal_icon,
                                binding.fieldContainer,
                                false
                            ).also {
                                val image = it.findViewById<AppCompatImageView>(R.id.icon)
                                image.setColorFilter(
                                    Color.parseColor(
                                        AppGlobals.primaryColor
                                    )
                                )
                                Picasso.get().load(field.content?.iconUrl).into(image)
                                fieldViewMap[image] = field
                                addFieldView(binding.fieldContainer, it, false, field)
                            }
                        }
                        "barcode" -> addBarcodeField(field, false)
                        "circle_countdown" -> {
                            // Shows a label, the starting count and the ring color from
                            // field.content; nothing here starts or animates a countdown.
                            val timerBinding =
                                LayoutInflater.from(requireContext()).run {
                                    ItemModalTimerBinding.inflate(
                                        this, binding.fieldContainer
                                    )
                                }
                            addFieldView(binding.fieldContainer, timerBinding.root, false, field)
                            (timerBinding.lastView as TextView).text = field.content?.countdownLabel
                            (timerBinding.secondChild as TextView).text = field.content?.countdownStart.toString()
                            (timerBinding.firstChild as com.mikhaellopez.circularprogressbar.CircularProgressBar).progressBarColor =
                                Color.parseColor(field.content?.startColor)
                            // Keyed by the timer's root view, so it never affects validation.
                            fieldViewMap[timerBinding.root] = field
                        }
                    }
                }
            }
        }
        (binding.btnContinue.background as GradientDrawable)
            .setColor(Color.parseColor(AppGlobals.primaryColor))
        // Applied whether or not a template was loaded: enabled shows the primary color, and
        // disabled shows the same color with reduced alpha.
        val colorStates =
            arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled)
            )
        // An alpha of 65 out of 255 is about 25% opacity, which makes the disabled button a faint
        // version of the primary color.
        val btnSelection =
            intArrayOf(
                Color.parseColor(AppGlobals.primaryColor),
                ColorUtils.setAlphaComponent(
                    Color.parseColor(AppGlobals.primaryColor),
                    65
                )
            )
        val btnSelectionStates = ColorStateList(colorStates, btnSelection)
        binding.btnContinue.backgroundTintList = btnSelectionStates
        binding.btnContinue.setOnClickListener(
            MultiActionClickListener(7, this)
        )
    }

    /**
     * The map is paused and destroyed before super so its resources are freed with the view.
     * Clearing the reference keeps the fragment from holding the old MapView after the view is
     * gone.
     */
    override fun onDestroyView() {
        storeMapView?.onPause()
        storeMapView?.onDestroy()
        storeMapView = null
        super.onDestroyView()
    }

    companion object {
        // Read by callers only to load this class before using it.
        const val ZERO = 0
    }
}
