/*
 * After a half-second delay, slides the scroll-up label according to whether the detail text can
 * still scroll down. It moves the label 64 dp down when the text cannot scroll and 16 dp up when
 * it can.
 */
package com.torlarel.app.fragment

import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.binding.ScreenBinding
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem
import kotlinx.coroutines.delay

internal suspend fun StoreDetailFragment.runScrollIndicator() {
        delay(500)
        val scrollView = (binding.sideView as ScreenBinding).detailText as NestedScrollView
        val scrollUp = binding.scrollView as TextView
        // translationY is set absolutely, not added, so repeated runs settle at one of the two
        // offsets instead of drifting.
        if (!scrollView.canScrollVertically(1)) {
            val margin = HorizontalSliderItem.dpToPx(requireContext(), 64)
            scrollUp.animate().translationY(margin.toFloat()).setDuration(300).start()
        } else {
            val margin = -HorizontalSliderItem.dpToPx(requireContext(), 16)
            scrollUp.animate().translationY(margin.toFloat()).setDuration(300).start()
        }
    }
