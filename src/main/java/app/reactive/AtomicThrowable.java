/*
 * Collects errors from concurrent sources into one Throwable until it is terminated with the
 * TERMINATED marker. addThrowable merges each new error with the earlier ones into a
 * CompositeException. terminate swaps in the marker and hands back whatever was collected.
 */
package app.reactive;

import java.util.concurrent.atomic.AtomicReference;

import errors.CompositeException;

public final class AtomicThrowable extends AtomicReference {
   public final Throwable terminate() {
      StacklessException marker = TerminalMarker.TERMINATED;
      Throwable current = (Throwable) this.get();
      StacklessException terminated = TerminalMarker.TERMINATED;
      Throwable result = current;
      if (current != terminated) {
         // Returns the collected error, null if none was added, or the marker itself if already
         // terminated.
         result = (Throwable) this.getAndSet(terminated);
      }

      return result;
   }

   public final boolean addThrowable(Throwable error) {
      StacklessException marker = TerminalMarker.TERMINATED;

      while (true) {
         Throwable current = (Throwable) this.get();
         StacklessException terminated = TerminalMarker.TERMINATED;
         if (current == terminated) {
            return false;
         }

         Throwable next = error;
         if (current != null) {
            next = new CompositeException(current, error);
         }

         // Retry from the top when another thread changed the value in between
         do {
            if (this.compareAndSet(current, next)) {
               return true;
            }
         } while (this.get() == current);
      }
   }
}
