/*
 * Holds a notification row's view binding and the listener that routes its clicks back to the
 * fragment. The binding's root view, cast to FrameLayout, becomes the row itself.
 */
package app.inbox;

import android.widget.FrameLayout;

import app.binding.SpecialItemBinding;

public final class NotificationViewHolder extends BaseViewHolder {
   public static final int DEFAULT_VIEW_TYPE = 0;

   public final SpecialItemBinding binding;
   public final NotificationListener listener;

   public NotificationViewHolder(SpecialItemBinding binding2, NotificationListener listener2) {
      super((FrameLayout) binding2.rootView);
      this.binding = binding2;
      this.listener = listener2;
   }
}
