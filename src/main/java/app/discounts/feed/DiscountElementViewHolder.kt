/*
 * Renders one discount feed element as a vertical stack of rows. bind clears the content
 * LinearLayout, applies the element's background tint and padding, then inflates one row per
 * sub-item according to its type string, with optional thin dividers above and below each row.
 * Input rows write their starting values into dataToSend, a map kept on the element itself, and
 * the nested option-box adapter gets that same map through getDataToSend. Taps and edits go to
 * FieldClickListener, FieldTextWatcher, ActionClickListener or FieldActionLambda, each given this
 * holder and the sub-item; the first three also get a number that differs per call site. bind must
 * run before getDataToSend, and saveState posts a single field's text as a save_state request.
 */
package app.discounts.feed

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import com.bumptech.glide.Glide
import com.good2go.app.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torlarel.app.dialog.Content
import com.torlarel.app.feed.viewholders.OptionBoxLayoutManager
import com.torlarel.app.model.DiscountsFeedResponse
import app.actions.ActionHandler
import app.adapter.ActionClickListener
import app.api.ApiClient
import app.binding.CollectionItemBinding
import app.binding.ItemBinding
import app.binding.ListItemBinding2
import app.binding.ModalContainerBinding
import app.binding.ModalInputItemBinding
import app.binding.ModalItemBinding
import app.binding.MultiLayoutBinding
import app.feed.ui.BaseFeedViewHolder2
import app.feed.ui.ContentAdapter
import app.logs.Analytics
import app.data2.SurveyActions
import callbacks.IgnoringCallback
import app.ui.AppGlobals
import compat.CompatHelpers

/**
 * Wraps the root FrameLayout of a ModalContainerBinding; every row goes into its contentView,
 * which bind treats as a LinearLayout. sourceId is read only by saveState.
 */
