/*
 * Reacts to bottom sheet state changes and drag offsets for five kinds of owner, chosen by kind.
 * Kinds 0 and 1 only close their dialog or fragment once the sheet is hidden, kind 2 forces its
 * sheet to collapsed on each state change, and none of the three responds to sliding. Kind 3 and
 * every other value drive the store detail views: state changes toggle title, footer and header
 * and clean up on hide, while onSlide maps the offset to alpha, translation, scale and corner
 * values.
 */
package app.ui.animation

import android.view.View
import app.bugreport2.ReportFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torlarel.app.activity.NavigationBaseActivity
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem
import com.torlarel.app.fragment.StoreDetailFragment
import com.torlarel.app.fragment.StoreDetailFragment2
import app.logging.LoggerHolder
import com.google.android.material.bottomsheet.BottomSheetDialog as SheetDialog

/**
 * Each callback casts target to the type chosen by kind, so a mismatched pair throws
 * ClassCastException on the first event.
 */
class FragmentSlideCallback(
    val kind: Int, // 0=SheetDialog, 1=BaseBottomSheet, 2=ReportFragment, 3=StoreDetailFragment, other=StoreDetailFragment2
    val target: Any,
) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (kind) {
            0 -> {
                val dialog = target as SheetDialog
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dialog.cancel()
                }
            }

            1 -> {
                val fragment = target as com.google.android.material.bottomsheet.BottomSheetDialogFragment
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    fragment.dismiss()
                }
            }

            2 -> {
                val fragment = target as ReportFragment
                fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            }

            3 -> {
                val fragment = target as StoreDetailFragment
                val rootView = StoreSheetViews(fragment.binding)
                // Title and footer show only while the sheet is not hidden and the detail text
                // still has content below its visible area.
                val isScrollable = rootView.secondaryText.detailText.canScrollVertically(SCROLL_DIRECTION_DOWN)
                rootView.titleText.visibility =
                    if (newState != BottomSheetBehavior.STATE_HIDDEN && isScrollable) View.VISIBLE else View.GONE
                rootView.secondaryText.footerContainer.visibility =
                    if (newState != BottomSheetBehavior.STATE_HIDDEN && isScrollable) View.VISIBLE else View.GONE
                // Hiding pops the back stack of the activity's fragment holder, which requires the
                // host to be a NavigationBaseActivity.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    (fragment.activity as NavigationBaseActivity).fragmentHolder.fragmentManager.popBackStack()
                }
            }

            else -> {
                val fragment = target as StoreDetailFragment2
                StoreSheetViews(fragment.binding).headerView.isClickable = newState != BottomSheetBehavior.STATE_HIDDEN
                val isCanscrollable = StoreSheetViews(fragment.binding).secondaryText.detailText.canScrollVertically(SCROLL_DIRECTION_DOWN)
                StoreSheetViews(fragment.binding).titleText.visibility = if (newState != BottomSheetBehavior.STATE_HIDDEN && isCanscrollable) View.VISIBLE else View.GONE
                StoreSheetViews(fragment.binding).secondaryText.footerContainer.visibility = if (newState != BottomSheetBehavior.STATE_HIDDEN && isCanscrollable) View.VISIBLE else View.GONE
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // Duration 0 snaps extraView back to its rest position at once, undoing the
                    // slide translation.
                    StoreSheetViews(fragment.binding).extraView.animate().translationY(0.0f).setDuration(0).start()
                    // With no maps controller nothing is cleared; otherwise route points and the
                    // drawn polyline are removed.
                    fragment.mapsController?.let {
                        it.points.clear()
                        it.polyline?.remove()
                    }
                }
            }
        }
    }

    /**
     * slideOffset runs from -1 when hidden through 0 at collapsed to 1 when expanded, so each
     * range check below handles one part of the drag.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        when (kind) {
            0, 1, 2 -> return

            3 -> {
                LoggerHolder.logger.debug(slideOffset.toString())
                val fragment = target as StoreDetailFragment
                val rootView = StoreSheetViews(fragment.binding)
                // Between collapsed and expanded, extraView rises by offset × 32dp, e.g. 0.5 gives
                // 16dp up.
                if (slideOffset > 0.0f && slideOffset <= 1.0f) {
                    rootView.extraView.animate()
                        .translationY(-slideOffset * HorizontalSliderItem.dpToPx(fragment.context, 32))
                        .setDuration(0)
                        .start()
                }
                // Above collapsed the header stays opaque; from hidden to collapsed, header and
                // title fade with 1 + offset and extraView moves by offset × -1.2 × header height,
                // e.g. offset -0.5 with a 100px header gives alpha 0.5 and 60px down.
                if (!(slideOffset >= -1.0f && slideOffset <= 0.0f)) {
                    rootView.headerView.alpha = 1.0f
                } else {
                    rootView.headerView.alpha = 1 + slideOffset
                    val scale = 1.2
                    rootView.extraView.animate()
                        .translationY((slideOffset * (-scale * rootView.headerView.height)).toFloat())
                        .setDuration(0)
                        .start()
                    rootView.titleText.alpha = 1 + slideOffset
                }
                // Title shifts by -32dp × (0.5 + offset): zero at -0.5, 16dp down at -1, and 8dp
                // up at -0.25; offset 0 itself is excluded.
                if (slideOffset >= -1.0f && slideOffset < 0.0f) {
                    rootView.titleText.animate()
                        .translationY(-HorizontalSliderItem.dpToPx(
                            fragment.context,
                            32
                        ) * (0.5f + slideOffset))
                        .setDuration(0)
                        .start()
                }
                return
            }

            else -> {
                val fragment = target as StoreDetailFragment2
                val rootView = StoreSheetViews(fragment.binding)
                val anchorPadding = fragment.mapContainerBackground
                rootView.headerView.alpha = 1 + slideOffset
                // Toolbar alpha is 0.02 above collapsed and 0.02 - 0.98 × offset at or below it,
                // e.g. 0 gives 0.02, -0.5 gives 0.51 and -1 gives 1.0.
                if (slideOffset > 0.0f) {
                    (fragment.requireActivity() as NavigationBaseActivity).toolbar.alpha = 0.02f
                } else {
                    (fragment.requireActivity() as NavigationBaseActivity).toolbar.alpha = (slideOffset * -0.98 + 0.02).toFloat()
                }
                // At 1 the shift equals 16dp minus extraView.top, leaving its top 16dp below its
                // parent's top; near 0 it tends to -16dp, meeting the branch below.
                if (slideOffset > 0.0f && slideOffset <= 1.0f) {
                    rootView.extraView.animate()
                        .translationY((2.0f * slideOffset - 1.0f) * HorizontalSliderItem.dpToPx(fragment.context, 16) - (slideOffset * rootView.extraView.top))
                        .setDuration(0)
                        .start()
                }
                // With f = 1 + offset: corner radius 12dp × f, lift 16dp × f, scale 1 - 0.08 × f,
                // elevation 10 × f; collapsed gives 12dp, 16dp up, 0.92 and 10, and hidden gives
                // 0, 0, 1.0 and 0.
                if (slideOffset >= -1.0f && slideOffset <= 0.0f) {
                    anchorPadding.setCornerRadius(
                        HorizontalSliderItem.dpToPx(fragment.context, 12) * (1 + slideOffset)
                    )
                    rootView.extraView.animate()
                        .translationY(-HorizontalSliderItem.dpToPx(
                            fragment.context,
                            16
                        ) * (1 + slideOffset))
                        .setDuration(0)
                        .start()
                    rootView.extraView.scaleX = 1.0f - 0.08f * (1 + slideOffset)
                    rootView.extraView.scaleY = 1.0f - 0.08f * (1 + slideOffset)
                    // toInt truncates toward zero, so offset -0.55 gives 4.5 and then 4.
                    rootView.extraView.elevation = (10.0f * (1 + slideOffset)).toInt().toFloat()
                    rootView.titleText.alpha = 1 + slideOffset
                }
                if (slideOffset >= -1.0f && slideOffset < 0.0f) {
                    rootView.titleText.animate()
                        .translationY(-HorizontalSliderItem.dpToPx(fragment.context, 32) * (0.5f + slideOffset))
                        .setDuration(0)
                        .start()
                }
                return
            }
        }
    }

    companion object {
        private const val SCROLL_DIRECTION_DOWN: Int = 1
    }
}
