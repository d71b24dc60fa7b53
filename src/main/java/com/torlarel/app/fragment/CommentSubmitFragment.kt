/*
 * Lets the user write a comment on a discount and post it with the store id, discount id and
 * current coordinates. onCreateView builds the binding that every other method reads, so it must
 * run first. The submit view hides the keyboard and launches submitComment in the lifecycle scope.
 * A success hands the returned comment data to the dispatcher and clears the text, and an error
 * shows an alert. The soft input mode is set to pan in onViewCreated but to resize in onResume,
 * which runs later, so resize is what applies while the screen is shown.
 */
package com.torlarel.app.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.api.ApiClient
import app.api.ApiErrorResponse
import app.api.ApiSuccessResponse
import app.base.HiltFragmentBase
import app.binding.ModalItemBinding
import app.data2.SurveyActions
import app.dispatch3.TaggedDispatcher
import app.location.LocationTracker
import tracking.ScreenTracker
import app.ui.AppDialogs
import app.ui.AppGlobals
import app.ui.ButtonState
import com.good2go.app.R
import com.torlarel.app.model.DiscountData
import javax.inject.Inject
import util.KeyboardUtils
import kotlinx.coroutines.launch

class CommentSubmitFragment : HiltFragmentBase(16) {

    lateinit var binding: ModalItemBinding

    @Inject
    lateinit var rtService: ApiClient

    @Inject
    lateinit var locationManager: LocationTracker

    /**
     * Set by the caller, and when it is null the request sends a null discount id.
     */
    @JvmField var discountData: DiscountData? = null
    @JvmField var screenTracker: ScreenTracker? = null
    /**
     * Receives the posted comment on success, and if it is unset the result is dropped while the
     * text is still cleared.
     */
    @JvmField var dispatcher: TaggedDispatcher? = null

    internal suspend fun submitComment() {
        // Cancelled right after the call returns and before either branch, so both outcomes close
        // it.
        val dialog = AppDialogs.showLoaderDialog(activity)
        // the injected client has to be set before the service is used
        val rtService = rtService.run { SurveyActions.getRtService() }
        // Coordinates are sent longitude first, then latitude, each narrowed to Float.
        val response = rtService.createDiscountComment(
            AppGlobals.store.id,
            discountData?.id,
            locationManager.getLongitude().toFloat(),
            locationManager.getLatitude().toFloat(),
            (binding.rootView as EditText).text.toString()
        )
        dialog.cancel()
        when (response) {
            is ApiSuccessResponse -> {
                dispatcher?.invoke(response.body.commentData)
                (binding.rootView as EditText).setText("")
            }

            is ApiErrorResponse -> {
                var errorMessage = "Failed to upload comment: ${response.message}"
                // A 409 response replaces the server message with a rate-limit notice.
                if (response.code == 409) {
                    errorMessage = "You have entered too many comments too quickly. Try again later."
                }
                AppDialogs.showErrorAlert(activity, errorMessage)
            }
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        binding.containerView.setBackgroundColor(Color.parseColor(AppGlobals.primaryColor))
        (binding.primaryView as View).setOnClickListener {
            KeyboardUtils.hideKeyboard(requireContext(), view)
            lifecycleScope.launch { submitComment() }
        }
        // Focus is requested after half a second, posted on the view's own message queue.
        binding.rootView.postDelayed({ binding.rootView.requestFocus() }, 500L)
        binding.subjectView.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_submit_comment, viewGroup, false)
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(inflate.resources.getResourceName(id)))
        binding = ModalItemBinding(
            inflate as ScrollView,
            inflate.findViewById<TextView>(R.id.btn_cancel) ?: missingView(R.id.btn_cancel),
            inflate.findViewById<TextView>(R.id.btn_submit) ?: missingView(R.id.btn_submit),
            inflate.findViewById<LinearLayout>(R.id.container) ?: missingView(R.id.container),
            inflate.findViewById<EditText>(R.id.etComment) ?: missingView(R.id.etComment),
            inflate.findViewById<ConstraintLayout>(R.id.rl_submit_top_holder) ?: missingView(R.id.rl_submit_top_holder)
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the toolbar to no button and an empty title when a tracker was set.
        screenTracker?.updateToolbar(ButtonState.None, "")
    }

    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
    }

}
