/*
 * Wraps a Disposable so NotificationLite can tell it apart from plain values; acceptObserver
 * unwraps it into onSubscribe.
 */
package app.reactive;

import java.io.Serializable;

import disposables.Disposable;

public final class DisposableNotification implements Serializable {
   public final Disposable disposable;

   public DisposableNotification(Disposable disposable) {
      this.disposable = disposable;
   }

   @Override
   public final String toString() {
      return "NotificationLite.Disposable[" + this.disposable + "]";
   }
}
