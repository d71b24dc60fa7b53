package app.reactive;

import java.io.Serializable;

import subscriptions.Subscription;

/**
 * Wraps a Subscription so it can share an Object stream with plain values and still be told apart.
 */
public final class SubscriptionNotification implements Serializable {
   public final Subscription subscription;

   public SubscriptionNotification(Subscription subscription) {
      this.subscription = subscription;
   }

   @Override
   public final String toString() {
      return "NotificationLite.Subscription[" + this.subscription + "]";
   }
}
