package app.reactive;

import java.io.Serializable;

/**
 * Carries no state; only its type marks a subscription signal.
 */
public final class SubscriptionNotification implements Serializable {
   @Override
   public final String toString() {
      return "NotificationLite.Subscription[null]";
   }
}
