/*
 * Accessibility delegate with two behaviours chosen by kind. Kind 0 describes a report view with a
 * given string and adds a localized label to its click action. Any other kind describes a chat
 * list item according to its type. In both cases a plain platform delegate fills in the default
 * node info first.
 */
package app.bugreport2;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

import com.instabug.bug.R;

import java.io.Serializable;

import chat.ChatListAdapter;
import items.ChatItem;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public final class ReportAccessibilityDelegate extends AccessibilityDelegateCompat {
  public final int kind;
  public final Object owner;
  public final Serializable data;

  public ReportAccessibilityDelegate(Object obj, Serializable serializable, int i) {
    this.kind = i;
    this.owner = obj;
    this.data = serializable;
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfoCompat accessibilityNodeInfoCompat) {
    AccessibilityNodeInfo accessibilityNodeInfo = accessibilityNodeInfoCompat.unwrap();
    int i = this.kind;
    Serializable serializable = this.data;
    Object obj = this.owner;
    View.AccessibilityDelegate accessibilityDelegate = new View.AccessibilityDelegate();
    switch (i) {
      case 0:
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        accessibilityNodeInfoCompat.setContentDescription((String) serializable);
        // Action id 16 is AccessibilityNodeInfo's ACTION_CLICK, so the click is announced with the
        // disclaimer action description.
        accessibilityNodeInfoCompat.addAction(new AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, ((ReportFragment) obj).getLocalizedString(R.string.ibg_bug_report_visual_steps_disclaimer_action_description)));
        return;
      default:
        accessibilityDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        // For non-zero kinds, owner must be a ChatListAdapter and data a ChatItem.
        ChatListAdapter chatListAdapter = (ChatListAdapter) obj;
        ChatItem item = (ChatItem) serializable;
        int i2 = ChatListAdapter.itemType;
        chatListAdapter.getClass();
        int i3 = item.type;
        String str = "";
        // Item types map to descriptions: 0 to a broken-feature text, 1 to an ideas text, 3 to a
        // help text and 5 to a feature-request text. Types 0, 1 and 5 insert the app name. Any
        // other type leaves the description empty.
        if (i3 == 0) {
          str = String.format("Something in %s is broken or doesn't work as expected", ChatListAdapter.getAppName());
        } else if (i3 == 1) {
          str = String.format("New ideas or enhancements for %s", ChatListAdapter.getAppName());
        } else if (i3 != 3) {
          if (i3 == 5) {
            str = String.format("Request a new feature for %s", ChatListAdapter.getAppName());
          }
        } else {
          str = "Help, support and other inquiries";
        }
        accessibilityNodeInfoCompat.setContentDescription(str);
        return;
    }
  }
}
