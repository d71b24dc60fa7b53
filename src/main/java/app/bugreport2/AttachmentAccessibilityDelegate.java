/*
 * Sets accessibility text on report-screen views from one of three localized strings, chosen by
 * the kind code given at construction. Kinds 0 and 1 set a hint text: the collapse and expand
 * descriptions of the arrow handle. Any other kind sets a content description: the add-attachment
 * text. Every string is read through the fragment's getLocalizedString.
 */
package app.bugreport2;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.instabug.bug.R;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class AttachmentAccessibilityDelegate extends AccessibilityDelegateCompat {
  public final int kind;
  public final ReportFragment fragment;

  public AttachmentAccessibilityDelegate(ReportFragment reportFragment, int i) {
    this.kind = i;
    this.fragment = reportFragment;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
    AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.unwrap();
    int i = this.kind;
    ReportFragment reportFragment = this.fragment;
    // A plain platform delegate fills in the default node info first, so the hint or description
    // is added on top of the standard attributes rather than replacing them.
    View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate();
    switch (i) {
      // Kind 0 gives the collapse hint and kind 1 the expand hint; SheetSlideCallback swaps
      // delegates of this kind onto the arrow as the sheet reaches either end of its slide.
      case 0:
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfoCompat.setHintText(reportFragment.getLocalizedString(R.string.ibg_bug_report_arrow_handler_collapse_description));
        return;
      case 1:
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfoCompat.setHintText(reportFragment.getLocalizedString(R.string.ibg_bug_report_arrow_handler_expand_description));
        return;
      default:
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfoCompat.setContentDescription(reportFragment.getLocalizedString(R.string.ibg_bug_report_add_attachment_content_description));
        return;
    }
  }
}
