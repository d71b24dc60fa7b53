/*
 * Turns a ModalData description into a modal screen with a header, body, image, action and dismiss
 * buttons, an optional footer and a vertical stack of field views, one for each Field, chosen by
 * its type string. onViewCreated sets up the fixed parts and then calls buildFields. buildFields
 * inflates each field into fieldContainer, or into the shared group row's contentView for grouped
 * fields, and records the views that stand for fields in viewFieldMap. updateSubmitButtonState
 * later walks that map to enable or disable submit from the required and regex rules on text
 * inputs. The fragment also owns an optional store MapView, which it closes in onDestroyView, and
 * it handles the wallet payment result by pulling out the token and launching submitModal.
 */
package com.torlarel.app.fragment

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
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
import android.text.InputType
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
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
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.ImageView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import app.base.HiltFragmentBase
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.adapter.ActionClickListener
import app.feed.ui.ContentAdapter
import app.api.ApiClient
import barcode.BarcodeGenerator as BarcodeRenderer
import app.core3.CoroutineBuilders
import com.bumptech.glide.Glide
import com.good2go.app.R
import app.binding.CollectionItemBinding
import com.good2go.app.databinding.FragmentModalBinding
import app.binding.ListItemBinding
import app.binding.ListItemBinding2
import app.binding.ModalContainerBinding
import app.binding.ModalInputItemBinding
import app.binding.ModalItemBinding
import app.binding.ModalTimerBinding
import app.binding.MultiLayoutBinding
import com.google.android.gms.common.api.Status
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentData
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torlarel.app.dialog.Field
import com.torlarel.app.dialog.Footer
import com.torlarel.app.dialog.ModalData
import compat.CompatHelpers
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import app.location.LocationTracker
import routemap.RouteRenderer
import app.obfuscated.holder.ObjectHolder
import app.ui.AppDialogs
import app.ui.AppGlobals
import app.ui.AppPreferences
import app.ui.HorizontalDividerDecoration
import watcher.ValidationTextWatcher

import java.util.Calendar
import kotlin.math.max

import org.json.JSONException
import org.json.JSONObject

/**
 * Every view is built from the three constructor values rather than from a Bundle. The listener
 * lambda and presenter are only stored here and are read by the helper listener classes that get
 * this fragment passed in.
 */