class DiscountElementViewHolder(
    private val binding: ModalContainerBinding,
    @JvmField val fieldRenderer: ActionHandler,
    private val apiClient: ApiClient,
    private val sourceId: String?
) : BaseFeedViewHolder2(binding.asFrameLayout()) {
    /**
     * Refers to the element's own map, assigned in bind, not a copy. Writes made here, by
     * listeners through getDataToSend and by ContentAdapter all reach the model. Reading it before
     * the first bind throws UninitializedPropertyAccessException.
     */
    private lateinit var dataToSend: HashMap<String, String>
    /**
     * Checked maps to the app primary color and unchecked to RT_GENERAL_TEXT; used as the track
     * tint of input_item switches.
     */
    private val tintList: ColorStateList
    /**
     * White in both states, used as the switch thumb tint so the thumb looks the same on and off.
     */
    private val grayColorList: ColorStateList

    init {
        // ColorStateList takes the first state set that matches, so the checked entry is listed
        // before the negated unchecked one; the two arrays pair with the color arrays index by
        // index.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked),
            intArrayOf(-android.R.attr.state_checked)
        )

        // AppGlobals.primaryColor is parsed at construction, so a string Color.parseColor rejects
        // makes creating the holder throw.
        val colors = intArrayOf(
            Color.parseColor(AppGlobals.primaryColor),
            itemView.resources.getColor(R.color.RT_GENERAL_TEXT)
        )

        val grayColors = intArrayOf(
            Color.WHITE,
            Color.WHITE
        )

        tintList = ColorStateList(states, colors)
        grayColorList = ColorStateList(states, grayColors)

    }

    companion object {
        /**
         * Used for zero paddings, the zero animator duration and the first dropdown index.
         */
        const val ZERO = 0
    }

    /**
     * Rebuilds the whole view on each call. item must be a DiscountsFeedResponse.FeedItem; any
     * other type makes the cast throw ClassCastException.
     */
    override fun bind(item: Any) {
        val field = (item as DiscountsFeedResponse.FeedItem).element
        val contentView = binding.contentView as LinearLayout

        // Clearing first means a recycled holder starts empty; without it, rows from the previous
        // item would stay above the new ones.
        contentView.removeAllViews()

        // A missing or malformed background_color makes parseColor throw; the error is logged and
        // whatever tint the view already had stays.
        try {
            contentView.backgroundTintList = ColorStateList.valueOf(Color.parseColor(field.background_color))
        } catch (t: Throwable) {
            Analytics.logError(t)
        }

        // Clears padding on both the outer frame and the inner list so the rows reach the
        // element's edges.
        if (field.disable_padding) {
            binding.asFrameLayout().setPadding(ZERO, ZERO, ZERO, ZERO)
            contentView.setPadding(ZERO, ZERO, ZERO, ZERO)
        }
        val fields = field.items

        // Storing a new map back on the element lets later binds of the same item find values
        // written during this one; the elvis fallback only satisfies the nullable type.
        if (field.dataToSend == null) field.dataToSend = HashMap()
        dataToSend = field.dataToSend ?: HashMap()

        // Background, padding and the map are set up even when the element has no items; only row
        // building is skipped.
        if (fields.orEmpty().isNullOrEmpty()) {
            return
        }

        // Each sub-item appends, in list order, an optional top divider, its row, then an optional
        // bottom divider. A null or empty border string draws no divider.
        fields?.forEach { subField ->

            if (!subField.border?.top.isNullOrEmpty()) {
                subField.border?.top?.let { addDividerLine(it) }
            }

            // Types are matched exactly and case-sensitively. A type not listed here adds no row,
            // but its dividers are still drawn.
            when (subField.type) {
                "text_item" -> {
                    val inflater = LayoutInflater.from(itemView.context)

                    val modalItemBinding = MultiLayoutBinding.inflateModalItem(inflater, contentView)

                    Glide.with(itemView).load(subField.content?.icon).into(modalItemBinding.actionView as ImageView)

                    modalItemBinding.titleView.text = subField.content?.label
                    (modalItemBinding.extraView as TextView).apply {
                        text = subField.content?.subject
                        // Only a null subject hides this line; an empty string keeps it visible,
                        // whereas text_button also hides empty subjects.
                        visibility = subField.content?.subject?.let { View.VISIBLE } ?: View.GONE
                    }
                    (modalItemBinding.subtitleView as TextView).apply {
                        visibility = subField.content?.rightSubject?.let { View.VISIBLE } ?: View.GONE
                        text = subField.content?.rightSubject
                    }
                    (modalItemBinding.headerView as TextView).apply {
                        text = subField.content?.rightText
                        // rightColor falls back to the primary color; an unparseable value throws
                        // out of bind, because there is no try block here.
                        setTextColor(Color.parseColor(subField.content?.rightColor ?: AppGlobals.primaryColor))
                    }

                    // The listener is set on the whole element's root frame, not on the row. Each
                    // setOnClickListener replaces the previous one, so with several text_item,
                    // input_item or text_option rows, only the last one bound handles taps.
                    binding.asFrameLayout().setOnClickListener {
                        FieldClickListener(0, subField, this).onClick(it)
                    }

                    contentView.addView(modalItemBinding.getRootConstraintLayout())
                }

                "input_text" -> {
                    val inflater = LayoutInflater.from(itemView.context)
                    // Inflated with attachToRoot false so it gets the parent's LayoutParams; it is
                    // added explicitly at the end of this branch.
                    val view = inflater.inflate(R.layout.item_input_container2, contentView, false)
                    val textInputLayout = view.findViewById<TextInputLayout>(R.id.inputContainer)
                    val editText = view.findViewById<TextInputEditText>(R.id.inputField)

                    try {
                        editText.backgroundTintList = ColorStateList.valueOf(Color.parseColor(subField.background_color))
                    } catch (t: Throwable) {
                        Analytics.logError(t)
                    }
                    // Matching ignores case and number is tested first. For example,
                    // "numberPassword" gets a plain number keyboard with no masking or toggle. Any
                    // other value keeps the layout's own input type.
                    if (subField.inputType != null && subField.inputType.contains("number", true)) {
                        editText.inputType = InputType.TYPE_CLASS_NUMBER
                    } else if (subField.inputType != null && subField.inputType.contains("password", true)) {
                        editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                        textInputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE
                        textInputLayout.endIconDrawable = itemView.resources.getDrawable(R.drawable.eye_toggle)
                    }

                    textInputLayout.hint = subField.placeholder
                    // The initial text is set before the watcher below is attached, so this
                    // programmatic value does not reach FieldTextWatcher.
                    editText.setText(subField.text)

                    if (subField.icon != null) {
                        // Glide loads the icon asynchronously into a StartIconTarget built on the
                        // layout; rows with a null icon skip the request.
                        val glideRequest = Glide.with(itemView).load(subField.icon)
                        glideRequest.into(
                            StartIconTarget(
                                textInputLayout
                            ) as com.bumptech.glide.request.target.Target<android.graphics.drawable.Drawable>
                        )
                    }

                    // A new FieldTextWatcher is created on every change, so it keeps no state
                    // between keystrokes.
                    editText.doAfterTextChanged { text ->
                        FieldTextWatcher(2, subField, this).onTextChanged(text, 0, 0, 0)
                    }

                    contentView.addView(view)
                }

                "input_item" -> {
                    val inflater = LayoutInflater.from(itemView.context)

                    val inputItemBinding = ModalInputItemBinding.inflate(inflater, contentView)

                    Glide.with(itemView).load(subField.content?.icon).into(inputItemBinding.icon)
                    inputItemBinding.label.text = subField.content?.label

                    inputItemBinding.subject.text = subField.content?.subject

                    inputItemBinding.subject.visibility = subField.content?.subject?.let {
                        View.VISIBLE
                    } ?: View.GONE

                    (inputItemBinding.toggleButton as SwitchCompat).trackTintList = tintList

                    (inputItemBinding.toggleButton as SwitchCompat).thumbTintList = grayColorList

                    // equals with ignoreCase false accepts only exactly "text". A null inputType
                    // fails both this test and the select test, so it falls through to the switch
                    // branch.
                    val isTextField = subField.content?.inputType.equals("text", false)

                    (inputItemBinding.textContainer.layoutParams as LinearLayout.LayoutParams).weight = 1.3F

                    // The code field is shown and cleared on every bind; nothing is written to
                    // dataToSend here until the user types.
                    if (isTextField) {
                        inputItemBinding.codeContainer.visibility = View.VISIBLE
                        inputItemBinding.toggleButton.visibility = View.GONE
                        inputItemBinding.amountContainer.visibility = View.GONE
                        (inputItemBinding.codeContainer as TextInputLayout).hint = subField.content?.inputPlaceholder
                        (inputItemBinding.codeContainer as TextInputLayout).editText?.setText("")
                    } else if (subField.content?.inputType.equals("select", false)) {
                        (inputItemBinding.textContainer.layoutParams as LinearLayout.LayoutParams).weight = 1.0F
                        inputItemBinding.codeContainer.visibility = View.GONE
                        inputItemBinding.toggleButton.visibility = View.GONE
                        inputItemBinding.amountContainer.visibility = View.VISIBLE

                        // Only labels go into the dropdown; each label is mapped back to its
                        // option's value further down.
                        val options =
                            subField.content?.inputOptions?.map {
                                it.label
                            } ?: kotlin.collections.emptyList()

                        val adapter = ArrayAdapter(itemView.context,
                            android.R.layout.simple_dropdown_item_1line, options)

                        (inputItemBinding.amount as AutoCompleteTextView).setAdapter(adapter)

                        // Example: with options (label "5", value "5%") and (label "10", value
                        // "10%") and inputOptionDefault "10%", "10" is shown. If no value matches,
                        // the adapter's first label, "5", is shown.
                        val text =
                            subField.content?.inputOptions?.firstOrNull {
                                it.value == subField.content?.inputOptionDefault
                            }?.label ?: adapter.getItem(ZERO)

                        (inputItemBinding.amount as AutoCompleteTextView).setText(text, false)

                        // The shown label is mapped back to its option, so the stored entry is the
                        // option value, not the label. If labels repeat, the first matching option
                        // wins.
                        if (subField.name != null) {
                            val selectedOption = subField.content?.inputOptions?.firstOrNull {
                                it.label == text.toString()
                            }
                            dataToSend[subField.name] = selectedOption?.value.toString()
                        }
                    } else {
                        (inputItemBinding.toggleButton as SwitchCompat).isChecked = subField.content?.inputDefault == true
                        // Stores "true" or "false"; a null inputDefault leaves the switch
                        // unchecked and stores "false".
                        if (subField.name != null) dataToSend[subField.name] = (inputItemBinding.toggleButton as SwitchCompat).isChecked.toString()
                        inputItemBinding.codeContainer.visibility = View.GONE
                        inputItemBinding.toggleButton.visibility = View.VISIBLE
                        inputItemBinding.amountContainer.visibility = View.GONE
                    }

                    // The subheader block is shown only when subheader is non-null; its icon and
                    // text are assigned either way.
                    inputItemBinding.subHeaderContainer.visibility = subField.content?.subheader?.let {
                        View.VISIBLE
                    } ?: View.GONE
                    Glide.with(itemView).load(subField.content?.subheader?.icon).into(inputItemBinding.subIcon)
                    inputItemBinding.subText.text = subField.content?.subheader?.text

                    // Both watchers are always attached, even though only one of code and amount
                    // is visible for a given inputType. They are attached after the initial
                    // setText calls above, so those calls do not trigger them.
                    inputItemBinding.code.doAfterTextChanged { text ->
                        FieldTextWatcher(0, subField, this).onTextChanged(text, 0, 0, 0)
                    }

                    (inputItemBinding.amount as AutoCompleteTextView).doAfterTextChanged { text ->
                        FieldTextWatcher(1, subField, this).onTextChanged(text, 0, 0, 0)
                    }

                    // The row binding is passed along so the listener can reach this row's views;
                    // 5 marks the switch call site.
                    inputItemBinding.toggleButton.setOnClickListener {
                        ActionClickListener(subField, this, inputItemBinding, 5).onClick(it)
                    }

                    // As with text_item, this replaces any earlier click listener on the element's
                    // root frame.
                    binding.asFrameLayout().setOnClickListener {
                        FieldClickListener(1, subField, this).onClick(it)
                    }


                    contentView.addView(inputItemBinding.root)
                }

                "button" -> {

                    val inflater = LayoutInflater.from(itemView.context)

                    val modalButton2Binding = ItemBinding.inflateButton(inflater, contentView)

                    // getDimension returns pixels as a float and toInt truncates; for example,
                    // 48dp at density 2.625 gives 126 px.
                    val height = binding.asFrameLayout().context.resources.getDimension(R.dimen.padding_48dp).toInt()


                    (modalButton2Binding.badge as ConstraintLayout).layoutParams.height = height

                    val m = binding.asFrameLayout().context.resources.getDimension(R.dimen.padding_16dp).toInt()

                    (modalButton2Binding.getFrame().layoutParams as ViewGroup.MarginLayoutParams).marginStart = m

                    (modalButton2Binding.getFrame().layoutParams as ViewGroup.MarginLayoutParams).marginEnd = m

                    (modalButton2Binding.icon as ImageView).visibility = View.GONE

                    modalButton2Binding.tagline.text = subField.label

                    // Falls back to white text on the primary-tinted background; an unparseable
                    // textColor throws out of bind.
                    modalButton2Binding.tagline.setTextColor(Color.parseColor(subField.content?.textColor ?: "#ffffff"))

                    modalButton2Binding.root.setBackgroundResource(R.drawable.button_item_background_primary)

                    modalButton2Binding.root.backgroundTintList = ColorStateList.valueOf(Color.parseColor(AppGlobals.primaryColor))

                    // A tap on the frame creates a FieldActionLambda for this sub-item and
                    // dispatches it.
                    Analytics.setOnSafeClickListener(modalButton2Binding.getFrame()) { FieldActionLambda(subField, this).dispatch() }

                    contentView.addView(modalButton2Binding.getFrame())
                }

                "text_button" -> {
                    val inflater = LayoutInflater.from(itemView.context)

                    val modalTextButtonBinding = ModalItemBinding.inflateModalTextButton(inflater, contentView)

                    Glide.with(itemView).load(subField.content?.icon).into((modalTextButtonBinding.primaryView as ImageView))

                    // Only an explicit true tints the icon; null or false leaves its own colors.
                    if (subField.content?.iconTint != null && subField.content?.iconTint == true) {
                        (modalTextButtonBinding.primaryView as ImageView).setColorFilter(Color.parseColor(AppGlobals.primaryColor))
                    }

                    (modalTextButtonBinding.rootView as TextView).text = subField.content?.label

                    (modalTextButtonBinding.labelView as TextView).visibility = if (!subField.content?.subject.isNullOrEmpty()) View.VISIBLE else View.GONE
                    (modalTextButtonBinding.labelView as TextView).text = subField.content?.subject

                    // The same group layout both receives taps and is added to the list.
                    Analytics.setOnSafeClickListener(modalTextButtonBinding.getGroupLayout()) {
                        FieldActionLambda(this, subField).dispatch()
                    }

                    contentView.addView(modalTextButtonBinding.getGroupLayout())
                }

                "text_option" -> {
                    val inflater = LayoutInflater.from(itemView.context)

                    val modalTextOptionBinding = ModalItemBinding.inflateModalTextOption(inflater, contentView)

                    Glide.with(itemView).load(subField.content?.icon).into((modalTextOptionBinding.finePrintView as ImageView))

                    (modalTextOptionBinding.primaryView as TextView).apply {
                                text = subField.content?.label
                    }

                    (modalTextOptionBinding.containerView as TextView).apply {
                        text = subField.content?.subject
                        setTextColor(Color.parseColor(AppGlobals.primaryColor))
                    }

                    // The same checked/unchecked pair as tintList, built again here as the radio
                    // button's tint.
                    val states = arrayOf(
                        intArrayOf(android.R.attr.state_checked),
                        intArrayOf(-android.R.attr.state_checked)
                    )

                    val colors = intArrayOf(
                        Color.parseColor(AppGlobals.primaryColor),
                        itemView.resources.getColor(R.color.RT_GENERAL_TEXT)
                    )

                    val colorStateList = ColorStateList(states, colors)

                    (modalTextOptionBinding.subjectView as RadioButton).apply {
                        // Set before the listener is attached; the resulting state is also stored
                        // below as "true" or "false" under the sub-item's name.
                        isChecked = subField.content?.inputDefault == true
                        buttonTintList = colorStateList
                    }

                    binding.asFrameLayout().setOnClickListener { FieldClickListener(2, subField, this).onClick(it) }

                    if (subField.name != null) dataToSend.put(subField.name, (modalTextOptionBinding.subjectView as RadioButton).isChecked.toString())

                    (modalTextOptionBinding.subjectView as RadioButton).setOnClickListener {
                        // 4 marks the radio call site; the row binding is passed so the listener
                        // can reach its views.
                        ActionClickListener(subField, this, modalTextOptionBinding, 4).onClick(it)
                    }

                    contentView.addView(modalTextOptionBinding.getConstraintRoot())
                }

                "option_box" -> {
                    val inflater = LayoutInflater.from(itemView.context)

                    val itemCollectionBinding = CollectionItemBinding.inflate(inflater, contentView)

                    val context = itemCollectionBinding.root.context

                    val optionBoxLayoutManager = OptionBoxLayoutManager(context)

                    // A zero change duration makes item-change animations finish at once, so an
                    // updated option redraws without a cross-fade.
                    itemCollectionBinding.recyclerView.itemAnimator?.changeDuration = ZERO.toLong()

                    itemCollectionBinding.recyclerView.layoutManager = optionBoxLayoutManager

                    // The nested adapter gets the same map instance as every other row of this
                    // element. A null content leaves the list with no adapter, so it shows
                    // nothing.
                    itemCollectionBinding.recyclerView.adapter = subField.content?.let {
                        ContentAdapter(
                            it,
                            getDataToSend()
                        )
                    }

                    contentView.addView(itemCollectionBinding.root)

                }

                "text_total" -> {
                    // 8dp in pixels, used as the start, top and bottom padding of each line; end
                    // padding stays zero.
                    val m = itemView.resources.getDimension(R.dimen.padding_8dp).toInt()

                    val inflater = LayoutInflater.from(itemView.context)

                    // A nested container collects all label/value lines, and it is added to the
                    // list as one block.
                    val modalContainerBinding = ModalContainerBinding.inflate(inflater, contentView)

                    // Null or empty items leave the block empty, but the block is still added.
                    subField.content?.items?.forEach { item ->
                        val inflater = LayoutInflater.from(itemView.context)

                        val modalListBinding = ListItemBinding2.inflate(inflater, modalContainerBinding.asFrameLayout())

                        (modalListBinding.primary as TextView).apply {
                            text = item.text
                        }

                        (modalListBinding.tertiary as TextView).apply {
                            text = item.value
                        }

                        modalListBinding.getLinearView().setPadding(m, m, ZERO, m)

                        (modalListBinding.primary as TextView).setPadding(ZERO, ZERO, ZERO, ZERO)
                        (modalListBinding.tertiary as TextView).setPadding(ZERO, ZERO, ZERO, ZERO)

                        // Both text views use item.color when present, otherwise the primary
                        // color; an unparseable color throws.
                        if (item.color != null) {
                            (modalListBinding.primary as TextView).setTextColor(Color.parseColor(item.color))
                        } else {
                            (modalListBinding.primary as TextView).setTextColor(Color.parseColor(AppGlobals.primaryColor))
                        }

                        (modalListBinding.tertiary as TextView).setTextColor(Color.parseColor(item.color ?: AppGlobals.primaryColor))

                        // Only the exact style "total" gets 16 bold text; the textSize property
                        // reads the value as sp.
                        if (item.style != null && item.style == "total") {
                            (modalListBinding.primary as TextView).apply {
                                textSize = 16.0f
                                typeface = Typeface.DEFAULT_BOLD
                            }
                            (modalListBinding.tertiary as TextView).apply {
                                textSize = 16.0f
                                typeface = Typeface.DEFAULT_BOLD
                            }
                        }

                        (modalContainerBinding.contentView as LinearLayout).addView(modalListBinding.getLinearView())

                    }

                    contentView.addView(modalContainerBinding.asFrameLayout())
                }
            }
            if (!subField.border?.bottom.isNullOrEmpty()) {
                subField.border?.bottom?.let { addDividerLine(it) }
            }
        }
    }

    /**
     * Appends a full-width line, 1dp tall as converted by CompatHelpers.dpToPx, to the end of
     * contentView, so its position follows the call order in bind. color must be a string
     * Color.parseColor accepts, such as "#RRGGBB"; otherwise it throws.
     */
    fun addDividerLine(color: String) {
        val view = View(itemView.context)
        view.setBackgroundColor(Color.parseColor(color))
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            CompatHelpers.dpToPx(1, itemView.context
            ).toInt()
        )
        view.layoutParams = layoutParams

        (binding.contentView as LinearLayout).addView(view)
    }

    /**
     * Returns the live map shared with the element, not a snapshot; throws if bind has not run
     * yet.
     */
    fun getDataToSend(): HashMap<String, String> {
        return dataToSend
    }

    /**
     * Builds a request with the fixed keys action, platform and source plus one entry keyed by
     * subField.id. The id entry is written after action and platform and before source, so an id
     * of "action" replaces the action, while an id of "source" is overwritten. enqueue returns at
     * once and hands the outcome to IgnoringCallback.
     */
    fun saveState(subField: Content, text: String) {
        val api = SurveyActions.getRtService()
        val request = HashMap<String, String>()
        request["action"] = "save_state"
        request["platform"] = "Android"
        request[subField.id] = text
        // A null sourceId is sent as the string "null".
        request["source"] = sourceId.toString()
        api.saveActionMap(request).enqueue(IgnoringCallback() as retrofit2.Callback<com.torlarel.app.model.BaseResponse>)
    }
}

// The bindings behind this holder under the names its rows use: the item's FrameLayout root, the
// button row of ItemBinding.inflateButton (its @id/buttonContainer in root, the default button's
// @id/label in toggleButton) and the label/value row of ListItemBinding2.inflate (@id/item, @id/value).
private fun ModalContainerBinding.asFrameLayout() = getFrameRoot()
/**
 * The button branch sets the row height through this alias of the ItemBinding root.
 */
private val ItemBinding.badge get() = root
private fun ItemBinding.getFrame() = getFrameRoot()
/**
 * The cast throws ClassCastException if toggleButton is not a TextView.
 */
private val ItemBinding.tagline get() = toggleButton as TextView
private val ListItemBinding2.primary get() = item
private val ListItemBinding2.tertiary get() = value
/**
 * The text_total branch uses this view for each line's padding and adds it to the nested
 * container.
 */
private fun ListItemBinding2.getLinearView() = getLinearRoot()
