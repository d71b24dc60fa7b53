/*
 * Collects a phone number and asks the server to send an SMS code to it. onCreateView binds the
 * views. onViewCreated attaches click, editor-action and US formatting listeners and tints the
 * continue button with the app's primary color. startLoading makes the request. A success response
 * moves to OTP verification, and any other result moves to registration; both carry the number as
 * typed, formatting included.
 */
package com.torlarel.app.login.v3

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.ApiSuccessResponse
import app.base.HiltFragmentBase
import app.binding.ListItemBinding2
import com.good2go.app.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.login.listeners.LoginEditorActionListener
import app.login2.PhoneLoginClickHandler
import app.core3.NavHelper
import app.ui.AppDialogs
import app.ui.AppGlobals
import androidx.viewbinding.ViewBindings as ViewFinder

class PhoneLoginFragment : HiltFragmentBase(25) {

    @Inject
    lateinit var rtService: ApiClient
    lateinit var binding: ListItemBinding2


    /**
     * Read from the field at every access, so the request and each navigation argument use
     * whatever text is present at that moment.
     */
    private val phone get() = (binding.itemIcon as TextInputEditText).text.toString()


    fun startLoading() {
        // The loader opens before the coroutine starts and is dismissed only after navigating.
        val loadingDialog = AppDialogs.showLoaderDialog(requireContext())

        // Tied to the view lifecycle, so the coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The request carries only the number; resend keeps its default of false.
            val results = app.data2.SurveyActions.getRtService().sendSmsVerification(com.torlarel.app.login.v3.models.OTPModel(phone))

            // Any non-success result falls to the registration branch; for example, a failed
            // request sends the user to register with the entered number.
            if (results is ApiSuccessResponse<*>) {
                NavHelper.findNavController(requireView())
                    .navigate(
                        PhoneLoginFragmentDirections.actionLoginToOtpVerification()
                            .apply {
                                setPhone(phone)
                            }
                    )
            } else {
                NavHelper.findNavController(requireView())
                    .navigate(
                        PhoneLoginFragmentDirections.actionLoginToRegister()
                            .apply {
                                setPhone(phone)
                            }
                    )

            }

            loadingDialog.dismiss()

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(
            R.layout.fragment_phone_login,
            container,
            false
        )

        // Each required child view is looked up in turn; the id of the first missing one is reported.
        var id = R.id.btn_continue
        val button = ViewFinder.findChildViewById(view, id) as Button?
        if (button != null) {
            id = R.id.etPhone
            val phoneInput = ViewFinder.findChildViewById(view, id) as TextInputEditText?
            if (phoneInput != null) {
                id = R.id.linearLayout
                val frame = ViewFinder.findChildViewById(view, id) as FrameLayout?
                if (frame != null) {
                    id = R.id.phoneContainer
                    val phoneContainer = ViewFinder.findChildViewById(view, id) as TextInputLayout?
                    if (phoneContainer != null) {
                        val layout = view as ConstraintLayout
                        // The binding holds the root, button, phone field, frame and container in
                        // that order.
                        binding = ListItemBinding2(layout, button, phoneInput, frame, phoneContainer, 0)

                        return layout
                    }
                }
            }
        }

        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * PhoneNumberFormattingTextWatcher inserts formatting characters as the user types, so the
     * phone getter returns the formatted text; the button background must be a GradientDrawable
     * for the cast and tint to work.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding.itemIcon as TextInputEditText).setOnClickListener(PhoneLoginClickHandler(this, 0))
        (binding.itemIcon as TextInputEditText).addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
        (binding.itemIcon as TextInputEditText).setOnEditorActionListener(LoginEditorActionListener(1, this))
        ((binding.item as Button).background as GradientDrawable).setColor(Color.parseColor(AppGlobals.primaryColor))

        (binding.item as Button).setOnClickListener(PhoneLoginClickHandler(this, 1))
    }

}
