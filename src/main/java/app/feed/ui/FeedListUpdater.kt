/*
 * Reacts to each new feed list by adjusting the collapsible app bar and then handing the list to
 * the fragment's adapter. The location header is attached and the bar enlarged only when the tab
 * is selected, the GPS provider is on and fine location is granted. Otherwise the header is
 * removed, and on a primary home screen after the update check the bar shrinks to its no-location
 * height.
 */
package app.feed.ui

import android.content.pm.PackageManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.good2go.app.R
import androidx.core.content.ContextCompat
import app.ui.ButtonVariant
import app.binding.ListItemBinding2
import app.binding.MultiLayoutBinding
import com.google.android.material.appbar.AppBarLayout
import com.torlarel.app.model.DiscountsFeedResponse

class FeedListUpdater(val fragment: DiscountFeedFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // This is an unchecked cast; a null list is passed on to submitList unchanged.
        val it = p1 as List<DiscountsFeedResponse.FeedItem>?
        val holder = this@FeedListUpdater.fragment
        // The binding's views under the names used below.
        val appBar = holder.binding.toolbarLayout as AppBarLayout
        val locationHeader = ((holder.binding.holder as ListItemBinding2).value as MultiLayoutBinding).headerView
        // Show the location header only when the tab is selected and GPS can be used
        run {
            if (holder.isTabSelected) {
                val permission = ContextCompat.checkSelfPermission(holder.requireContext(), "android.permission.ACCESS_FINE_LOCATION")
                val locationManager = holder.locationManager
                if (locationManager.locationManager.isProviderEnabled("gps") && permission == PackageManager.PERMISSION_GRANTED) {
                    // Adding a view that already has a parent throws, so the header is added only
                    // when it is detached.
                    if (locationHeader.parent == null) {
                        appBar.addView(locationHeader)
                    }
                    // The scene and height switch only when the bar sits at its exact no-location
                    // pixel height, so a bar that is already enlarged is left alone.
                    if (holder.binding.toolbarLayout.height == holder.resources.getDimension(R.dimen.feed_app_bar_height_no_location).toInt()) {
                        holder.animatedCollapsibleToolbar.loadLayoutDescription(R.xml.scene_header)
                        val layoutParams = holder.binding.toolbarLayout.layoutParams
                        val params = layoutParams as CoordinatorLayout.LayoutParams
                        params.height = holder.resources.getDimension(R.dimen.feed_app_bar_height).toInt()
                        holder.binding.toolbarLayout.layoutParams = params
                    }
                    return@run
                }
            }
            // Reached when the tab is unselected, GPS is off or the permission is missing.
            appBar.removeView(locationHeader)
            if (holder.screenType == ButtonVariant.PRIMARY && holder.isHomePage && holder.isAppUpdateChecked) {
                holder.animatedCollapsibleToolbar.loadLayoutDescription(R.xml.scene_header_no_location)
                val layoutParams = holder.binding.toolbarLayout.layoutParams
                val params = layoutParams as CoordinatorLayout.LayoutParams
                params.height = holder.resources.getDimension(R.dimen.feed_app_bar_height_no_location).toInt()
                holder.binding.toolbarLayout.layoutParams = params
            }
        }
        return holder.mAdapter.submitList(it)
    }
}
