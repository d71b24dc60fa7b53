/*
 * Shows a full-screen age check that cannot be cancelled. It fills day, month and year dropdowns
 * and labels the screen from the stored age-gate config. On submit it validates the fields and
 * compares the entered birth date with a cutoff of today minus the configured minimum age. All
 * view wiring happens in onCreateView through a ScreenBinding built from required views, and the
 * prompt config is read once there and captured by the submit listener. Passing the check shows
 * the hint view and dismisses the dialog, while failing any step shows a toast and leaves the
 * dialog open.
 */
package com.torlarel.app.fragment

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.api.ApiClient
import app.binding.ScreenBinding
import kotlinx.coroutines.flow.first
import app.core3.CoroutineBuilders
import app.network.DataStoreManager
import app.ui.AppGlobals
import com.good2go.app.R
import java.util.Calendar
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext

class AgeGateDialog : HiltBaseFragment2() {

    @Inject
    lateinit var rtService: ApiClient

    /**
     * Source of the stored app version whose ageGate block supplies the screen texts and the
     * minimum age.
     */
    @Inject
    lateinit var dataStoreManager: DataStoreManager

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // DialogFragment styles must be set before the dialog is created, so this call cannot move
        // to onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialog)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.dialog_age_gate, viewGroup, false)
        // Throws with the resource name when the layout lacks a required view, so a layout edit
        // fails as soon as the dialog opens rather than later.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        val binding = ScreenBinding(
            view as ConstraintLayout,
            view.findViewById<TextView>(R.id.body) ?: missingView(R.id.body),
            view.findViewById<Button>(R.id.btn_submit) ?: missingView(R.id.btn_submit),
            view.findViewById<CardView>(R.id.cardView4) ?: missingView(R.id.cardView4),
            view.findViewById<AutoCompleteTextView>(R.id.day) ?: missingView(R.id.day),
            view.findViewById<Button>(R.id.dismiss) ?: missingView(R.id.dismiss),
            view.findViewById<TextView>(R.id.header) ?: missingView(R.id.header),
            view.findViewById<ImageView>(R.id.header_img) ?: missingView(R.id.header_img),
            view.findViewById<LinearLayout>(R.id.layout_dob) ?: missingView(R.id.layout_dob),
            view.findViewById<LinearLayout>(R.id.linearLayout) ?: missingView(R.id.linearLayout),
            view.findViewById<AutoCompleteTextView>(R.id.month) ?: missingView(R.id.month),
            view.findViewById<ProgressBar>(R.id.progressBar) ?: missingView(R.id.progressBar),
            view.findViewById<FrameLayout>(R.id.progressContainer) ?: missingView(R.id.progressContainer),
            view.findViewById<RelativeLayout>(R.id.rl_login_root) ?: missingView(R.id.rl_login_root),
            view.findViewById<AutoCompleteTextView>(R.id.year) ?: missingView(R.id.year)
        )
        // Back presses and outside touches cannot close the dialog, so only the dismiss view or a
        // passing submit can.
        isCancelable = false
        // Read once here, and the submit listener reuses this value, so config changes made while
        // the dialog is open do not apply to it. It is null when no version or no ageGate is
        // stored.
        val promptText = CoroutineBuilders.runInBackground(EmptyCoroutineContext) {
            dataStoreManager.appVersion.first()
        }?.ageGate
        val pageId = requireArguments().getString("PAGE_ID")
        binding.subtitle.setText(promptText?.promptHeader)
        binding.title.setText(promptText?.promptBody)
        // The button background must be a GradientDrawable or this cast throws, and parseColor
        // also throws on a malformed color string.
        binding.primaryButton.background.let { (it as GradientDrawable).setColor(Color.parseColor(AppGlobals.primaryColor)) }
        (binding.primaryButton as Button).setText(promptText?.prompSubmit)

        val dayAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item
        ).also {
            it.filter.filter("")
        }
        dayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Day choices are not tied to the month, so a day beyond the month's length is rolled
        // forward by the lenient Calendar used on submit, for example month 2 with day 31 lands in
        // March.
        for (i in 1..31) {
            dayAdapter.add("$i")
        }
        dayAdapter.notifyDataSetChanged()
        (binding.inputField as AutoCompleteTextView).setAdapter(dayAdapter)
        (binding.inputField as AutoCompleteTextView).setOnClickListener {
            (binding.inputField as AutoCompleteTextView).showDropDown()
        }

        val monthAdapter =
            ArrayAdapter<String>(requireContext(), android.R.layout.simple_spinner_item)
                .also { it.filter.filter("") }
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        for (i in 1..12) {
            monthAdapter.add("$i")
        }
        monthAdapter.notifyDataSetChanged()
        (binding.detailText as AutoCompleteTextView).setAdapter(monthAdapter)
        (binding.detailText as AutoCompleteTextView).setOnClickListener {
            (binding.detailText as AutoCompleteTextView).showDropDown()
        }

        val yearAdapter = ArrayAdapter<String>(
            requireContext(),
            android.R.layout.simple_spinner_item
        )
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        for (i in 2010 downTo 1940) {
            yearAdapter.add("$i")
        }
        yearAdapter.notifyDataSetChanged()
        (binding.footerContainer as AutoCompleteTextView).setAdapter(yearAdapter)
        (binding.footerContainer as AutoCompleteTextView).setOnClickListener {
            (binding.footerContainer as AutoCompleteTextView).showDropDown()
        }

        // Closes the dialog without any age check.
        binding.inputLayout.setOnClickListener {
            dismiss()
        }

        (binding.input as ImageView).setColorFilter(Color.parseColor(AppGlobals.primaryColor))


        binding.primaryButton.setOnClickListener {
            val day = (binding.inputField as AutoCompleteTextView).text.toString()
            val month = (binding.detailText as AutoCompleteTextView).text.toString()
            val year = (binding.footerContainer as AutoCompleteTextView).text.toString()
            // The combined message appears only when all three fields are empty. Otherwise the
            // first empty field, checked in month, day, year order, is the one reported.
            if (month.isEmpty() && day.isEmpty() && year.isEmpty()) {
                Toast.makeText(
                    this.requireContext(),
                    "Please enter Month, Day and Year",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                if (month.isEmpty()) {
                    Toast.makeText(this.requireContext(), "Please enter Month", Toast.LENGTH_SHORT)
                        .show()
                } else if (day.isEmpty()) {
                    Toast.makeText(this.requireContext(), "Please enter Day", Toast.LENGTH_SHORT)
                        .show()
                } else if (year.isEmpty()) {
                    Toast.makeText(this.requireContext(), "Please enter Year", Toast.LENGTH_SHORT)
                        .show()
                } else {
                    // Without an ageGate config the limit is 0, so only a birth date later than
                    // now is rejected.
                    val minimumAge = promptText?.minimumAgeLimit ?: 0
                    val latestBirthDate = Calendar.getInstance().apply { add(Calendar.YEAR, -minimumAge) }
                    // Cloning keeps the current time of day, so a birth date exactly minimumAge
                    // years back equals the cutoff and passes. Calendar months are zero-based, so
                    // "3" becomes 2, and non-numeric text falls back to year 0, month 1 or day 1.
                    // For example, with minimumAge 18, a date one day after today's date 18 years
                    // back is after the cutoff and is rejected.
                    val birthDate = (latestBirthDate.clone() as Calendar).apply {
                        set(year.toIntOrNull() ?: 0, (month.toIntOrNull() ?: 1) - 1, day.toIntOrNull() ?: 1)
                    }
                    if (birthDate.after(latestBirthDate)) {
                        Toast.makeText(this.requireContext(), "You must be at least $minimumAge yrs old to proceed.", Toast.LENGTH_SHORT).show()
                    } else {
                        binding.hint.visibility = View.VISIBLE
                        dismiss()
                    }
                }
            }
        }

        return binding.root
    }

    companion object {
        // Read by callers only to load this class before using it.
        const val COMPANION = 0
        const val DEFAULT_VALUE = 0
    }
}
