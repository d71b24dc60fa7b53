package app.bugreport2;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.instabug.bug.R;

import z3.c_2;

/**
 * Kind 0 gives the collapse hint, kind 1 the expand hint, and any other kind the add-attachment
 * description.
 */
public final class AttachmentAccessibilityDelegate extends c_2 {
  public final int kind;
  public final ReportFragment fragment;

  public AttachmentAccessibilityDelegate(ReportFragment reportFragment, int i) {
    this.kind = i;
    this.fragment = reportFragment;
  }

  @Override
  public final void d(View view, a4.x_2 accessibilityNodeInfoCompat) {
    AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.a;
    int i = this.kind;
    ReportFragment reportFragment = this.fragment;
    View.AccessibilityDelegate accessibilityDelegate = this.a;
    switch (i) {
      case 0:
        // The platform defaults are filled in first, and the localized text is applied on top.
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfoCompat.s(reportFragment.getLocalizedString(R.string.ibg_bug_report_arrow_handler_collapse_description));
        return;
      case 1:
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfoCompat.s(reportFragment.getLocalizedString(R.string.ibg_bug_report_arrow_handler_expand_description));
        return;
      default:
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfoCompat.m(reportFragment.getLocalizedString(R.string.ibg_bug_report_add_attachment_content_description));
        return;
    }
  }
}
