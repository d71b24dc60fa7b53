/*
 * Encodes stream signals as plain Objects. Completion is the single COMPLETE constant; errors,
 * disposables and subscriptions are wrapped in their notification classes; ordinary values pass
 * through unchanged. The accept methods decode a stored Object back into the matching callback on
 * an Observer or LifecycleObserver. They return true only for completion or error, after which the
 * stream is done.
 */
package app.reactive;

import disposables.Disposable;
import lifecycle.LifecycleObserver;
import subscriptions.Subscription;
import observers.Observer;

public enum NotificationLite {
   COMPLETE;

   public static Object complete() {
      return COMPLETE;
   }

   public static Object disposable(Disposable disposable) {
      return new DisposableNotification(disposable);
   }

   public static Object error(Throwable error) {
      return new ErrorNotification(error);
   }

   public static Throwable getError(Object value) {
      return ((ErrorNotification) value).error;
   }

   /**
    * Values are stored unwrapped, so a value that is itself COMPLETE or a notification wrapper is
    * read back as a signal.
    */
   public static Object getValue(Object value) {
      return value;
   }

   public static boolean isComplete(Object value) {
      return value == COMPLETE;
   }

   public static boolean isError(Object value) {
      return value instanceof ErrorNotification;
   }

   public static Object nextValue(Object value) {
      return value;
   }

   public static Object subscription(Subscription subscription) {
      return new SubscriptionNotification(subscription);
   }

   public static boolean acceptObserver(Object value, Observer observer) {
      boolean terminal;
      if (value == COMPLETE) {
         observer.onComplete();
         terminal = true;
      } else if (value instanceof ErrorNotification) {
         observer.onError(((ErrorNotification) value).error);
         terminal = true;
      } else if (value instanceof DisposableNotification) {
         observer.onSubscribe(((DisposableNotification) value).disposable);
         terminal = false;
      } else {
         observer.onNext(value);
         terminal = false;
      }

      return terminal;
   }

   /**
    * Unlike acceptObserver, this does not recognize a DisposableNotification, which goes to onNext
    * like any other value.
    */
   public static boolean acceptObserverValue(Object value, Observer observer) {
      boolean terminal;
      if (value == COMPLETE) {
         observer.onComplete();
         terminal = true;
      } else if (value instanceof ErrorNotification) {
         observer.onError(((ErrorNotification) value).error);
         terminal = true;
      } else {
         observer.onNext(value);
         terminal = false;
      }

      return terminal;
   }

   /**
    * Maps signals onto lifecycle callbacks: completion to onDestroy, error to onError, a
    * subscription to onPause and any other value to onStop. The wrapped subscription itself is not
    * passed on.
    */
   public static boolean acceptSubscriber(Object value, LifecycleObserver observer) {
      if (value == COMPLETE) {
         observer.onDestroy();
         return true;
      } else if (value instanceof ErrorNotification) {
         Throwable error = ((ErrorNotification) value).error;
         observer.onError(error);
         return true;
      } else if (value instanceof SubscriptionNotification) {
         ((SubscriptionNotification) value).getClass();
         observer.onPause();
         return false;
      } else {
         observer.onStop();
         return false;
      }
   }

   @Override
   public String toString() {
      return "NotificationLite.Complete";
   }

   /**
    * The form the serialized observers call: the same delivery as acceptObserverValue.
    */
   public static boolean accept(Object value, Observer observer) {
      return acceptObserverValue(value, observer);
   }
}
