/*
 * Throwable whose fillInStackTrace returns itself, so it never captures a stack trace.
 */
package app.reactive;

public final class StacklessException extends Throwable {
   public StacklessException(String message) {
      super(message);
   }

   @Override
   public final Throwable fillInStackTrace() {
      return this;
   }
}
