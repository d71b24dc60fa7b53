/*
 * Carries the InboxFragment to row click handlers through each view holder.
 */
package app.inbox;

public final class NotificationListener {
   public final InboxFragment fragment;

   public NotificationListener(InboxFragment inboxFragment) {
      this.fragment = inboxFragment;
   }
}
