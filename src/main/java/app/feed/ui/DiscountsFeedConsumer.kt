/*
 * Applies a loaded discounts feed response to a DiscountFeedFragment. The response's layout flags
 * are first copied into fragment state: tab selection, back-button removal, refresh flag, title
 * and the loyalty flag held in isAppUpdateChecked. Those flags, together with screenType and
 * isHomePage, then decide which views the app bar holds. Finally the settings style the extended
 * floating button, set its bottom margin and set the page background. The outcome for the back
 * button is also written into the shared backButtonRemoved holder, so whoever holds the same Ref
 * can read it after invoke returns.
 */
package app.feed.ui

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isVisible
import app.ui.AppGlobals
import app.ui.AppPreferences
import app.ui.ButtonVariant
import app.ui.NavButtonStyle
import app.ui.NavButtonStyleLookup
import app.ui.clicks.ClickDispatcher
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.good2go.app.R
import com.google.android.material.appbar.AppBarLayout
import com.torlarel.app.activity.ButtonIconTarget
import com.torlarel.app.model.DiscountsFeedResponse
import kotlin.jvm.internal.Ref
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import app.binding.ListItemBinding2
import app.binding.MultiLayoutBinding
import com.bumptech.glide.request.target.Target
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton

/**
 * Applies a loaded discounts feed to the fragment's app bar, floating button and background.
 */
