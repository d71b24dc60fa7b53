/*
 * Reacts to a driving or walking choice in a radio group by requesting a route and resizing the
 * buttons, for one of three screens picked by drivingWalkingListener. The three Any? constructor
 * values are cast per mode. Mode 0 expects a ListItemBinding, a ModalFragment and a list of
 * ListItem, and mode 1 a StoreDetailFragment2, a Transition and a StoreData. Any other value
 * expects a ListItemBinding, a RecoveryEmailFragment and a list of ListItem. A mismatch throws
 * ClassCastException on the first check change. Every mode animates the change and finally sets
 * the checked button to 64 dp and the rest to 48 dp.
 */
package com.torlarel.app.fragment

import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.binding.ListItemBinding
import app.core3.MapRouteHelper
import app.data2.SurveyActions
import com.good2go.app.R
import com.google.android.gms.maps.model.LatLng
import com.torlarel.app.activity.ApiResponseCallback
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem
import com.torlarel.app.dialog.ListItem
import com.torlarel.app.login.v3.RecoveryEmailFragment
import com.torlarel.app.model.StoreData

/**
 * Holds no state beyond the four constructor values, so one instance can handle repeated check
 * changes.
 */
class MapRadioCheckListener(
    val listItemView: Any?,
    val component: Any?,
    val destinationList: Any?,
    val drivingWalkingListener: Int
) : RadioGroup.OnCheckedChangeListener {

    @Suppress("UNCHECKED_CAST")
    override fun onCheckedChanged(radioGroup: RadioGroup, buttonId: Int) {
        when (drivingWalkingListener) {
            0 -> {
                val itemModalMapListBinding = listItemView as ListItemBinding
                val fragment = component as ModalFragment
                val itemList = destinationList as List<ListItem>
                TransitionManager.beginDelayedTransition(
                    itemModalMapListBinding.containerLayout as RadioGroup,
                    androidx.transition.AutoTransition(),
                )
                // The selected list item comes from the checked id of mediaView, a separate radio
                // group, not from buttonId. When no ListItem has that id, no directions are
                // requested, but the buttons are still resized.
                val choice = (itemModalMapListBinding.mediaView as RadioGroup).checkedRadioButtonId
                itemList.find { it.id == choice }?.let { data ->
                    val routeFlag = if (buttonId == R.id.drive) "driving" else "walking"
                    // The route runs from the position reported by the fragment's dataHelper to
                    // the selected item's coordinates.
                    val origin = LatLng(
                        fragment.dataHelper.getLatitude(),
                        fragment.dataHelper.getLongitude()
                    )
                    val destination = LatLng(
                        data.latitude.toDouble(),
                        data.longitude.toDouble()
                    )
                    // Evaluated for its getter only
                    fragment.cacheHelper
                    // The request is queued asynchronously. ApiResponseCallback receives the route
                    // mode, the binding and the fragment, and this mode passes 1 where the last
                    // mode passes 3.
                    SurveyActions.getRtService().getDirections(
                        MapRouteHelper.buildDirectionsUrl(fragment.requireContext(), routeFlag, origin, destination)
                    ).enqueue(
                        ApiResponseCallback(routeFlag, itemModalMapListBinding, fragment, 1) as retrofit2.Callback<com.torlarel.app.map.model.Directions>
                    )
                }
                // The height changes come after beginDelayedTransition, so changes within that
                // scene root animate. Each button gets a new layout params height and a
                // requestLayout call to apply it.
                for (i in 0 until radioGroup.childCount) {
                    val rb = radioGroup.getChildAt(i) as RadioButton
                    val lp = rb.layoutParams
                    lp.height =
                        HorizontalSliderItem.dpToPx(fragment.requireContext(), if (rb.id == buttonId) 64 else 48)
                    rb.requestLayout()
                }
            }
            1 -> {
                val detailComp = listItemView as StoreDetailFragment2
                val destinationPicker = component as Transition
                val storeInfo = destinationList as StoreData

                TransitionManager.beginDelayedTransition(
                    detailComp.binding.pagerHolder as RadioGroup,
                    destinationPicker
                )
                val routeType = if (buttonId == R.id.drive) "driving" else "walking"
                // Mode 1 hands the route request to the fragment's requestDirections with the
                // store and route mode. It uses the caller-supplied Transition instead of an
                // AutoTransition.
                detailComp.requestDirections(storeInfo, routeType)

                for (i in 0 until radioGroup.childCount) {
                    val rb = radioGroup.getChildAt(i) as RadioButton
                    val lp = rb.layoutParams
                    lp.height =
                        HorizontalSliderItem.dpToPx(detailComp.requireContext(), if (rb.id == buttonId) 64 else 48)
                    rb.requestLayout()
                }
            }
            else -> {
                val itemModalMapListBinding = listItemView as ListItemBinding
                val fragment = component as RecoveryEmailFragment
                val itemList = destinationList as List<ListItem>
                TransitionManager.beginDelayedTransition(
                    itemModalMapListBinding.containerLayout as RadioGroup,
                    androidx.transition.AutoTransition(),
                )
                val choice = (itemModalMapListBinding.mediaView as RadioGroup).checkedRadioButtonId
                itemList.find { it.id == choice }?.let { data ->
                    val routeFlag = if (buttonId == R.id.drive) "driving" else "walking"
                    // This mode reads the origin from the fragment's locationTracker rather than a
                    // dataHelper.
                    val origin = LatLng(
                        fragment.locationTracker.getLatitude(),
                        fragment.locationTracker.getLongitude()
                    )
                    val destination = LatLng(
                        data.latitude.toDouble(),
                        data.longitude.toDouble()
                    )
                    // Evaluated for its getter only
                    fragment.rtService
                    SurveyActions.getRtService().getDirections(
                        MapRouteHelper.buildDirectionsUrl(fragment.requireContext(), routeFlag, origin, destination)
                    ).enqueue(
                        ApiResponseCallback(routeFlag, itemModalMapListBinding, fragment, 3) as retrofit2.Callback<com.torlarel.app.map.model.Directions>
                    )
                }
                for (i in 0 until radioGroup.childCount) {
                    val rb = radioGroup.getChildAt(i) as RadioButton
                    val lp = rb.layoutParams
                    lp.height =
                        HorizontalSliderItem.dpToPx(fragment.requireContext(), if (rb.id == buttonId) 64 else 48)
                    rb.requestLayout()
                }
            }
        }
    }
}
