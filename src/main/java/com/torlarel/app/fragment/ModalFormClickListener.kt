/*
 * Handles the modal form's buttons: action 0 validates the form, collects its values and submits
 * them, while any other action dismisses through the presenter and goes back. Submission walks
 * fragment.viewFieldMap, stops at the first required field that fails, and writes the values into
 * the fragment's own optionBoxStates map. It then shows a loader and hands the URL and the loader
 * to modalAction in the fragment's lifecycle scope.
 */
package com.torlarel.app.fragment

import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.ui.AppDialogs
import kotlinx.coroutines.launch
import java.util.regex.Pattern

class ModalFormClickListener(
    private val fragment: ModalFragment,
    private val action: Int,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val activity = fragment.requireActivity()
                activity.currentFocus?.let { util.KeyboardUtils.hideKeyboard(activity, it) }
                // params is the fragment's own map, not a copy, so values written here stay there
                // after this click.
                val params = fragment.optionBoxStates
                for ((key, value) in fragment.viewFieldMap) {
                    if (key is EditText) {
                        // Only fields marked required are checked; the others are collected as
                        // typed, even when empty.
                        if (value.validation != null && value.validation!!.required!!) {
                            val validated: Boolean
                            // A regex rule uses matches(), so the whole text must match; for
                            // example pattern \d{4} accepts "1234" but rejects "12345".
                            if (value.validation!!.type.equals("regex", true) &&
                                value.validation!!.value != null
                            ) {
                                val pattern = Pattern.compile(value.validation!!.value!!)
                                val matcher = pattern.matcher(key.text.toString())
                                validated = matcher.matches()
                            } else {
                                // Without a usable regex, a required field only has to be
                                // non-empty, so a single space passes.
                                validated = key.text.toString().isNotEmpty()
                            }
                            // The error goes on the grandparent, which must be a TextInputLayout.
                            // Returning here sends nothing, and later fields are not collected in
                            // this pass.
                            if (!validated) {
                                (key.parent.parent as TextInputLayout).error =
                                    value.validation!!.requiredAlert
                                return
                            }
                        }
                        if (key is TextInputEditText) {
                            if (value.name != null) {
                                params[value.name!!] = key.text.toString()
                            }
                        } else if (key is MaterialAutoCompleteTextView) {
                            // A dropdown stores the id of the option whose label equals the shown
                            // text. If no label matches, the id is null and the value stored is
                            // the text "null".
                            val dropDown = value.dropDown?.find { 
                                it.label == key.text.toString() }?.id
                            if (value.name != null) {
                                params[value.name!!] = dropDown.toString()
                            }
                        }
                    }
                    // Switches are stored as "true" or "false".
                    if (key is SwitchCompat) {
                        if (value.name != null) {
                            params[value.name!!] = key.isChecked.toString()
                        }
                    }
                    if (value.type == "map_list_object" && key is RadioGroup) {
                        // -1 means no button is checked, so nothing is stored for that group.
                        if (key.checkedRadioButtonId != -1 && value.name != null) {
                            params[value.name!!] = key.checkedRadioButtonId.toString()
                        }
                    }
                }
                val progressDialog =
                    AppDialogs.showLoaderDialog(fragment.activity)
                // Put after the field loop, so the modal's own id replaces any field also named
                // "id".
                fragment.modalData?.id?.let { params["id"] = it }
                // Keeps the first 32 characters of the 33-character literal, which drops its
                // trailing slash.
                val url = "https://api.app.store.example/v2/".subSequence(0, 32)
                // Launched in the fragment's lifecycle scope, so the request is cancelled if the
                // fragment is destroyed.
                fragment.lifecycleScope.launch {
                    fragment.modalAction(url.toString(), progressDialog)
                }
            }

            else -> {
                // The presenter is told about the dismissal before the back press removes the
                // screen.
                fragment.presenter.onDismiss()
                fragment.requireActivity().onBackPressed()
            }
        }
    }
}