class DiscountsFeedConsumer(
        val fragment: DiscountFeedFragment,
        val backButtonRemoved : Ref.BooleanRef
) : Function1<DiscountsFeedResponse, Unit> {

    /**
     * Runs once per delivered response and can run again on later responses, so every view move
     * below tolerates views already placed by an earlier call.
     */
    override fun invoke(response: DiscountsFeedResponse) {
        // The binding's views under the names this consumer uses.
        val appBar = fragment.binding.toolbarLayout as AppBarLayout
        val bottomContainer = fragment.binding.ivPic
        val fab = fragment.binding.buttonView as ExtendedFloatingActionButton
        // The location header is taken from two nested bindings; the casts throw
        // ClassCastException if the holder binding has another type.
        val locationHeader = ((fragment.binding.holder as ListItemBinding2).value as MultiLayoutBinding).headerView

        // Check address_bar in layout to determine tab selection
        fragment.isTabSelected = response.layout?.address_bar == true

        fragment.animatedCollapsibleToolbar.isVisible = true

        // The back button is removed when the layout asks for it, or on the home page when the
        // stored force_loyalty_login preference is true.
        backButtonRemoved.element = response.layout?.removeBackButton == true ||
                (AppPreferences.prefs.getBoolean(
                    "force_loyalty_login",
                    false
                ) && fragment.isHomePage)

        // Unlike backButtonRemoved, this flag follows only the layout's removeBackButton value and
        // ignores the preference.
        fragment.isRefreshing =
            response.layout?.removeBackButton == true

        // The back-press callback is only touched while the fragment is attached.
        if (fragment.isAdded) {
            fragment.backPressedCallback.isEnabled = fragment.isRefreshing
        }

        // A null or empty headerText leaves the current title unchanged.
        response.layout?.headerText?.let { text ->
            if (text.isNotEmpty()) {
                fragment.feature?.title = text
            }
        }

        fragment.isAppUpdateChecked = response.layout?.loyalty == true

        val buttonVariant = ButtonVariant.PRIMARY
        val buttonVariant2 = ButtonVariant.SECONDARY

        // Move the stats item and toolbar into the collapsible toolbar
        if (fragment. screenType == buttonVariant && fragment.isHomePage && fragment.isAppUpdateChecked) {
            // Use the feed app bar height
            val lp = appBar.layoutParams as CoordinatorLayout.LayoutParams
            lp.height = fragment.resources.getDimension(R.dimen.feed_app_bar_height).toInt()
            appBar.layoutParams = lp

            // Only add once
            val toolbarLayout = appBar
            // indexOfChild returns -1 when the collapsible toolbar is not yet in the app bar, so a
            // repeated response skips re-adding it.
            if (toolbarLayout.indexOfChild(fragment.animatedCollapsibleToolbar) == -1) {
                // If children aren't inside the collapsible toolbar yet, move them
                if (fragment.animatedCollapsibleToolbar.childCount == 0)
                {   // Detach children from current parents if any
                    (fragment.rtToolbar.parent as ViewGroup?)?.removeView(fragment.rtToolbar)
                    (fragment.rewardStatsItem.parent as ViewGroup?)?.removeView(fragment.rewardStatsItem)
                    (locationHeader.parent as ViewGroup?)
                        ?.removeView(locationHeader)
                    // Each view was detached from its old parent just above, because addView
                    // throws IllegalStateException for a view that already has a parent.
                    fragment.animatedCollapsibleToolbar.addView(fragment.rtToolbar)
                    fragment.animatedCollapsibleToolbar.addView(fragment.rewardStatsItem)
                    fragment.animatedCollapsibleToolbar.addView(locationHeader)
                }

                // Add the collapsible toolbar to the app bar
                appBar.addView(fragment.animatedCollapsibleToolbar)
            }

        } else {
            // Both containers are emptied first so views placed by an earlier response have no
            // parent before one of them is added again.
            fragment.animatedCollapsibleToolbar.removeAllViews()
            appBar.removeAllViews()
            // Cases handled: PRIMARY home without loyalty, PRIMARY non-home with or without
            // loyalty, and SECONDARY with or without loyalty. Any other screenType leaves the app
            // bar empty.
            if (fragment. screenType == buttonVariant && fragment.isHomePage &&  !fragment.isAppUpdateChecked) {
                appBar.addView(fragment.rtToolbar)
            } else if (fragment. screenType == buttonVariant && !fragment.isHomePage &&  fragment.isAppUpdateChecked) {
                // Top padding for the header content
                fragment.rewardStatsItem.setPadding(
                    0,
                    fragment.resources.getDimension(R.dimen.padding_52dp).toInt(), 0, fragment.resources.getDimension(R.dimen.padding_16dp).toInt(),
                )
               appBar.addView(fragment.rewardStatsItem)
            } else if (fragment. screenType == buttonVariant && !fragment.isHomePage && !fragment.isAppUpdateChecked) {
               appBar.addView(fragment.rtToolbar)
           }
           else if (fragment.screenType == buttonVariant2 && fragment.isAppUpdateChecked) {
               // In the SECONDARY loyalty case, the reward stats item is wrapped in the bottom
               // container, and both are detached from their old parents first.
               val currentParent = bottomContainer.parent
               (currentParent as ViewGroup?)?.removeView(bottomContainer)

               val parent2 = fragment.rewardStatsItem.parent
               (parent2 as ViewGroup?)?.removeView(fragment.rewardStatsItem)

               bottomContainer.isVisible=true

               bottomContainer.addView(fragment.rewardStatsItem)

               appBar.addView(bottomContainer)
           }

            else if (fragment.screenType == buttonVariant2 && !fragment.isAppUpdateChecked) {

               appBar.addView(fragment.rtToolbar)
           }
            // Clear the scroll flags of the first app bar child and apply them to the toolbar
            val toolbarChild = appBar.getChildAt(0)
            // The app bar has no child when no branch above matched, so this step is skipped.
            if (toolbarChild != null) {
                val childLp = toolbarChild.layoutParams as AppBarLayout.LayoutParams
                // Clearing scroll flags keeps the child fixed while the content scrolls. The
                // toolbar then receives the same layout params object.
                childLp.scrollFlags = 0
                fragment.rtToolbar.layoutParams = childLp
            }
            // Reset app bar height
            val lp = appBar.layoutParams as CoordinatorLayout.LayoutParams
            // Resetting to WRAP_CONTENT undoes the fixed feed height set in the collapsible
            // branch.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            appBar.layoutParams = lp
        }


        val floatingButton = response.settings?.floatingButton
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        fab.visibility = if (floatingButton?.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE

        // A null or empty backgroundColor falls back to AppGlobals.primaryColor; Color.parseColor throws
        // IllegalArgumentException on an unparseable string.
        fab.backgroundTintList = ColorStateList.valueOf(
            Color.parseColor(
                floatingButton?.backgroundColor?.takeIf { it.isNotEmpty() } ?: AppGlobals.primaryColor
            )
        )
        // Text and icon colors change only when a textColor is supplied; otherwise the colors from
        // an earlier call stay.
        if (!floatingButton?.textColor.isNullOrEmpty()) {
            fab.setTextColor(Color.parseColor(floatingButton?.textColor))
            fab.iconTint = ColorStateList.valueOf(Color.parseColor(floatingButton?.textColor))
        }

        // Leave the button as an invisible blank space when the text is empty
        fab.text = floatingButton?.text.takeIf { !it.isNullOrEmpty() } ?: " "


        // Load icon if available
        Glide.with(fragment).load(floatingButton?.icon).into(ButtonIconTarget(fragment, floatingButton) as Target<Drawable>)

        // Floating button click listener
        fab.setOnClickListener(ClickDispatcher(fragment, 9, floatingButton))

        // Apply appropriate bottom margin for the floating button based on style and screen type
        val bottomBarType =  fragment.appVersion?.featuresData?.bottomBarConfig?.bottomBar ?: ""
        val layoutParams = fab.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = when {
            // getDimension returns pixels as a float, and the extra 10 is in pixels before
            // truncation. For example, 150.5 plus 10 gives 160.5, and toInt makes that 160.
            NavButtonStyleLookup.fromType(bottomBarType) == NavButtonStyle.ROUNDED_FLOATING &&  fragment.screenType == buttonVariant ->
               fragment.resources.getDimension(R.dimen.bottom_bar_height_large) + 10
            // Every other combination, including a non-PRIMARY screen, falls through to the 40dp
            // margin.
            NavButtonStyleLookup.fromType(bottomBarType) == NavButtonStyle.DEFAULT  &&  fragment.screenType == buttonVariant ->
                fragment.resources.getDimension(R.dimen.padding_16dp)
            else -> fragment.resources.getDimension(R.dimen.padding_40dp)
        }.toInt()

        // The background color is applied only when non-empty; otherwise the refresh layout keeps
        // its current color.
        response.settings?.takeIf {
            (it.background?.color?.isNotEmpty() == true) }
            ?.let {
              fragment.binding.refreshLayout.setBackgroundColor(Color.parseColor(response.settings.background?.color))
            }

        // Load background image if available
        val screenWidth = response.settings?.background?.widthRatio?.let { ratio ->
            (ratio * fragment.resources.displayMetrics.widthPixels).toInt()
        } ?: -1

        // With a widthRatio of 0.5 on a 1080-pixel-wide screen, screenWidth is 540 and the bitmap
        // is requested at 540 by 540. Without a ratio, screenWidth stays -1.
        Glide.with(fragment)
            .asBitmap()
            .load(response.settings?.background?.image)
            .apply(
                RequestOptions()
                    .override(screenWidth, screenWidth)
            )
            .into(BackgroundTarget(fragment, 1) as Target<Bitmap>)
    }
}
