package app.ui.animation

import android.view.View
import android.widget.TextView
import app.binding.ListItemBinding
import app.binding.MainScreenBinding
import app.binding.ScreenBinding

/**
 * The views of a store screen that follow its bottom sheet, named by their part in the motion:
 * headerView the background behind the sheet, secondaryText the sheet itself (its detailText and
 * footerContainer), titleText the "scroll for more" hint and extraView the drive/walk selector.
 * The store detail screen (ListItemBinding, viewType 2) and the store directory (MainScreenBinding,
 * layoutKind 2) hold these views in differently named fields.
 */
class StoreSheetViews(
    val headerView: View,
    val secondaryText: ScreenBinding,
    val titleText: TextView,
    val extraView: View,
) {
    constructor(binding: ListItemBinding) : this(
        binding.headerView,
        binding.sideView as ScreenBinding,
        binding.scrollView as TextView,
        binding.extraView,
    )

    constructor(binding: MainScreenBinding) : this(
        binding.mainContainer,
        binding.bottomBar as ScreenBinding,
        binding.titleView,
        binding.pagerHolder as View,
    )
}
