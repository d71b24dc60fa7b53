/*
 * Routes clicks from many screens through one listener. The action number picks the type that
 * target is cast to and what runs, so each action and target must match or the cast throws
 * ClassCastException. The actions cover store directions, comment submission, game dialogs,
 * leaderboard scrolling, navigation, the OTP check, recovery email submission, the location
 * permission, resetting store filters, dialog confirm, clearing a barcode error and, for any other
 * number, leaving the video preview.
 */
package com.torlarel.app.fragment

import android.Manifest
import android.view.View
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.good2go.app.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import app.binding.BarcodeScanningBinding
import app.game.GameExplainerDialog
import app.game.GameFragment
import app.game.LeaderBoardFragment
import com.torlarel.app.login.v2.IntroRegisterFragment
import com.torlarel.app.login.v3.OtpVerificationFragment
import com.torlarel.app.login.v3.RecoveryEmailFragment
import app.storemap.StoreMapFragment
import app.ui.AppDialogs
import app.ui.DialogCallback
import video.VideoPreviewFragment
import kotlinx.coroutines.launch
import java.util.LinkedHashMap
import java.util.regex.Pattern
import util.KeyboardUtils.hideKeyboard

internal class MultiActionClickListener(
    private val action: Int,
    private val target: Any?
) : View.OnClickListener {

    override fun onClick(v: View) {

        when(action) {

            0 -> {
                val fragment = target as StoreDetailFragment
                // Passes the store's coordinates, parsed to Double, to the store alert dialog.
                AppDialogs.showStoreAlert(
                    fragment.storeData.latitude.toDouble(),
                    fragment.storeData.longitude.toDouble(), fragment.activity
                )
            }

            1 -> {
                val fragment = target as CommentSubmitFragment
                // Only an empty comment is refused; whitespace-only text is submitted.
                if ((fragment.binding.primaryView as EditText).text.toString().isEmpty()) {
                    Toast.makeText(
                        fragment.activity,
                        "Please insert comment",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The keyboard is hidden before submitComment is launched in the fragment's
                    // lifecycle scope.
                    hideKeyboard(fragment.requireContext(), fragment.binding.primaryView as View)
                    fragment.lifecycleScope.launch { fragment.submitComment() }
                }
            }

            2 -> {
                val fragment = target as GameExplainerDialog
                fragment.dismiss()

            }

            3 -> {
                val fragment = target as GameFragment
                val explainerDialog = GameExplainerDialog()
                // A new explainer dialog is created on every click and shown in the game
                // fragment's child fragment manager.
                explainerDialog.show(fragment.childFragmentManager, explainerDialog.tag)
            }

            4 -> {
                val fragment = target as LeaderBoardFragment
                // Scrolls to the top only when the leaderboard has items; toggleButton must be a
                // RecyclerView.
                if (fragment.leaderboardAdapter.items.size > 0) {
                    (fragment.binding.toggleButton as RecyclerView).scrollToPosition(0)
                }
            }

            5 -> {
                val fragment = target as IntroRegisterFragment
                val navController = fragment.requireView().findNavController()
                navController.navigate(ActionOnlyNavDirections(R.id.action_introRegisterFragment_to_loginSignUpMainFragment))
            }

            6 -> {
                val fragment = target as OtpVerificationFragment
                val dialog = AppDialogs.showLoaderDialog(fragment.activity)
                // The loader is passed to the check. The view lifecycle scope cancels the check
                // when the fragment's view is destroyed.
                fragment.viewLifecycleOwner.lifecycleScope.launch { checkAuthenticationCoroutine(fragment, dialog) }
            }

            7 -> {
                val fragment = target as RecoveryEmailFragment
                val params: HashMap<String, String> = HashMap()
                // Uses the same validation rules as the modal form, but builds a new map for each
                // click and reads only TextInputEditText fields and checked map_list_object radio
                // groups.
                for ((key, value) in fragment.fieldViewMap) {
                    if (key is TextInputEditText) {
                        if (value.validation != null && value.validation!!.required!!) {
                            val validated: Boolean
                            if (value.validation!!.type.equals("regex", true) &&
                                value.validation!!.value != null
                            ) {
                                val pattern = Pattern.compile(value.validation!!.value!!)
                                val matcher = pattern.matcher(key.text.toString())
                                validated = matcher.matches()
                            } else {
                                validated = key.text.toString().isNotEmpty()
                            }
                            // Stops at the first failing required field, so submitRecoveryEmail is
                            // not called.
                            if (!validated) {
                                (key.parent.parent as TextInputLayout).error =
                                    value.validation!!.requiredAlert
                                return
                            }
                        }
                        if (value.name != null) {
                            params[value.name!!] = key.text.toString()
                        }
                    }
                    if (value.type == "map_list_object" && key is RadioGroup) {
                        if (key.checkedRadioButtonId != -1 && value.name != null) {
                            params[value.name!!] = key.checkedRadioButtonId.toString()
                        }
                    }
                }
                fragment.viewLifecycleOwner.lifecycleScope.launch { fragment.submitRecoveryEmail(params) }
            }

            8 -> {
                val fragment = target as ActivityResultLauncher<String>
                // The launcher requests the fine location permission; its result callback is
                // wherever the launcher was registered.
                fragment.launch(Manifest.permission.ACCESS_FINE_LOCATION)
            }

            9 -> {
                val fragment = target as StoreMapFragment
                val model = fragment.storeViewModel
                // All filter state is reset before applyFilters(null), so no stale selection
                // survives.
                model.storeCache.clear()
                // The selected store is replaced with a new empty LinkedHashMap rather than set to
                // null.
                model._selectedStore.value = LinkedHashMap<Any?, Any?>()
                model.appliedFilters.value = null
                model.applyFilters(null)
            }

            10 -> {
                // A null target makes this click do nothing.
                val fragment = target as DialogCallback?
                fragment?.onConfirm()
            }

            11  -> {
                val fragment = target as BarcodeScanningBinding
                val layout = fragment.actionView as TextInputLayout
                // Setting error to null removes the message shown on the barcode input layout.
                layout.error = null
            }

            else -> {
                val fragment = target as VideoPreviewFragment
                // Goes back through the activity's back dispatcher; if the fragment has no
                // activity, nothing happens.
                fragment.activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }
    }
}
