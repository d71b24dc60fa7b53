/*
 * Collects a phone number to start SMS login, with a background video. onCreateView builds a
 * PhoneLoginV4Binding, throwing with the name of the first required child it cannot find.
 * onViewCreated focuses the number field with the keyboard open, colors the gradient and continue
 * button from AppGlobals.primaryColor, formats input as a US number, and routes clicks on the
 * field, continue, cancel and terms views to PhoneLoginClickListener with indices 0 to 3. sendOtp
 * hands a loader dialog to requestPhoneOtp, showPhoneError toggles the error state, and back
 * presses go through navigateToHome, which replaces the activity with NavigationBaseActivity.
 * onDestroyView clears the entry and releases the player when one was set.
 */
package com.torlarel.app.login.v4

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.api.ApiClient
import app.base.HiltFragmentBase
import app.binding.PhoneLoginV4Binding
import com.good2go.app.R
import com.google.android.exoplayer2.ui.PlayerView
import com.torlarel.app.activity.NavigationBaseActivity
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.ExoPlayer as w_2
import app.login.listeners.LoginEditorActionListener
import app.login.otp.loadLoginConfig
import app.login.otp.PhoneLoginClickListener
import app.login.otp.requestPhoneOtp
import app.network.DataStoreManager
import text.InputTextWatcher
import app.ui.AppDialogs
import app.ui.AppGlobals
import util.KeyboardUtils

/**
 * binding is set only in onCreateView and read by every later method, so none of them may run
 * before it; player is lateinit and checked before use in onDestroyView.
 */
class PhoneLoginV4Fragment : HiltFragmentBase(28){

    lateinit var binding: PhoneLoginV4Binding
    lateinit var deepLinkRouter: DataStoreManager

