package chat.ui;

import android.view.View;

import androidx.fragment.app.l0_2;
import androidx.fragment.app.x_2;

import com.instabug.chat.ui.ChatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import viewsupport.ViewAccessibility;
import viewsupport.ViewRegistry;

/**
 * On back stack changes, keeps only the top fragment view reachable by accessibility services.
 */
public final class ChatBackStackListener implements l0_2 {
    public final ChatActivity activity;

    public ChatBackStackListener(final ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void o() {
        final List fragments = this.activity.n0.getFragmentManager().c.p0();
        final ArrayList list = new ArrayList();
        for (final x_2 fragment : (List<x_2>) fragments) {
            // Fragments without a view are skipped, so "last" below means the last fragment that
            // has a view.
            if (fragment.C0 != null) {
                list.add(fragment);
            }
        }
        // Only the topmost fragment's view stays visible to accessibility services
        for (int i = 0; i < list.size(); ++i) {
            final View view = ((x_2) list.get(i)).C0;
            if (view != null) {
                if (i == list.size() - 1) {
                    WeakHashMap viewMap = ViewRegistry.viewMap;
                    // Value 1 is IMPORTANT_FOR_ACCESSIBILITY_YES. Event 32768 is
                    // TYPE_VIEW_ACCESSIBILITY_FOCUSED, which moves focus to the top view.
                    ViewAccessibility.setImportantForAccessibility(view, 1);
                    view.sendAccessibilityEvent(32768);
                }
                else {
                    WeakHashMap viewMap = ViewRegistry.viewMap;
                    // Value 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which also hides
                    // the view's children.
                    ViewAccessibility.setImportantForAccessibility(view, 4);
                }
            }
        }
    }

    /**
     * Only o() reacts. These callbacks do nothing.
     */
    @Override
    public final void d(final x_2 fragment, final boolean flag) {
    }

    @Override
    public final void u(final x_2 fragment, final boolean flag) {
    }
}
