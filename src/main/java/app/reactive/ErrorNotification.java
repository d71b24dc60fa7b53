/*
 * Wraps a Throwable so NotificationLite can tell an error signal apart from plain values.
 */
package app.reactive;

import java.io.Serializable;

public final class ErrorNotification implements Serializable {
   public final Throwable error;

   public ErrorNotification(Throwable error) {
      this.error = error;
   }

   @Override
   public final boolean equals(Object other) {
      // Two notifications are equal when they hold the same error object or errors equal by
      // equals; hashCode uses the error's own hashCode to match.
      boolean sameType = other instanceof ErrorNotification;
      boolean equal = false;
      if (sameType) {
         Throwable otherError = ((ErrorNotification) other).error;
         Throwable ownError = this.error;
         if (ownError == otherError) {
            equal = true;
         } else if (ownError != null && ownError.equals(otherError)) {
            equal = true;
         }
      }

      return equal;
   }

   @Override
   public final int hashCode() {
      return this.error.hashCode();
   }

   @Override
   public final String toString() {
      return "NotificationLite.Error[" + this.error + "]";
   }
}
