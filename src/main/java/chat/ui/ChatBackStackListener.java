/*
 * Listens for fragment back stack changes on the chat activity and, after each change, makes only
 * the last fragment that has a view reachable by accessibility services and sends it an
 * accessibility-focused event; the commit and start callbacks do nothing.
 */
package chat.ui;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.instabug.chat.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;

public final class ChatBackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final ChatActivity activity;

    public ChatBackStackListener(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        final List fragments = this.activity.getSupportFragmentManager().getFragments();
        // Fragments without a view are left out so that the last entry is one that can actually be
        // shown; e.g. fragments [A (no view), B, C] give [B, C], so C is marked important and
        // focused while B gets value 4, and an empty list changes nothing.
        final ArrayList list = new ArrayList();
        for (final Fragment fragment : (List<Fragment>) fragments) {
            if (fragment.getView() != null) {
                list.add(fragment);
            }
        }
        // Only the topmost fragment's view stays visible to accessibility services
        for (int i = 0; i < list.size(); ++i) {
            final View view = ((Fragment) list.get(i)).getView();
            if (view != null) {
                if (i == list.size() - 1) {
                    ViewCompat.setImportantForAccessibility(view, ViewCompat.IMPORTANT_FOR_ACCESSIBILITY_YES);
                    view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED);
                }
                else {
                    ViewCompat.setImportantForAccessibility(view, 4);
                }
            }
        }
    }

    @Override
    public final void onBackStackChangeCommitted(final Fragment fragment, final boolean flag) {
    }

    @Override
    public final void onBackStackChangeStarted(final Fragment fragment, final boolean flag) {
    }
}
