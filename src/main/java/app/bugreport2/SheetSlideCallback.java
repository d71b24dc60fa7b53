/*
 * Bottom sheet callback serving two screens by kind: kind 0 drives the report fragment's arrow
 * handle and sheet, and any other kind fades a background drawable on a contact sheet. For kind 0,
 * sliding rotates the arrow and swaps its accessibility delegate. A state change stores the new
 * state in ReportFragment.sheetState, sets the bottom padding, and collapses or expands the sheet,
 * weighing the keyboard flags set by KeyboardVisibilityListener.
 */
package app.bugreport2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.core3.AccessibilityHelper;
import com.torlarel.app.fragment.BusinessContactSheet;
import app.core4.CoreUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.settings2.InstabugSdk;
import androidx.core.view.ViewCompat;

public final class SheetSlideCallback extends BottomSheetBehavior.BottomSheetCallback {
  public final int kind;
  public final Fragment fragment;
  public final Object target;

  public SheetSlideCallback(Fragment fragment2, Object obj, int i) {
    this.kind = i;
    this.fragment = fragment2;
    this.target = obj;
  }

  @Override
  public final void onSlide(View view, float f) {
    int i = this.kind;
    Object obj = this.target;
    Fragment fragment2 = this.fragment;
    switch (i) {
      case 0:
        ImageView imageView = (ImageView) obj;
        if (imageView != null) {
          // Rotation runs from 180 degrees at offset 0 to 0 at offset 1; offset 0.5 gives 90.
          imageView.setRotation((1.0f - f) * 180.0f);
          if (AccessibilityHelper.isAccessibilityEnabled()) {
            // Delegates change only at the exact ends of the slide, switching the arrow's hint
            // between the fragment's collapse and expand delegates.
            if (f == 0.0f) {
              ViewCompat.setAccessibilityDelegate(imageView, ((ReportFragment) fragment2).collapseDelegate);
            } else if (f == 1.0f) {
              ViewCompat.setAccessibilityDelegate(imageView, ((ReportFragment) fragment2).expandDelegate);
            }
          }
        }
        return;
      default:
        BusinessContactSheet businessContactSheet = (BusinessContactSheet) fragment2;
        if (businessContactSheet.isAttached()) {
          ((ColorDrawable) obj).setAlpha(Float.valueOf(f).isNaN() ? 255 : (int) (Math.min(f + 1.0f, 1.0f) * 255.0f));
        }
        return;
    }
  }

  @Override
  public final void onStateChanged(View view, int i) {
    int i2 = this.kind;
    Fragment fragment2 = this.fragment;
    switch (i2) {
      case 0:
        ReportFragment reportFragment = (ReportFragment) fragment2;
        View view2 = reportFragment.sheetContainer;
        // State 2 (STATE_SETTLING) is ignored, so it is never recorded; 4 (STATE_COLLAPSED)
        // removes the bottom padding, and 3 (STATE_EXPANDED) sets 130 dp of padding.
        if (view2 != null && i != 2) {
          ReportFragment.sheetState = i;
          if (i == 4) {
            view2.setPadding(0, 0, 0, CoreUtils.dpToPx(0.0f, InstabugSdk.getContext()));
          } else if (i == 3) {
            view2.setPadding(0, 0, 0, CoreUtils.dpToPx(130.0f, InstabugSdk.getContext()));
          }
          // Collapse wins while the keyboard is open, when a drag (state 1) starts while the
          // keyboard is hiding the sheet, or when the sheet is collapsed. Every other state, such
          // as expanded or dragging with no keyboard, leads to expandSheet.
          if ((i == 1 && reportFragment.keyboardHidingSheet) || reportFragment.keyboardOpen || i == 4) {
            reportFragment.collapseSheet();
          } else {
            reportFragment.expandSheet();
          }
        }
        return;
      default:
        return;
    }
  }
}
