/*
 * Infers whether the soft keyboard is open from how much of the window is covered, then adjusts
 * the report fragment's bottom sheet and arrow handle to match. It writes the fragment's
 * keyboardOpen and keyboardHidingSheet flags, which SheetSlideCallback reads when choosing to
 * collapse or expand the sheet.
 */
package app.bugreport2;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ReportFragment fragment;

  public KeyboardVisibilityListener(ReportFragment reportFragment) {
    this.fragment = reportFragment;
  }

  @Override
  public final void onGlobalLayout() {
    ReportFragment reportFragment = this.fragment;
    if (reportFragment.getActivity() != null && reportFragment.rootView != null) {
      Rect rect = new Rect();
      reportFragment.getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
      int height = reportFragment.getActivity().getWindow().getDecorView().getRootView().getHeight();
      // The keyboard counts as open when the gap below the visible frame exceeds 15% of the root
      // height: on a 2000 px root, a visible bottom at 1600 leaves 400 > 300, so open; a bottom at
      // 1900 leaves 100, so closed.
      if (((double) (height - rect.bottom)) > ((double) height) * 0.15d) {
        reportFragment.keyboardOpen = true;
        BottomSheetBehavior bottomSheetBehavior = reportFragment.bottomSheetBehavior;
        if (bottomSheetBehavior != null) {
          bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        reportFragment.keyboardHidingSheet = true;
        ImageView imageView = reportFragment.arrowView;
        if (imageView != null) {
          imageView.setVisibility(View.INVISIBLE);
        }
      } else {
        reportFragment.keyboardHidingSheet = false;
        reportFragment.keyboardOpen = false;
        // The arrow reappears only when stateCount exceeds 1; otherwise it stays as it was.
        if (reportFragment.stateCount > 1) {
          ImageView imageView2 = reportFragment.arrowView;
          if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
          }
        }
      }
    }
  }
}