@AndroidEntryPoint
class ModalFragment(
    @JvmField val presenter: PostModalListener,
    val modalData: ModalData?,
    @JvmField val listener: (Any?) -> Any?
) : HiltFragmentBase(9) {

    /**
     * Assigned in onCreateView, so every add* helper and updateSubmitButtonState must run only
     * after that call, and in practice from onViewCreated onward.
     */
    lateinit var binding: FragmentModalBinding
    lateinit var dataHelper: LocationTracker
    lateinit var cacheHelper: ApiClient
    /**
     * Read from the app version's feature attributes each time a map_list_object field is built.
     * It decides whether the MapView is started and styled or whether sideView is hidden instead.
     */
    var hasStoreNavigatorMap = false
    lateinit var paymentHelper: RouteRenderer
    var selectedValue: String? = null
    /**
     * This is the one shared group row. buildFields assigns it the first time it meets a grouped
     * field, and the add*Field helpers cast its contentView to LinearLayout when isGroup is true.
     * Calling a helper with isGroup=true before that first assignment fails, because a lateinit
     * property cannot be read while unset.
     */
    lateinit var groupContainerBinding: ModalContainerBinding
    /**
     * Set only when a store map is started, so that onDestroyView can pause and destroy it. It
     * stays null for modals without a map.
     */
    private var storeMapView: MapView? = null
    /**
     * The same map instance is handed to every ContentAdapter built for option_box fields, so all
     * option boxes in one modal share their state through it.
     */
    val optionBoxStates = HashMap<Any?, Any?>()

    /**
     * Each key is the concrete view that carries a field's value: an edit text, image, radio
     * button, dropdown or a layout root. View does not override equals, so keys match by identity.
     * updateSubmitButtonState only acts on TextInputEditText keys, and onViewCreated clears the
     * map before the fields are rebuilt.
     */
    val viewFieldMap = HashMap<View, Field>()

    /**
     * One watcher instance is attached to every input_text edit text and every dropdown field, so
     * all of them report through the same object.
     */
    val validationWatcher = ValidationTextWatcher(3, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The map is cleared before buildFields runs, so views from an earlier view creation
        // cannot affect submit validation.
        viewFieldMap.clear()

        binding.header.text = modalData?.subject
        binding.body.text = modalData?.body
        binding.btnSubmit.text = modalData?.actionButton
        // Only a null actionButton hides submit. An empty string still shows an empty button.
        binding.btnSubmit.visibility =
            if (modalData?.actionButton != null) View.VISIBLE else View.GONE
        if (modalData?.dismissButton == null) {
            binding.dismiss.visibility = View.GONE
        } else {
            binding.dismiss.text = modalData.dismissButton
            // When dismiss is the only button, meaning actionButton is null or empty, it takes the
            // primary color so that it looks like the main action.
            if (modalData.actionButton.isNullOrEmpty()) binding.dismiss.backgroundTintList =
                ColorStateList.valueOf(
                    Color.parseColor(
                        AppGlobals.primaryColor
                    )
                )
        }

        Glide.with(requireContext())
            .load(modalData?.imageUrl)
            .into(binding.headerImg)
        // The header image is tinted with the primary color, so single-color icons follow the
        // app's theme color.
        binding.headerImg.setColorFilter(Color.parseColor(AppGlobals.primaryColor))
        // Clipping to the outline makes child views follow the container's rounded background
        // shape instead of spilling past its corners.
        binding.masterContainer.clipToOutline = true
        binding.masterContainer.backgroundTintList =
            ColorStateList.valueOf(Color.parseColor(modalData?.backgroundColor))

        // This cast requires the button's background to be a GradientDrawable, and it throws
        // ClassCastException for any other drawable. The tint list set below is applied on top of
        // this color.
        val buttonDrawable = binding.btnSubmit.background as GradientDrawable
        buttonDrawable.setColor(Color.parseColor(AppGlobals.primaryColor))

        val states = arrayOf(
            intArrayOf(android.R.attr.state_enabled), // Enabled (normal state)
            intArrayOf(-android.R.attr.state_enabled) // Disabled state
        )

        val colors = intArrayOf(
            Color.parseColor(AppGlobals.primaryColor), // Normal color
            ColorUtils.setAlphaComponent(Color.parseColor(AppGlobals.primaryColor), 255) // Disabled color
        )
        // A ColorStateList uses the first state set that matches, so the enabled entry is tested
        // before the disabled one. Visible dimming of a disabled button comes from the alpha
        // values set elsewhere.
        val colorStateList = ColorStateList(states, colors)
        binding.btnSubmit.backgroundTintList = colorStateList
        // buildFields may disable submit through restrictContinue or an empty store list, so it
        // runs after the button styling and before the click listeners are attached.
        buildFields()
        // Both buttons share one listener class and are told apart only by the integer passed in:
        // 0 for submit and 1 for dismiss.
        binding.btnSubmit.setOnClickListener(ModalFormClickListener(this, 0))
        binding.dismiss.setOnClickListener(ModalFormClickListener(this, 1))

        if (modalData?.footer == null) {
            binding.footerContainer.visibility = View.GONE
        } else {
            // The null check on the line before guarantees the footer here, and the !! only
            // restates that.
            val footer: Footer = modalData.footer!!
            Glide.with(requireContext())
                .load(footer.icon)
                .into(binding.footerContainerInclude.icon)
            binding.footerContainerInclude.payDetail.text = footer.copy
            binding.footerContainerInclude.change.text = footer.button
        }
    }

    fun buildFields() {
        // Nothing is built when modalData or its field list is null. An empty list still runs the
        // restrictContinue step and leaves submit enabled.
        modalData?.fields?.let { fields ->
            var restrictContinue = true
            fields.forEach {
                // This is an AND over all fields, where a missing validation or flag counts as
                // true. For flags [null, true, false] the result is false and submit starts
                // disabled. One field set to false is enough to disable submit.
                restrictContinue = restrictContinue && (it.validation?.restrictContinue ?: true)
            }

            binding.btnSubmit.isEnabled = restrictContinue

            // Each field runs in three steps: an optional top divider, then the field's view
            // (grouped or ungrouped), then an optional bottom divider. The dividers always go into
            // fieldContainer, even for grouped fields.
            for (field in fields) {

                if (field.border?.top?.isNotEmpty() == true) {
                    field.border?.top?.let { addDivider(it) }
                }
                // Every grouped field in the modal goes into the same row, because the lookup
                // finds the first groupContainer and a later group reuses it. Grouped types not
                // listed in the when below add no view at all.
                if (field.group != null) {
                    // The container binding is inflated and attached only while fieldContainer
                    // has no groupContainer view yet, and the add*Field helpers put grouped views
                    // into its contentView.
                    if (binding.fieldContainer.findViewById<View>(R.id.groupContainer) == null) {
                        groupContainerBinding = ModalContainerBinding.inflateGroup(
                            LayoutInflater.from(requireContext()),
                            binding.fieldContainer
                        )
                        // The new row is added to fieldContainer here, so later grouped fields
                        // find it through the findViewById check.
                        binding.fieldContainer.addView(groupContainerBinding.root)
                    }
                    // Only these field types can be placed inside a group
                    when (field.type) {
                        "label_link" -> addLabelLinkField(field, true)
                        "select" -> addDropDownField(field, true)
                        "text_pieces" -> addTextPiecesField(field)
                        "barcode" -> addBarcodeField(field, true)
                        "image" -> addImageField(field, true)
                        "input_text" -> addInputTextField(field, true)
                        "checkbox" -> addCheckboxField(field, true)
                    }
                } else {
                    // Any type string not matched below, null included, adds nothing for this
                    // field, though its dividers are still drawn.
                    when (field.type) {
                        "text" -> {
                            val view = LayoutInflater.from(requireContext())
                                .inflate(R.layout.item_modal_title, binding.fieldContainer, false) as TextView
                            view.text = field.content?.text

                            field.content?.size?.let {
                                view.textSize = it.toFloat()
                            }
                            // "bottom" sets only vertical gravity, and any other or missing align
                            // value centers the text.
                            view.gravity = when (field.content?.align) {
                                "left" -> Gravity.START
                                "right" -> Gravity.END
                                "center" -> Gravity.CENTER
                                "bottom" -> Gravity.BOTTOM
                                else -> Gravity.CENTER
                            }
                            // A malformed textColor throws in parseColor; a missing one is skipped.
                            field.content?.textColor?.let { view.setTextColor(Color.parseColor(it)) }
                            // Bold is checked first, so a style of "bold italic" gives BOLD only.
                            // Only a style that contains "italic" and not "bold" gives ITALIC.
                            val style = when {
                                field.content?.style?.contains("bold", true) == true -> Typeface.BOLD
                                field.content?.style?.contains("italic", true) == true -> Typeface.ITALIC
                                else -> Typeface.NORMAL
                            }
                            // The current typeface is passed as the family, so only the style
                            // changes and the layout's font family is kept.
                            view.setTypeface(view.typeface, style)
                            binding.fieldContainer.addView(view)
                        }
                        "checkbox" -> addCheckboxField(field, false)
                        "select" -> addDropDownField(field, false)
                        "image" -> addImageField(field, false)
                        "icon" -> {
                            val view = LayoutInflater.from(requireContext())
                                .inflate(R.layout.item_modal_icon, binding.fieldContainer, false)
                            val imageView = view.findViewById<AppCompatImageView>(R.id.icon)
                            imageView.setColorFilter(Color.parseColor(AppGlobals.primaryColor))
                            Glide.with(requireContext()).load(field.content?.iconUrl).into(imageView)
                            // The inner image view, not the inflated wrapper, is recorded as the
                            // field's view, while the wrapper is what gets added to the container.
                            viewFieldMap[imageView] = field
                            addFieldView(
                                binding.fieldContainer, view, false, field
                            )
                        }
                        "input_text" -> addInputTextField(field, false)
                        "label_link" -> addLabelLinkField(field, false)
                        "text_button" -> {
                            // This local binding hides the groupContainerBinding property, so this
                            // row never touches the shared group row.
                            val groupContainerBinding = ModalItemBinding.inflateModalTextButton(
                                LayoutInflater.from(context), binding.fieldContainer
                            )

                            Glide.with(this).load(field.content?.icon)
                                .into((groupContainerBinding.primaryView) as ImageView)

                            (groupContainerBinding.rootView as TextView).text = field.content?.label
                            (groupContainerBinding.labelView as TextView).visibility =
                                if (field.content?.subject.isNullOrEmpty()) View.GONE else View.VISIBLE
                            (groupContainerBinding.labelView as TextView).text = field.content?.subject
                            // Only an explicit true tints the icon. A null or false iconTint
                            // leaves the loaded image in its own colors.
                            if (field.content?.iconTint == true) {
                                ((groupContainerBinding.primaryView) as ImageView).setColorFilter(
                                    Color.parseColor(
                                        AppGlobals.primaryColor
                                    )
                                )
                            }
                            (groupContainerBinding.groupLayout).setOnClickListener(
                                DialogFieldClickListener(
                                    this,
                                    field,
                                    3
                                )
                            )
                            // Taps on the whole row go to DialogFieldClickListener with selector
                            // 3, together with this field.
                            binding.fieldContainer.addView(groupContainerBinding.groupLayout)
                        }
                        "text_item" -> {
                            val groupContainerBinding = MultiLayoutBinding.inflateModalItem(
                                LayoutInflater.from(context), binding.fieldContainer
                            )
                            Glide.with(this).load(field.content?.icon)
                                .into((groupContainerBinding.actionView) as AppCompatImageView)
                            (groupContainerBinding.titleView as TextView).text = field.content?.label
                            (groupContainerBinding.extraView as TextView).text = field.content?.subject
                            (groupContainerBinding.extraView as TextView).visibility =
                                if (field.content?.subject != null) View.VISIBLE else View.GONE
                            (groupContainerBinding.subtitleView as TextView).visibility =
                                if (field.content?.rightSubject != null) View.VISIBLE else View.GONE
                            (groupContainerBinding.subtitleView as TextView).text =
                                field.content?.rightSubject
                            (groupContainerBinding.headerView as TextView).text =
                                field.content?.rightText
                            // Without a rightColor the right text uses the primary color. A
                            // malformed rightColor makes parseColor throw.
                            val colorCode = field.content?.rightColor ?: AppGlobals.primaryColor
                            (groupContainerBinding.headerView as TextView).setTextColor(
                                Color.parseColor(colorCode)
                            )
                            // Row taps go to DialogFieldClickListener with selector 0.
                            groupContainerBinding.rootConstraintLayout.setOnClickListener(
                                DialogFieldClickListener(this, field, 0)
                            )
                            binding.fieldContainer.addView(groupContainerBinding.rootConstraintLayout)
                        }
                        "input_item" -> {
                            val groupContainerBinding = ModalInputItemBinding.inflate(
                                LayoutInflater.from(context), binding.fieldContainer
                            )
                            Glide.with(this).load(field.content?.icon)
                                .into((groupContainerBinding.icon) as AppCompatImageView)

                            groupContainerBinding.label.text = field.content?.label
                            // inputType picks one of three controls. "text" shows an empty text
                            // input, "select" shows the option dropdown, and any other value, null
                            // included, shows the toggle, checked only when inputDefault is true.
                            if (field.content?.inputType.equals("text")) {
                                (groupContainerBinding.codeContainer).visibility = View.VISIBLE
                                (groupContainerBinding.toggleButton).visibility = View.GONE
                                (groupContainerBinding.amountContainer).visibility = View.GONE
                                (groupContainerBinding.codeContainer as TextInputLayout).hint = field.content?.inputPlaceholder
                                (groupContainerBinding.codeContainer as TextInputLayout).editText?.setText("")
                            } else if (field.content?.inputType.equals("select")) {
                                (groupContainerBinding.codeContainer).visibility = View.GONE
                                (groupContainerBinding.toggleButton).visibility = View.GONE
                                (groupContainerBinding.amountContainer).visibility = View.VISIBLE
                                // An option box with no inputOptions gets an empty label list.
                                val options = field.content?.inputOptions?.map { it.label } ?: listOf()
                                val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, options)

                                val autoCompleteTextView = (groupContainerBinding.amount) as AutoCompleteTextView
                                autoCompleteTextView.setAdapter(adapter)

                                // Default to the first option if no option matches the configured default
                                val defaultOption = options.firstOrNull { it == field.content?.inputOptionDefault }
                                    ?: adapter.getItem(0)

                                // Passing false as the filter flag sets the text without filtering
                                // the adapter or opening the suggestion list.
                                autoCompleteTextView.setText(defaultOption, false)
                            } else {
                                (groupContainerBinding.toggleButton as android.widget.CompoundButton).isChecked =
                                    field.content?.inputDefault == true
                                (groupContainerBinding.codeContainer).visibility = View.GONE
                                (groupContainerBinding.toggleButton).visibility = View.VISIBLE
                                (groupContainerBinding.amountContainer).visibility = View.GONE
                            }

                            // The subheader row is hidden when there is no subheader. Its icon and
                            // text are still given to Glide and setText, which then receive null
                            // values.
                            groupContainerBinding.subHeaderContainer.visibility =
                                if (field.content?.subheader == null) View.GONE else View.VISIBLE
                            Glide.with(this).load(field.content?.subheader?.icon)
                                .into((groupContainerBinding.subIcon) as AppCompatImageView)
                            (groupContainerBinding.subText).text = field.content?.subheader?.text

                            (groupContainerBinding.root).setOnClickListener(
                                DialogFieldClickListener(
                                    this,
                                    field, 1
                                )
                            )

                            binding.fieldContainer.addView(groupContainerBinding.root)
                        }
                        "text_total" -> addTextTotalField(field)
                        "circle_countdown" -> {
                            // The timer row is added before its texts and colors are set. A
                            // running view takes these later changes because they are made on the
                            // same view objects.
                            val groupContainerBinding = ModalTimerBinding.inflate(
                                LayoutInflater.from(requireContext()), binding.fieldContainer
                            )
                            addFieldView(
                                binding.fieldContainer, groupContainerBinding.getConstraintRoot(), false, field
                            )
                            (groupContainerBinding.lastView as TextView).text = field.content?.countdownLabel
                            (groupContainerBinding.lastView as TextView).text =
                                field.content?.countdownStart.toString()
                            (groupContainerBinding.firstChild as com.mikhaellopez.circularprogressbar.CircularProgressBar).progressBarColor =
                                Color.parseColor(field.content?.startColor)
                            // The timer root, not a child view, is recorded as this field's view.
                            viewFieldMap[groupContainerBinding.getConstraintRoot()] = field
                        }
                        "text_pieces" -> addTextPiecesField(field)
                        "option_box" -> {
                            val groupContainerBinding = CollectionItemBinding.inflate(
                                LayoutInflater.from(requireContext()), binding.fieldContainer
                            )
                            groupContainerBinding.recyclerView.addItemDecoration(
                                HorizontalDividerDecoration(
                                    ContextCompat.getDrawable(requireContext(), R.drawable.divider2)
                                )
                            )
                            // Turning off vertical scrolling makes the list lay out every row at
                            // full height, so the modal's outer scrolling handles the list.
                            val linearLayoutManager = object : LinearLayoutManager(groupContainerBinding.root.context) {
                                override fun canScrollVertically(): Boolean = false
                            }
                            // A change duration of 0 makes rebinding a row (for example after a
                            // selection change) swap contents without the cross-fade animation.
                            groupContainerBinding.recyclerView.itemAnimator?.changeDuration = 0
                            groupContainerBinding.recyclerView.layoutManager = linearLayoutManager
                            // When content is null the adapter is null and the list shows no rows.
                            groupContainerBinding.recyclerView.adapter =
                                field.content?.let { ContentAdapter(it, optionBoxStates) }
                            binding.fieldContainer.addView(groupContainerBinding.root)

                        }

                        "text_option" -> {
                            val groupContainerBinding = ModalItemBinding.inflateModalTextOption(
                                LayoutInflater.from(context), binding.fieldContainer
                            )

                            // Each text_option row is inflated on its own and is not added to a
                            // RadioGroup here.
                            val radioButton = groupContainerBinding.subjectView as RadioButton

                            Glide.with(this).load(field.content?.icon)
                                .into((groupContainerBinding.finePrintView) as AppCompatImageView)
                            (groupContainerBinding.primaryView as TextView).text =
                                field.content?.label
                            (groupContainerBinding.containerView as TextView).text =
                                field.content?.subject
                            (groupContainerBinding.containerView as TextView).setTextColor(
                                Color.parseColor(
                                    AppGlobals.primaryColor
                                )
                            )

                            val states = arrayOf(
                                intArrayOf(android.R.attr.state_checked),  // Active state
                                intArrayOf(-android.R.attr.state_checked)  // Non-active state
                            )

                            val colors = intArrayOf(
                                Color.parseColor(AppGlobals.primaryColor),
                                resources.getColor(R.color.RT_GENERAL_TEXT)
                            )

                            // The row starts checked only when inputDefault is exactly true.
                            radioButton.isChecked = field.content?.inputDefault == true

                            val colorStateList = ColorStateList(states, colors)
                            // Checked radios take the primary color and unchecked ones take
                            // RT_GENERAL_TEXT. The state order works as in the submit button's
                            // list.
                            radioButton.buttonTintList = colorStateList

                            // Row taps go to DialogFieldClickListener with selector 2.
                            groupContainerBinding.constraintRoot.setOnClickListener(
                                DialogFieldClickListener(
                                    this,
                                    field,
                                    2
                                )
                            )
                            binding.fieldContainer.addView(groupContainerBinding.constraintRoot)
                        }
                        "datetime_picker" -> {
                            val view = LayoutInflater.from(requireContext())
                                .inflate(R.layout.item_input_container, binding.fieldContainer, false)
                            val textInputLayout = view.findViewById<TextInputLayout>(R.id.inputContainer)

                            val editText =
                                view.findViewById<TextInputEditText>(R.id.inputField)
                            editText.isClickable = true
                            // With focus off, a tap fires the click listener instead of opening
                            // the keyboard, so the date can only be changed through the picker.
                            editText.isFocusable = false  // Prevents editing
                            editText.isCursorVisible = false  // Hides cursor
                            val calendar = Calendar.getInstance()

                            val year = calendar.get(Calendar.YEAR)
                            val month = calendar.get(Calendar.MONTH)
                            val day = calendar.get(Calendar.DATE)
                            // The picker opens on today's date from the device calendar. The
                            // chosen date goes to FieldDateSetListener together with the same
                            // Calendar and the edit text.
                            val datePickerDialog = DatePickerDialog(
                                requireContext(),
                                R.style.PickerTheme,
                                FieldDateSetListener(calendar, field, editText, this, 0),
                                year, month, day
                            )

                            // Show the picker when the field is clicked
                            field.validation?.let { validation ->
                                if (validation.type?.contains("date", true) == true) {
                                    // The hint and the tap handler are set only when the
                                    // validation type contains "date", ignoring case. In any other
                                    // case the field shows field.text but does nothing when
                                    // tapped.
                                    textInputLayout.hint = field.placeholder
                                    editText.setOnClickListener(DatePickerShowListener(datePickerDialog, 0))
                                }
                            }

                            field.icon?.let {
                                // The start icon is loaded through StartIconTarget, which receives
                                // the TextInputLayout, and only when field.icon is non-null.
                                Glide.with(this)
                                    .load(field.icon)
                                    .into(StartIconTarget(textInputLayout))
                            }

                            editText.setText(field.text)
                            // The edit text is the key here, so a required validation on a date
                            // field is checked by updateSubmitButtonState like any other text
                            // input.
                            viewFieldMap[editText] = field
                            addFieldView(binding.fieldContainer, view, false, field)
                        }
                        "map_list_object" -> {
                            hasStoreNavigatorMap =
                                AppPreferences.getAppVersion().featuresData.attributes.storeNavigatorMap
                            val groupContainerBinding = ListItemBinding.inflate(
                                LayoutInflater.from(requireContext()), binding.fieldContainer
                            )
                            addFieldView(
                                binding.fieldContainer, groupContainerBinding.constraintRoot, false, field
                            )
                                // All of the map and store styling below runs only when the field
                                // has a list. An empty list still runs it, and the else branch
                                // further down shows the no-stores message.
                                field.list?.let { data ->
                                    ((groupContainerBinding.secondaryText as Button).background as GradientDrawable).setColor(
                                        Color.parseColor(
                                            AppGlobals.primaryColor
                                        )
                                    )
                                    (groupContainerBinding.headerView as RadioButton).setTextColor(
                                        Color.parseColor(
                                            AppGlobals.primaryColor
                                        )
                                    )
                                    (groupContainerBinding.titleText as RadioButton).setTextColor(
                                        Color.parseColor(
                                            AppGlobals.primaryColor
                                        )
                                    )
                                    (groupContainerBinding.titleText as RadioButton).compoundDrawables[1].setColorFilter(
                                        Color.parseColor(AppGlobals.primaryColor),
                                        PorterDuff.Mode.SRC_IN
                                    )
                                    (groupContainerBinding.headerView as RadioButton).compoundDrawables[1].setColorFilter(
                                        Color.parseColor(AppGlobals.primaryColor),
                                        PorterDuff.Mode.SRC_IN
                                    )

                                    // The stroke goes onto child 1 of the StateListDrawable's
                                    // constant state, taken without mutate(). The change therefore
                                    // lands on the state shared through that constant state. It
                                    // needs the background to be a StateListDrawable whose second
                                    // child is a GradientDrawable.
                                    val footerState = ((groupContainerBinding.titleText as RadioButton)
                                        .background as StateListDrawable)
                                        .constantState as DrawableContainer.DrawableContainerState?
                                    (footerState?.children?.get(1) as GradientDrawable).setStroke(
                                        CompatHelpers.dpToPx(1, requireContext()).toInt(),
                                        Color.parseColor(AppGlobals.primaryColor)
                                    )

                                    val headerState = ((groupContainerBinding.headerView as RadioButton)
                                        .background as StateListDrawable)
                                        .constantState as DrawableContainer.DrawableContainerState?
                                    (headerState?.children?.get(1) as GradientDrawable).setStroke(
                                        CompatHelpers.dpToPx(1, requireContext()).toInt(),
                                        Color.parseColor(AppGlobals.primaryColor)
                                    )

                                    // The permission result is read once here and passed to
                                    // StoreMapCallback, so a permission granted later does not
                                    // reach this callback.
                                    val locationPermission: Int =
                                        ContextCompat.checkSelfPermission(
                                            requireContext(),
                                            Manifest.permission.ACCESS_FINE_LOCATION
                                        )

                                    // The MapView gets the fragment's arguments as its saved state
                                    // and is resumed at once, because it is built after the
                                    // fragment's own lifecycle callbacks have run. storeMapView
                                    // keeps it so that onDestroyView can close it.
                                    if (hasStoreNavigatorMap) {
                                        (groupContainerBinding.actionButton as MapView).onCreate(arguments)
                                        (groupContainerBinding.actionButton as MapView).onResume()
                                        storeMapView = groupContainerBinding.actionButton as MapView
                                        // Move the map's "my location" button to the bottom corner
                                        val googleMap =
                                            (groupContainerBinding.actionButton as MapView).findViewById<View>("1".toInt()).parent as View
                                        val locationButton =
                                            googleMap.findViewById<View>("2".toInt()) as ImageView
                                        locationButton.setBackgroundResource(R.drawable.circle_white)
                                        locationButton.setImageResource(R.drawable.ic_my_loc)
                                        locationButton.setColorFilter(
                                            Color.parseColor(AppGlobals.primaryColor)
                                        )
                                        val rlp = (locationButton.layoutParams) as RelativeLayout.LayoutParams

                                        // Passing 0 as the anchor removes the top alignment, so
                                        // the bottom rule can take effect. Otherwise the button
                                        // would stay pinned to the top.
                                        rlp.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0)
                                        rlp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                                        // These margins are raw pixels, not dp, so the gap from
                                        // the corner changes with screen density.
                                        rlp.setMargins(0, 0, 30, 30)
                                        val paint = Paint()
                                        // With SRC_IN, every opaque pixel of the marker becomes
                                        // the primary color and its transparent pixels stay
                                        // transparent.
                                        paint.colorFilter = PorterDuffColorFilter(
                                            Color.parseColor(AppGlobals.primaryColor),
                                            PorterDuff.Mode.SRC_IN
                                        )
                                        val baseMapMarker = CoroutineBuilders.getBitmap(
                                            requireContext(), R.drawable.ic_location_marker_map
                                        )
                                        val canvas = Canvas(baseMapMarker)
                                        // The bitmap is drawn onto a canvas backed by itself, so
                                        // the tinted result replaces its pixels in place. This
                                        // needs getBitmap to return a mutable bitmap.
                                        canvas.drawBitmap(baseMapMarker, 0f, 0f, paint)
                                        val baseBmap = BitmapDescriptorFactory.fromBitmap(baseMapMarker)
                                        val drawable =
                                            resources.getDrawable(R.drawable.ic_store_location)
                                        (drawable as GradientDrawable).setColor(
                                            Color.parseColor(AppGlobals.primaryColor)
                                        )
                                        val selectedMapMarker =
                                            BitmapDescriptorFactory.fromBitmap(CoroutineBuilders.drawableToBitmap(drawable))

                                        (groupContainerBinding.actionButton as MapView).getMapAsync(
                                            StoreMapCallback(
                                                this,
                                                data,
                                                selectedMapMarker,
                                                locationPermission,
                                                groupContainerBinding,
                                                baseBmap,
                                                0
                                            )
                                        )
                                        val directionsEnabled: Boolean = AppPreferences.getAppConfig().directionsEnabled
                                        // The directions radio group is shown and given a listener
                                        // only when the app config enables directions. Otherwise
                                        // it keeps its inflated visibility.
                                        if (directionsEnabled) {
                                            (groupContainerBinding.containerLayout as RadioGroup).visibility = View.VISIBLE
                                            (groupContainerBinding.containerLayout as RadioGroup).setOnCheckedChangeListener(
                                                MapRadioCheckListener(groupContainerBinding, this, data, 0)
                                            )
                                        }
                                    } else {
                                        (groupContainerBinding.sideView as RelativeLayout).visibility = View.GONE
                                    }

                                    (groupContainerBinding.secondaryText as Button).setOnClickListener(
                                        ActionClickListener(this, data, groupContainerBinding, 6)
                                    )
                                }

                            val states = arrayOf(
                                intArrayOf(android.R.attr.state_checked),  // Active state
                                intArrayOf(-android.R.attr.state_checked)  // Non-active state
                            )

                            val colors = intArrayOf(
                                Color.parseColor(AppGlobals.primaryColor),
                                resources.getColor(R.color.RT_GENERAL_TEXT)
                            )

                            val list = field.list
                            val colorStateList = ColorStateList(states, colors)

                            // Each store becomes a radio button in mediaView whose text is the
                            // label, a newline, then the subject. For example, label "Main St" (7
                            // characters) and subject "0.5 mi" give 14 characters: bold black on
                            // 0–7 and the smaller size on 8–14, which skips the newline at index
                            // 7.
                            if (list != null && list.isNotEmpty()) {
                                for (data in list) {
                                    val view = LayoutInflater.from(requireContext()).inflate(
                                        R.layout.item_radio_button, binding.fieldContainer, false
                                    ) as RadioButton

                                    view.setLineSpacing(0f, 1.1f)
                                    val dropdownString = "${data.label}\n${data.subject}"  // Create the main string

                                    val spannableString = SpannableString(dropdownString)

                                    // Set the first part (label) to bold
                                    val boldSpan = StyleSpan(Typeface.BOLD)
                                    spannableString.setSpan(
                                        boldSpan, 0, data.label.length, 0  // Applying bold to the label part
                                    )

                                    spannableString.setSpan(
                                        ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.RT_BLACK)),
                                        0,
                                        data.label.length,
                                        0
                                    )

                                    // Set the second part (subject) to a smaller font size
                                    val smallerTextSize =
                                        requireActivity().resources.getDimension(R.dimen.font12sp)
                                            .toInt()

                                    val smallerSpan = AbsoluteSizeSpan(smallerTextSize)
                                    spannableString.setSpan(
                                        smallerSpan,
                                        data.label.length + 1,
                                        dropdownString.length,
                                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE  // Smaller font only for subject text
                                    )

                                    view.text = spannableString
                                    // The radio's id is the store's id, so RadioGroup.check and
                                    // checked-change callbacks identify stores by it. Store ids
                                    // therefore need to be distinct from one another.
                                    view.id = data.id
                                    view.buttonTintList = colorStateList

                                    (groupContainerBinding.mediaView as RadioGroup).addView(view)
                                }
                                // The first store is checked by default. CallbackRunnable is
                                // posted so that it runs after mediaView's pending layout pass,
                                // with this binding and field.
                                val firstId = field.list?.get(0)?.id
                                (groupContainerBinding.mediaView as RadioGroup).check(firstId!!)
                                (groupContainerBinding.mediaView).post(
                                    CallbackRunnable(groupContainerBinding, this, field, 0)
                                )

                            } else {
                                (groupContainerBinding.scrollView as TextView).text =
                                    "Not close enough to any stores for Pay at the Pump"
                                // An empty store list leaves submit dimmed to the same 0.254 alpha
                                // that updateSubmitButtonState uses, and disabled.
                                binding.btnSubmit.alpha = (0.254).toFloat()
                                binding.btnSubmit.isEnabled = false
                            }

                            // View.setOnScrollChangeListener exists only from API 23 (M), so older
                            // devices get no scroll listener.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                (groupContainerBinding.footerView as androidx.core.widget.NestedScrollView).setOnScrollChangeListener(
                                    ScrollStateListener(groupContainerBinding, 0)
                                )
                            }

                            // The radio group stands for this field, but updateSubmitButtonState
                            // skips it because it is not a TextInputEditText.
                            viewFieldMap[groupContainerBinding.mediaView] = field

                        }
                        "barcode" -> addBarcodeField(field, false)
                    }
                }
                if (field.border?.bottom?.isNotEmpty() == true) {
                    field.border?.bottom?.let { addDivider(it) }
                }
            }
        }
    }

    /**
     * Recomputes submit from scratch. Only TextInputEditText entries whose validation is required
     * are checked, so dropdowns, radios, images and timers never block submit. It starts from true
     * and ignores restrictContinue, so once it runs it replaces whatever state buildFields set.
     */
    fun updateSubmitButtonState() {
        var isEnabled = true

        for ((view, field) in viewFieldMap) {
            val validation = field.validation
            if (validation != null && validation.required && view is TextInputEditText) {
                val isValid =
                    if (validation.type.equals("regex", true) && validation.value != null) {
                        val inputText = view.text.toString()
                        Regex(validation.value!!).matches(inputText)
                    } else {
                        // Any other required rule, including a regex type with a null value, only
                        // asks for non-empty text.
                        view.text.toString().isNotEmpty()
                    }
                isEnabled = isEnabled && isValid
            }
        }

        // Disabled submit is shown by alpha 0.254 because the tint list uses the same color for
        // both states.
        binding.btnSubmit.alpha = if (isEnabled) 1.0f else 0.254f
        binding.btnSubmit.isEnabled = isEnabled

    }

    override fun onDestroyView() {
        // The map is paused and then destroyed before super, which mirrors the onCreate/onResume
        // order used when it was started. Nulling it stops a second call from touching the
        // destroyed map.
        storeMapView?.onPause()
        storeMapView?.onDestroy()
        storeMapView = null
        super.onDestroyView()
    }

    /**
     * The row is added first and the barcode is drawn in a posted block, because image sizes are
     * only known after layout. Rendering inside the block then reads imageView.height.
     */
    fun addBarcodeField(field: Field, isGroup: Boolean) {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_modal_barcode, binding.fieldContainer, false)
        val bottomLeft = view.findViewById<TextView>(R.id.bottom_left)
        val bottomRight = view.findViewById<TextView>(R.id.bottom_right)
        val imageView = view.findViewById<ImageView>(R.id.iv_barcode)
        val textView = view.findViewById<TextView>(R.id.errorText)
        viewFieldMap[imageView] = field
        bottomLeft.text = field.content?.bottomLeft
        bottomRight.text = field.content?.bottomRight

        // The group row is used only when isGroup is true. This needs buildFields to have set
        // groupContainerBinding already.
        val linearLayout =
            if (isGroup) groupContainerBinding.contentView as LinearLayout else binding.fieldContainer

        addFieldView(linearLayout, view, isGroup, field)

        imageView.post {
        // Only the exact type strings listed below are rendered. Any other barcodeType, null
        // included, leaves the image empty and the error text in its inflated state.
        when (field.content?.barcodeType) {
            "image" -> {
                Glide.with(requireContext())
                    .load(field.content?.url)
                    .into(imageView)
            }
            "code_128", "ean_8", "ean_13", "PDF 417 (beta)", "qr_code", "upc_e", "upc_a" -> {
                // A QR code uses the image height for both sides, so it comes out square. The
                // other formats span the full screen width at the image's height.
                val displayWidth = if (field.content?.barcodeType.equals("qr_code", true)) imageView.height else resources.displayMetrics.widthPixels
                val displayHeight = imageView.height

                val barcodeHandler = BarcodeRenderer(
                    field.content?.barcodeValue,
                    field.content?.barcodeType,
                    displayWidth,
                    displayHeight
                )

                // If rendering throws, an error alert is shown and the field's error text is made
                // visible in place of the barcode. On success the error text is hidden.
                try {
                    val bitmap = barcodeHandler.getImageBitmap()
                    imageView.setImageBitmap(bitmap)
                    textView.visibility = View.GONE
                } catch (e: Exception) {
                    AppDialogs.showErrorAlert(activity, e.message)
                    textView.visibility = View.VISIBLE
                }
            }
        }
        }
    }

    fun addCheckboxField(field: Field, isGroup: Boolean) {
        // A RadioButton stands for the checkbox. Inflating against fieldContainer gives it
        // LinearLayout parameters, and these are needed for the margin casts below.
        val view = (LayoutInflater.from(requireContext())
            .inflate(R.layout.item_radio_button, binding.fieldContainer, false) as RadioButton).apply {
            text = field.title
            // selected 1 checks the button, any other number unchecks it. A null value
            // leaves the inflated state.
            field.selected?.let { isChecked = (it == 1) }
        }
        viewFieldMap[view] = field

        val linearLayout =
            if (isGroup) groupContainerBinding.contentView as LinearLayout else binding.fieldContainer

        addFieldView(linearLayout, view, isGroup, field)
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // These 16dp side margins are set after addFieldView, so in a group they replace that
            // method's 8dp column gap at the end.
            marginEnd = CompatHelpers.dpToPx(16, requireContext()).toInt()
        }
        (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = CompatHelpers.dpToPx(16, requireContext()).toInt()
        }
    }

    fun addDropDownField(field: Field, isGroup: Boolean) {
        val dropdownView = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_modal_dropdown, binding.fieldContainer, false)
        val textInputLayout = dropdownView.findViewById<TextInputLayout>(R.id.dropdownContainer)
        val autoCompleteTextView = dropdownView.findViewById<MaterialAutoCompleteTextView>(R.id.dropdownField)

        val options = field.dropDown?.map { it.label } ?: listOf()
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, options)
        autoCompleteTextView.setAdapter(adapter)

        // The first option with selected == true becomes the shown text. If no option is marked,
        // null is set and the field starts empty. Passing false keeps the adapter unfiltered.
        autoCompleteTextView.setText(field.dropDown?.firstOrNull { it.selected == true }?.label, false)

        viewFieldMap[autoCompleteTextView] = field
        // The watcher is attached after the initial setText, so setting the default option does
        // not trigger it.
        autoCompleteTextView.addTextChangedListener(validationWatcher)
        textInputLayout.hint = field.placeholder
        // ClearErrorClickListener receives the TextInputLayout and selector 0 and handles taps on
        // the dropdown.
        autoCompleteTextView.setOnClickListener(ClearErrorClickListener(textInputLayout, 0))

        val linearLayout = if (isGroup) groupContainerBinding.contentView as LinearLayout else binding.fieldContainer

        addFieldView(linearLayout, dropdownView, isGroup, field)
    }

    fun addImageField(field: Field, isGroup: Boolean) {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_modal_image, binding.fieldContainer, false)
        val imageView = view.findViewById<AppCompatImageView>(R.id.image)
        // The image URL comes from content.image_url, and the inner image view is recorded for
        // this field.
        Glide.with(requireContext()).load(field.content?.image_url).into(imageView)
        viewFieldMap[imageView] = field
        val linearLayout = if (isGroup) groupContainerBinding.contentView as LinearLayout else binding.fieldContainer
        addFieldView(linearLayout, view, isGroup, field)
    }

    fun addLabelLinkField(field: Field, isGroup: Boolean) {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_modal_text, binding.fieldContainer, false) as TextView
        // Only the title is shown, and no link or click handling is attached in this method.
        view.text = field.title
        viewFieldMap[view] = field
        val linearLayout = if (isGroup) groupContainerBinding.contentView as LinearLayout else binding.fieldContainer
        addFieldView(linearLayout, view, isGroup, field)
    }

    /**
     * In a group the view's top margin is set to 0, it gets an 8dp end gap unless it is the last
     * column (column == column_count), and its weight is (100 - group.weight) / 100. For example,
     * weight 30 gives 0.7 and weight 50 gives 0.5, so a larger group weight gives a smaller share.
     * isGroup=true needs field.group to be set.
     */
    fun addFieldView(
        parentView: LinearLayout,
        inputEditText: View,
        isGroup: Boolean,
        field: Field
    ) {
        if (isGroup) {
            (inputEditText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                topMargin = 0
            }
            if (field.group?.column != field.group?.column_count) {  // Add a margin between columns, not for the last one.
                (inputEditText.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    marginEnd = CompatHelpers.dpToPx(8, requireContext()).toInt()
                }
            }
            (inputEditText.layoutParams as LinearLayout.LayoutParams).apply {
                weight = ((100 - field.group!!.weight) * 0.01).toFloat()
            }
        }
        // The layout changes above must come before addView so the first layout pass already uses
        // them.
        parentView.addView(inputEditText)
    }

    fun addInputTextField(field: Field, isGroup: Boolean) {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_input_container, binding.fieldContainer, false)
        val textInputLayout = view.findViewById<TextInputLayout>(R.id.inputContainer)
        val editText = view.findViewById<TextInputEditText>(R.id.inputField)
        // A number validation overrides inputType, so a field marked both as a password and as a
        // number gets a plain number keyboard with no masking.
        if (field.validation?.type?.contains("number", true) == true) {
            editText.inputType = InputType.TYPE_CLASS_NUMBER
        } else {
            field.inputType?.let {
                if (it.contains("password", true)) {
                    editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    textInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                    // The password toggle mode is set first, and then its icon is replaced with
                    // eye_toggle.
                    textInputLayout.endIconDrawable = resources.getDrawable(R.drawable.eye_toggle)
                }
            }
        }

        viewFieldMap[editText] = field
        // The watcher is attached before setText, so the initial field.text passes through it.
        editText.addTextChangedListener(validationWatcher)
        textInputLayout.hint = field.placeholder
        editText.setText(field.text)

        field.icon?.let {
            Glide.with(this)
                .load(field.icon)
                .into(StartIconTarget2(textInputLayout))
        }

        if (field.focus == true) {
            editText.requestFocus()
            // The keyboard request is delayed by 200 ms so that it runs after the view has been
            // attached and laid out. A request made earlier could be ignored by the input method.
            editText.postDelayed({
                val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }, 200)
        }

        val linearLayout = if (isGroup) groupContainerBinding.contentView as LinearLayout else binding.fieldContainer
        addFieldView(linearLayout, view, isGroup, field)
    }

    fun addTextTotalField(field: Field) {
        // This local binding hides the shared group row property, so each text_total gets its own
        // container.
        val groupContainerBinding = ModalContainerBinding.inflate(
            LayoutInflater.from(context), binding.fieldContainer
        )
        field.content?.items?.forEach {
            val containerBinding = ListItemBinding2.inflate(
                LayoutInflater.from(context), groupContainerBinding.root as FrameLayout
            )
            (containerBinding.item as TextView).text = it.text
            (containerBinding.value as TextView).text = it.value
            (containerBinding.item as TextView).setPadding(0, 0, 0, 0)
            (containerBinding.value as TextView).setPadding(0, 0, 0, 0)
            // Each row uses its own color or falls back to the primary color, for both the label
            // and the value.
            val colorCode = it.color ?: AppGlobals.primaryColor
            (containerBinding.item as TextView).setTextColor(
                Color.parseColor(colorCode)
            )
            (containerBinding.value as TextView).setTextColor(Color.parseColor(colorCode))
            // Only style "total" changes the row, to 16sp bold on both sides. Any other style
            // leaves the inflated look.
            if (it.style != null && it.style.equals("total")) {
                (containerBinding.item as TextView).textSize = 16f
                (containerBinding.value as TextView).textSize = 16f
                (containerBinding.item as TextView).typeface = Typeface.DEFAULT_BOLD
                (containerBinding.value as TextView).typeface = Typeface.DEFAULT_BOLD
            }

            (groupContainerBinding.contentView as LinearLayout).addView(containerBinding.root as View)
        }
        binding.fieldContainer.addView(groupContainerBinding.root)
    }

    /**
     * The method runs in two passes. The first appends each piece with its separator placed before
     * its text. The second finds each piece's text in the result and adds spans to a copy. The
     * view always goes into fieldContainer, even when buildFields sent it here as a grouped field.
     */
    fun addTextPiecesField(field: Field) {
        val view = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_modal_title, binding.fieldContainer, false) as TextView

        field.content?.size?.let {
            view.textSize = it.toFloat()
        }

        view.gravity = when (field.content?.align) {
            "left" -> Gravity.START
            "right" -> Gravity.END
            "center" -> Gravity.CENTER
            "bottom" -> Gravity.BOTTOM
            else -> Gravity.CENTER
        }

        field.content?.textColor?.let {
            view.setTextColor(Color.parseColor(it))
        }

        field.content?.pieces?.let { pieces ->
            for (index in pieces.indices) {
                // The separator goes before the piece. numbered_list uses the zero-based index, so
                // the first item reads "0. ".
                pieces[index].separator?.let { separator ->
                    when (separator) {
                        "new_line" -> view.append("\n")
                        "space" -> view.append(" ")
                        "bullet_list" -> view.append("\n\u2022")
                        "numbered_list" -> view.append("\n$index. ")
                    }
                }
                view.append(pieces[index].text)
            }

            val spannableString = SpannableString(view.text)
            var startIndex = -1

            // The search starts one past the previous match, so repeated texts map to successive
            // places. For pieces "a" and "a" joined by "space", the text is "a a": the first match
            // is at 0 and the second search starts at 1 and finds 2.
            pieces.forEach { piece ->
                val span = SpanClickHandler(piece, 0, this)
                piece.text?.let { text ->
                    val start = view.text.toString().indexOf(text, startIndex + 1)
                    val end = start + text.length

                    // A SpanClickHandler is created for every piece but attached only when the
                    // piece has a route.
                    if (piece.route != null) {
                        spannableString.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                    piece.style?.takeIf { it.isNotEmpty() }?.let { style ->
                        val styleSpan = when {
                            // Underline wins over other styles. Italic needs the word "italics"
                            // here, unlike the "italic" check used for text fields.
                            style.contains("underline", true) -> {
                                UnderlineSpan()
                            }
                            else -> {
                                StyleSpan(
                                    when {
                                        style.contains("bold", true) -> {
                                            Typeface.BOLD
                                        }
                                        style.contains("italics", true) -> {
                                            Typeface.ITALIC
                                        }
                                        else -> {
                                            Typeface.NORMAL
                                        }
                                    }
                                )
                            }
                        }
                        spannableString.setSpan(styleSpan, start, end, 0)
                    }
                    piece.size?.let {
                        // With a "space" separator the size span starts one character earlier, so
                        // the space before the piece shares its size. For a piece at 5 it begins
                        // at 4, and max keeps it from going below 0.
                        val spanStart = if (piece.separator == "space") max(0, start - 1) else start

                        spannableString.setSpan(
                            AbsoluteSizeSpan(it.toInt(), true),
                            spanStart,
                            end,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    piece.color?.let { colorCode ->
                        spannableString.setSpan(
                            ForegroundColorSpan(Color.parseColor(colorCode)), start, end, 0
                        )
                    }
                    piece.align?.let { align ->
                        val alignment = when (align) {
                            "center" -> Layout.Alignment.ALIGN_CENTER
                            "left" -> Layout.Alignment.ALIGN_NORMAL
                            "right" -> Layout.Alignment.ALIGN_OPPOSITE
                            else -> Layout.Alignment.ALIGN_CENTER
                        }
                        // An AlignmentSpan is applied to a range that may sit inside a line, while
                        // paragraph alignment applies to whole paragraphs.
                        spannableString.setSpan(
                            AlignmentSpan.Standard(alignment), start, end, 0
                        )
                    }
                    startIndex = start
                }
            }
            // LinkMovementMethod sends taps to clickable spans in the text. Without it, routed
            // pieces would not react.
            view.movementMethod = LinkMovementMethod.getInstance()
            view.setText(spannableString, TextView.BufferType.SPANNABLE)
        }
        binding.fieldContainer.addView(view)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Only this request code is handled. Any result code other than OK or RESULT_ERROR,
            // such as a cancel, does nothing, and super is always called afterwards.
            991 -> {
                when (resultCode) {
                    Activity.RESULT_OK ->
                        PaymentData.getFromIntent(data!!)?.let { paymentData ->
                            handlePaymentSuccess(paymentData)
                        }

                    AutoResolveHelper.RESULT_ERROR -> {
                        // The Status is read from the extra key that AutoResolveHelper uses. If it
                        // is missing, -1 is reported as the code.
                        val status = data?.getParcelableExtra<Status>(
                            "com.google.android.gms.common.api.AutoResolveHelper.status"
                        )
                        val statusCode = status?.statusCode ?: -1
                        ObjectHolder.broadcastError(
                            "loadPaymentData failed" + String.format("Error code: %d", statusCode)
                        )
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun handlePaymentSuccess(paymentData: PaymentData) {
        // The result JSON is read along paymentMethodData.tokenizationData.token and
        // paymentMethodData.info.billingAddress.name. Any missing key throws JSONException, which
        // is rethrown as a RuntimeException.
        val paymentInformation = paymentData.toJson()
        try {
            val paymentMethodData: JSONObject =
                JSONObject(paymentInformation).getJSONObject("paymentMethodData")
            val tokenizationData = paymentMethodData.getJSONObject("tokenizationData")
            val token = tokenizationData.getString("token")
            val billingName = paymentMethodData.getJSONObject("info").getJSONObject("billingAddress")
                .getString("name")
            Toast.makeText(
                requireContext().applicationContext, "Billing Name" + billingName, Toast.LENGTH_LONG
            ).show()
            // The loader dialog is created here and handed to submitModal, which receives it
            // together with the token.
            val dialog = AppDialogs.showLoaderDialog(activity)
            ObjectHolder.broadcastDebug("loadPaymentData succeeded")
            // A fixed-length prefix of the literal is passed on as the base argument.
            val base = "https://api.app.store.example/v2/".subSequence(0, 32).toString()

            // lifecycleScope follows the fragment's lifecycle, not the view's, so the submit
            // coroutine is cancelled only when the fragment is destroyed.
            lifecycleScope.launch {
                submitModal(
                    base,
                    dialog,
                    token
                )
            }
        } catch (e: JSONException) {
            throw RuntimeException("The selected item cannot be parsed from the list of elements")
        }
    }

    fun addDivider(color: String) {
        // A full-width divider 1dp tall in the given color. A malformed color string makes
        // parseColor throw before anything is added.
        val divider = View(requireContext())
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, CompatHelpers.dpToPx(1, requireContext()).toInt()
        )
        divider.setBackgroundColor(Color.parseColor(color))
        divider.layoutParams = params
        binding.fieldContainer.addView(divider)
    }
}
