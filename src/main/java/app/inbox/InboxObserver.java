/*
 * Turns updates from the inbox view model's LiveData into changes to the fragment's views, with
 * one class serving four observers chosen by type. The refresh and empty flags drive the
 * SwipeRefreshLayout spinner and the empty-state text. The message count goes to the hosting
 * NavigationBaseActivity. The notification list goes to the adapter and also toggles the toolbar
 * subtitle.
 */
package app.inbox;

import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.activity.ToolbarStateUpdater;

import app.binding.ModalTimerBinding;
import app.binding.ScreenBinding;
import tokenmapping.TokenMappingCallback;
import tracking.ScreenTracker;

import java.util.List;

public final class InboxObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   // 0: refreshing, 1: empty state, 2: message count, otherwise: notification list
   public final int type;
   public final InboxFragment fragment;

   public InboxObserver(InboxFragment inboxFragment, int i) {
      super(1);
      this.type = i;
      this.fragment = inboxFragment;
   }

   /**
    * Type 0 sets the refresh spinner. Every other type takes the default branch, which either
    * shows lastView (VISIBLE, 0) or removes it from the layout (GONE, 8). A null Boolean throws on
    * unboxing.
    */
   public final void onFlagChanged(Boolean bool) {
      switch (this.type) {
         case 0:
            ModalTimerBinding b = this.fragment.binding;
            ((SwipeRefreshLayout) b.secondChild).setRefreshing(bool.booleanValue());
            return;

         default:
            ModalTimerBinding b2 = this.fragment.binding;
            TextView textView = (TextView) b2.lastView;
            boolean booleanValue2 = bool.booleanValue();
            textView.setVisibility(booleanValue2 ? 0 : 8);
            return;
      }
   }

   @Override
   public final Object invoke(Object obj) {
      kotlin.Unit unit = kotlin.Unit.INSTANCE;
      int i = this.type;
      InboxFragment fragment = this.fragment;
      switch (i) {
         case 0:
            Boolean bool = (Boolean) obj;
            onFlagChanged(bool);
            return unit;

         case 1:
            Boolean bool2 = (Boolean) obj;
            onFlagChanged(bool2);
            return unit;

         case 2:
            Integer num2 = (Integer) obj;
            // The count is stored on the activity only when activityRef is set; otherwise the
            // update is dropped.
            TokenMappingCallback activityCallback = fragment.activityRef;
            if (activityCallback != null) {
               int intValue = num2.intValue();
               NavigationBaseActivity navigationBaseActivity = (NavigationBaseActivity) activityCallback.target;
               navigationBaseActivity.messageCount = intValue;
               return unit;
            }
            return unit;

         default:
            List list = (List) obj;
            ScreenTracker fragmentCallback = fragment.callback;
            if (fragmentCallback != null) {
               // A non-empty list shows the subtitle (VISIBLE, 0); an empty one hides it but keeps
               // its space (INVISIBLE, 4).
               boolean z = !list.isEmpty();

               ScreenBinding b = ((ToolbarStateUpdater) fragmentCallback).activity.toolbar.binding;

               int i3 = z ? 0 : 4;
               b.subtitle.setVisibility(i3);
            }

            // submitList runs even when no ScreenTracker is attached. The adapter diffs the new
            // list against the old one using NotificationDiffCallback.
            NotificationAdapter inboxAdapter = fragment.adapter;
            inboxAdapter.submitList(list);
            return unit;
      }
   }
}
