/*
 * Sets the bottom margin of the place view from the bottom-bar style in the stored app version and
 * from the fragment's SCREEN_TYPE argument.
 */
package app.storemap

import android.view.ViewGroup
import app.ui.ButtonVariant
import app.ui.NavButtonStyle
import app.ui.NavButtonStyleLookup
import app.binding.PlaceBinding
import com.good2go.app.R
import kotlinx.coroutines.flow.firstOrNull

class BottomBarMarginUpdater(private val fragment: StoreMapFragment) {
    suspend fun update() {
        // A missing app version or bar config falls back to an empty type, which is then passed
        // through NavButtonStyleLookup.fromType.
        val type = fragment.dataStoreManager.appVersion.firstOrNull()?.featuresData?.bottomBarConfig?.bottomBar ?: ""

        val params = (fragment.binding.subtitle as PlaceBinding).root.layoutParams as ViewGroup.MarginLayoutParams
        // getDimension returns pixels, so the +10 is in pixels. For example, a large bar height of
        // 56px gives 66px. A DEFAULT style on a primary screen gets 16dp, and any other case,
        // including a missing SCREEN_TYPE, gets 40dp.
        val margin = if (NavButtonStyleLookup.fromType(type) == NavButtonStyle.ROUNDED_FLOATING
            && fragment.requireArguments().getString("SCREEN_TYPE") == ButtonVariant.PRIMARY.toString()) {
            fragment.resources.getDimension(R.dimen.bottom_bar_height_large) + 10
        } else if (NavButtonStyleLookup.fromType(type) == NavButtonStyle.DEFAULT
            && fragment.requireArguments().getString("SCREEN_TYPE") == ButtonVariant.PRIMARY.toString()) {
            fragment.resources.getDimension(R.dimen.padding_16dp)
        } else {
            fragment.resources.getDimension(R.dimen.padding_40dp)
        }
        // toInt truncates, so 66.75px becomes 66.
        params.bottomMargin = margin.toInt()
    }
}
