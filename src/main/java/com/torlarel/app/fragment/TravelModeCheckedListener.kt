/*
 * Reacts to a change of travel mode on the store detail screen by asking the fragment for a new
 * route and resizing the mode buttons. The transition starts before anything changes, so the
 * height changes animate, and the checked button grows to 64dp while the others shrink to 48dp.
 */
package com.torlarel.app.fragment

import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.good2go.app.R
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem

class TravelModeCheckedListener(
    private val fragment: StoreDetailFragment,
    private val transition: Transition
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // beginDelayedTransition must come before the layout changes below, or they are applied
        // without animation.
        TransitionManager.beginDelayedTransition(fragment.binding.containerLayout as ViewGroup, transition)
        fragment.requestRoute(
            fragment.storeData,
            if (checkedId == R.id.drive) "driving" else "walking"
        )

        for (i in 0 until group.childCount) {
            val item = group.getChildAt(i) as RadioButton
            // For example, with drive checked the drive button becomes 64dp and every other button
            // 48dp.
            item.layoutParams.height =
                HorizontalSliderItem.dpToPx(
                    fragment.context,
                    if (item.id == checkedId) 64 else 48
                )
            item.requestLayout()
        }
    }

}
