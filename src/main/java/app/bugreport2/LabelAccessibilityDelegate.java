/*
 * Marks a label view as an accessibility heading and gives it a hint text, taken from the
 * presenter's label for kind 0 or from the stored string for any other kind.
 */
package app.bugreport2;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class LabelAccessibilityDelegate extends AccessibilityDelegateCompat {
  public final int kind;
  public final Object data;

  public LabelAccessibilityDelegate(Object obj, int i) {
    this.kind = i;
    this.data = obj;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
    AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.unwrap();
    int i = this.kind;
    Object obj = this.data;
    // A plain platform delegate fills in the default node info first, so the hint and the heading
    // flag are layered on top.
    View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate();
    switch (i) {
      case 0:
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        AttachmentPresenter attachmentPresenter = (AttachmentPresenter) obj;
        // A null presenter leaves the hint unset, but the view is still flagged as a heading.
        if (attachmentPresenter != null) {
          accessibilityNodeInfoCompat.setHintText(attachmentPresenter.getLabel());
        }
        accessibilityNodeInfoCompat.setHeading(true);
        return;
      default:
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // For kinds other than 0, data must be a String for this cast to succeed.
        accessibilityNodeInfoCompat.setHintText((String) obj);
        accessibilityNodeInfoCompat.setHeading(true);
        return;
    }
  }
}
