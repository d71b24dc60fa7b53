package app.bugreport2;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import z3.c_2;

/**
 * Kind 0 takes the label from the presenter; a null presenter keeps the default text. Other kinds
 * expect the data to be a String.
 */
public final class LabelAccessibilityDelegate extends c_2 {
  public final int kind;
  public final Object data;

  public LabelAccessibilityDelegate(Object obj, int i) {
    this.kind = i;
    this.data = obj;
  }

  @Override
  public final void d(View view, a4.x_2 accessibilityNodeInfoCompat) {
    AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.a;
    int i = this.kind;
    Object obj = this.data;
    View.AccessibilityDelegate accessibilityDelegate = this.a;
    switch (i) {
      case 0:
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        AttachmentPresenter attachmentPresenter = (AttachmentPresenter) obj;
        if (attachmentPresenter != null) {
          accessibilityNodeInfoCompat.s(attachmentPresenter.getLabel());
        }
        accessibilityNodeInfoCompat.r(true);
        return;
      default:
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfoCompat.s((String) obj);
        accessibilityNodeInfoCompat.r(true);
        return;
    }
  }
}