    companion object {
        const val defaultValue = 0
    }
    lateinit var player: w_2
    lateinit var viewModel: ApiClient

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_phone_login_v4, container, false)
        // Every required child is looked up; the first missing one is reported by its id
        var missingId = R.id.backgroundImage
        val backgroundImage = ViewBindings.findChildViewById<ImageView>(view, R.id.backgroundImage)
        if (backgroundImage != null) {
            missingId = R.id.body
            val body = ViewBindings.findChildViewById<TextView>(view, R.id.body)
            if (body != null) {
                missingId = R.id.btn_continue
                val btnContinue = ViewBindings.findChildViewById<Button>(view, R.id.btn_continue)
                if (btnContinue != null) {
                    missingId = R.id.cancel
                    val cancel = ViewBindings.findChildViewById<Button>(view, R.id.cancel)
                    if (cancel != null) {
                        missingId = R.id.errorImg
                        val errorImg = ViewBindings.findChildViewById<ImageView>(view, R.id.errorImg)
                        if (errorImg != null) {
                            missingId = R.id.etPhone
                            val etPhone = ViewBindings.findChildViewById<EditText>(view, R.id.etPhone)
                            if (etPhone != null) {
                                missingId = R.id.gradient
                                val gradient = ViewBindings.findChildViewById<ImageView>(view, R.id.gradient)
                                if (gradient != null) {
                                    missingId = R.id.icon
                                    val icon = ViewBindings.findChildViewById<ImageView>(view, R.id.icon)
                                    if (icon != null) {
                                        missingId = R.id.infoContainer
                                        // infoContainer, linearLayout and phoneContainer must
                                        // exist but are only checked, not passed to the binding,
                                        // which takes the other twelve children.
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.infoContainer) != null) {
                                            missingId = R.id.linearLayout
                                            if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.linearLayout) != null) {
                                                missingId = R.id.mediaContainer
                                                val mediaContainer = ViewBindings.findChildViewById<FrameLayout>(
                                                    view,
                                                    R.id.mediaContainer
                                                )
                                                if (mediaContainer != null) {
                                                    missingId = R.id.phoneContainer
                                                    if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.phoneContainer) != null) {
                                                        missingId = R.id.title
                                                        val title = ViewBindings.findChildViewById<TextView>(view, R.id.title)
                                                        if (title != null) {
                                                            missingId = R.id.tos
                                                            val tos = ViewBindings.findChildViewById<TextView>(view, R.id.tos)
                                                            if (tos != null) {
                                                                missingId = R.id.videoView
                                                                val videoView = ViewBindings.findChildViewById<PlayerView>(
                                                                    view,
                                                                    R.id.videoView
                                                                )
                                                                if (videoView != null) {
                                                                    // Reached only when all fifteen lookups succeed; the
                                                                    // root must be a ConstraintLayout or the cast throws
                                                                    // ClassCastException.
                                                                    binding = PhoneLoginV4Binding(
                                                                        view as ConstraintLayout, backgroundImage,
                                                                        body, btnContinue, cancel, errorImg, etPhone,
                                                                        gradient, icon, mediaContainer, title, tos,
                                                                        videoView
                                                                    )
                                                                    return binding.root
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId is updated before each lookup, so it names the first child that came back
        // null.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView(){
        // binding still refers to the old views after super.onDestroyView, so the phone field can
        // still be emptied here.
        super.onDestroyView()

        //Clear Text Entry
        binding.etPhone.text?.clear()

        // The check avoids UninitializedPropertyAccessException when no player was ever assigned;
        // stop is called before release.
        if(::player.isInitialized){
            player.stop()
            player.release()
        }
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle?) {

        binding.etPhone.requestFocus()
        // The keyboard is requested right after focus, so the number can be typed without tapping
        // the field.
        KeyboardUtils.showKeyboard(requireContext(), binding.etPhone)

        val color = Color.parseColor(AppGlobals.primaryColor)
        // This coroutine runs in the fragment's lifecycleScope, not the view's as in sendOtp, so
        // it is cancelled only when the fragment itself is destroyed; it receives the already
        // parsed primary color.
        lifecycleScope.launch{
            loadLoginConfig(this@PhoneLoginV4Fragment, color)
        }

        binding.etPhone.setOnClickListener(PhoneLoginClickListener(this, 0))

        (binding.gradient.background as GradientDrawable).colors = intArrayOf(
            color, resources.getColor(R.color.black50)
        )

        // The formatter inserts US-style punctuation as digits are typed, for example 5551234567
        // becomes (555) 123-4567, and it is registered before InputTextWatcher, so the field's
        // text includes that punctuation.
        binding.etPhone.addTextChangedListener(PhoneNumberFormattingTextWatcher("US"))
        binding.etPhone.addTextChangedListener(InputTextWatcher(7, this))
        binding.etPhone.setOnEditorActionListener(LoginEditorActionListener(2, this))

        (binding.btnContinue.background as GradientDrawable).setColor(
            Color.parseColor(
                AppGlobals.primaryColor
            )
        )

        // Indices 1 and 2 go to continue and cancel, while 0 went to etPhone and 3 goes to tos, so
        // the index alone tells PhoneLoginClickListener which view fired.
        binding.btnContinue.setOnClickListener(PhoneLoginClickListener(this, 1))
        binding.cancel.setOnClickListener(PhoneLoginClickListener(this, 2))
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and added again on each onViewCreated; while enabled it consumes back presses
        // instead of letting the default back handling run.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@PhoneLoginV4Fragment.viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    AppGlobals.isEmailSent = false
                    AppGlobals.isLoginEmailIconClicked = true
                    navigateToHome()
                }
            })

        binding.tos.setOnClickListener(PhoneLoginClickListener(this, 3))
    }

    /**
     * Finishes the current activity first and then starts a new NavigationBaseActivity;
     * requireActivity still succeeds after finish, because finish does not detach the fragment at
     * once.
     */
    fun navigateToHome(){
        requireActivity().finish()
        val intent = Intent(requireActivity(), NavigationBaseActivity::class.java)
        intent.putExtra(
            "user_signed_up",
            false
        )
        intent.putExtra(
            "show_rewards_sign_up",
            true
        )
        startActivity(intent)
    }

    /**
     * The dialog is created here and passed to requestPhoneOtp, which runs in the view-lifecycle
     * scope and is cancelled if the view is destroyed before it finishes.
     */
    fun sendOtp() {
        val progressDialog = AppDialogs.showLoaderDialog(context)
        viewLifecycleOwner.lifecycleScope.launch { requestPhoneOtp(this@PhoneLoginV4Fragment, progressDialog) }
    }

    /**
     * True shows the error icon, swaps the hint to the invalid-number message and empties the
     * field so that hint appears. False hides the icon with INVISIBLE rather than GONE, so it
     * keeps its space in the layout, and leaves the typed text alone.
     */
    fun showPhoneError(showError: Boolean){
        binding.errorImg.visibility = if(showError) View.VISIBLE else View.INVISIBLE
        binding.etPhone.hint = getString(if(showError) R.string.enter_valid_number else R.string.mobile_number)
        if(showError) binding.etPhone.setText("")
    }
}
