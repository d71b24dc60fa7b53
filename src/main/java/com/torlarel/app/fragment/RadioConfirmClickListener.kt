/*
 * Click handler for a radio-choice report dialog, shared by two fragments and switched by mode: 0
 * treats the host as RedeemFragment, any other value as RewardFragment. Both branches do the same
 * work: if no radio button is checked they show a toast, otherwise they block further taps on the
 * submit button, read the checked button's label and send it through reportDiscount along with a
 * store id, the item's id and the device coordinates. The request is enqueued with a
 * branch-specific callback that is handed every dialog view it may need to update.
 */
package com.torlarel.app.fragment

import android.app.Dialog
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.base.HiltFragmentBase
import app.data2.SurveyActions
import app.ui.AppGlobals
import com.torlarel.app.model.AppVersion

class RadioConfirmClickListener(
    private val radioGroup: RadioGroup,
    hostFragment: HiltFragmentBase,
    private val submitButton: Button,
    private val rootView: View,
    private val secondaryButton: Button,
    private val statusText: TextView,
    private val appConfig: AppVersion.AppConfig,
    private val scrollView: ScrollView,
    private val titleText: TextView,
    private val container: LinearLayout,
    private val dialog: Dialog,
    private val mode: Int,
) : View.OnClickListener {

    /**
     * Kept as a plain Fragment so each branch can cast it to the fragment type its mode expects.
     */
    private val host: Fragment = hostFragment

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val redeemFragment = host as RedeemFragment
                val checkedId = radioGroup.checkedRadioButtonId
                // RadioGroup reports -1 when no button is checked, so nothing is sent in that
                // case.
                if (checkedId == -1) {
                    Toast.makeText(redeemFragment.context?.applicationContext, "Field cannot be empty", Toast.LENGTH_SHORT).show()
                } else {
                    // Turned off before the request is built so a second tap cannot enqueue a
                    // duplicate report while this one is pending.
                    submitButton.isClickable = false
                    // The checked id is looked up under rootView, and the cast needs that view to
                    // be a RadioButton.
                    val selectedRadioButton = rootView.findViewById<View>(checkedId) as RadioButton
                    val selectedValue = selectedRadioButton.text.toString()
                    
                    // With no discount data an empty id is sent.
                    val discountId = redeemFragment.discountData?.id ?: ""
                    var storeId = 0
                    val discountData = redeemFragment.discountData
                    val store = AppGlobals.store
                    // Store id stays 0 unless both the discount data and the global store exist;
                    // for example, a store with id 12 but no discount data still sends 0.
                    if (discountData != null && store != null) {
                        storeId = store.id
                    }
                    
                    // throws if the service has not been initialized
                    redeemFragment.appService
                    // The repository returns coordinates that are narrowed to Float here because
                    // reportDiscount takes them in that form.
                    val lat = redeemFragment.dataRepository.getLatitude().toFloat()
                    val lon = redeemFragment.dataRepository.getLongitude().toFloat()
                    
                    // The selected label is the second argument; the first and third are sent
                    // blank.
                    val call = SurveyActions.getRtService().reportDiscount("", selectedValue, "", storeId, discountId, lat, lon)
                    call.enqueue(
                        SupportTicketCallback(
                            redeemFragment,
                            secondaryButton,
                            statusText,
                            appConfig,
                            scrollView,
                            titleText,
                            rootView,
                            submitButton,
                            container,
                            dialog
                        )
                    )
                }
            }
            else -> {
                // Any mode other than 0 lands here, so the host must be a RewardFragment.
                val supportTicketFragment = host as RewardFragment
                val checkedId = radioGroup.checkedRadioButtonId
                if (checkedId == -1) {
                    Toast.makeText(supportTicketFragment.context?.applicationContext, "Field cannot be empty", Toast.LENGTH_SHORT).show()
                } else {
                    submitButton.isClickable = false
                    val selectedRadioButton = rootView.findViewById<View>(checkedId) as RadioButton
                    val selectedValue = selectedRadioButton.text.toString()
                    
                    // Unlike the other branch, the id is read without a null fallback.
                    val redeemDataId = supportTicketFragment.redeemData.id
                    var storeId = 0
                    val store = AppGlobals.store
                    // Here only the store's presence decides the id; the item data is not checked.
                    if (store != null) {
                        storeId = store.id
                    }
                    
                    // throws if the service has not been initialized
                    supportTicketFragment.configRepository
                    val lat = supportTicketFragment.cacheManager.getLatitude().toFloat()
                    val lon = supportTicketFragment.cacheManager.getLongitude().toFloat()
                    
                    val call = SurveyActions.getRtService().reportDiscount("", selectedValue, "", storeId, redeemDataId, lat, lon)
                    call.enqueue(
                        SupportTicketCallback2(
                            supportTicketFragment,
                            secondaryButton,
                            statusText,
                            appConfig,
                            scrollView,
                            titleText,
                            rootView,
                            submitButton,
                            container,
                            dialog
                        )
                    )
                }
            }
        }
    }
}
