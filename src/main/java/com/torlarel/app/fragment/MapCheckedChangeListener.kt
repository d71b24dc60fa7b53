/*
 * Redraws the store markers on a Google map whenever the checked radio button changes, and sets
 * the height of each button in the binding's radio group. Each list item gets one marker, and the
 * item whose id equals the checked button id gets the highlight icon. The action value only
 * decides how the fragment is cast, ModalFragment for 0 and RecoveryEmailFragment otherwise, and
 * the fragment is used only for the context in the dp conversion.
 */
package com.torlarel.app.fragment

import android.widget.RadioButton
import android.widget.RadioGroup
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem
import com.torlarel.app.dialog.ListItem
import com.torlarel.app.login.v3.RecoveryEmailFragment
import app.binding.ListItemBinding

/**
 * action and fragment must agree: action 0 with anything but a ModalFragment, or any other action
 * with anything but a RecoveryEmailFragment, throws ClassCastException on the first check change.
 */
class MapCheckedChangeListener(
    private val googleMap: GoogleMap,
    private val itemList: List<ListItem>,
    private val markerIcon: BitmapDescriptor,
    private val storeLocationIcon: BitmapDescriptor,
    private val itemModalMapListBinding: ListItemBinding,
    private val fragment: Any,
    private val action: Int
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (action) {
            0 -> {
                val fragment = this.fragment as ModalFragment
                // Clearing first removes the previous markers, so each change leaves exactly one
                // marker per item instead of piling up copies.
                googleMap.clear()
                itemList.forEach {
                    // For example, with items of id 3 and 7 and button 7 checked, item 7 gets
                    // markerIcon and item 3 gets storeLocationIcon.
                    googleMap.addMarker(
                        MarkerOptions().icon(
                            if (checkedId == it.id)
                                markerIcon else storeLocationIcon
                        ).position(LatLng(it.latitude.toDouble(), it.longitude.toDouble()))
                    )
                }

                // mediaView must really be a RadioGroup whose children are all RadioButtons, or
                // these casts throw.
                val radioGroup = itemModalMapListBinding.mediaView as RadioGroup
                for (i in 0 until radioGroup.childCount) {
                    val item = radioGroup.getChildAt(i) as RadioButton
                    // Every button is set to 48dp, the checked one included, so the selection is
                    // not shown by size here.
                    item.layoutParams.height = HorizontalSliderItem.dpToPx(
                        fragment.context,
                        48
                    )
                    // Changing layoutParams alone does not re-measure the view, so requestLayout
                    // is needed for the new height to appear.
                    item.requestLayout()
                }
            }


            else -> {
                // Same redraw and resize as action 0, with the context taken from a
                // RecoveryEmailFragment.
                val fragment = this.fragment as RecoveryEmailFragment
                googleMap.clear()
                itemList.forEach {
                    googleMap.addMarker(
                        MarkerOptions().icon(
                            if (checkedId == it.id)
                                markerIcon else storeLocationIcon
                        ).position(LatLng(it.latitude.toDouble(), it.longitude.toDouble()))
                    )
                }

                val radioGroup = itemModalMapListBinding.mediaView as RadioGroup
                for (i in 0 until radioGroup.childCount) {
                    val item = radioGroup.getChildAt(i) as RadioButton
                    item.layoutParams.height = HorizontalSliderItem.dpToPx(
                        fragment.context,
                        48
                    )
                    item.requestLayout()
                }
            }
        }
    }
}
