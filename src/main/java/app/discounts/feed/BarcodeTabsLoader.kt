/*
 * Fetches a barcode row's route data in a coroutine and turns it into a tabbed pager inside a
 * BarcodeViewHolder's binding. load() holds viewHolder.renderer only for the network call. On a
 * successful response it sizes the tab strip from the section count and wires a FeedAdapter and
 * TabLayoutMediator to the pager.
 */
package app.discounts.feed

import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import app.binding.LottieFormBinding
import app.binding.ModalTimerBinding
import com.google.android.material.tabs.TabLayoutMediator
import app.api.ApiSuccessResponse
import app.data2.SurveyActions
import app.feed.ui.FeedAdapter
import com.torlarel.app.model.DiscountsFeedResponse
import compat.CompatHelpers

class BarcodeTabsLoader(private val viewHolder: BarcodeViewHolder, private val item: DiscountsFeedResponse.FeedItem) {
    suspend fun load() {
        // Acquire is paired with the release in finally, so the renderer is freed whether the call
        // returns or throws; a thrown exception skips everything below.
        viewHolder.renderer.acquire()

        val response = try {
            SurveyActions.getRtService()
                .getBarcodeRoute(
                    item.element.dynamicRoute,
                    viewHolder.analytics.getLatitude(),
                    viewHolder.analytics.getLongitude()
                )
        } finally {
            viewHolder.renderer.release()
        }

        viewHolder.binding.linear.loadingFrame.visibility = GONE

        if (response is ApiSuccessResponse) {
            val data = response.body.data
            // tabCount is the number of section keys, or 0 when data or sections is null; e.g.
            // three keys show the tab strip at 48dp wide, two keys at 32dp, and one key hides it.
            val tabCount = data?.sections?.keySet()?.size ?: 0
            viewHolder.binding.tabLayout.visibility = if (tabCount > 1) VISIBLE else GONE
            viewHolder.binding.tabLayout.layoutParams.width =
                CompatHelpers.dpToPx(if (tabCount == 3) 48 else 32, viewHolder.binding.root.context).toInt()

            viewHolder.binding.viewPager2.adapter = data?.let { FeedAdapter(item.element, it, viewHolder.actions, viewHolder.imageLoader, tabCount) }
            if (data != null) TabLayoutMediator(viewHolder.binding.tabLayout, viewHolder.binding.viewPager2) {
                    _, _ ->
            }.attach()
            // The pager is made visible on any successful response, even when data is null and no
            // adapter was set.
            viewHolder.binding.viewPager2
                .apply {
                    visibility = VISIBLE
                }
        }
    }
}

// The barcode row's ModalTimerBinding (variant 4) holds the form in firstChild, the tab strip in
// secondChild and the pager in lastView; the form's frameRoot is the loading frame.
private val ModalTimerBinding.linear get() = firstChild as LottieFormBinding
private val LottieFormBinding.loadingFrame get() = frameRoot as View
private val ModalTimerBinding.tabLayout get() = secondChild as TabLayout
private val ModalTimerBinding.viewPager2 get() = lastView as ViewPager2
