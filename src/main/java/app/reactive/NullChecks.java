/*
 * Static helpers for null checks and small utilities. The check methods throw an exception with a
 * built message when a value is null. Each trims the stack trace so it starts at the caller rather
 * than inside this class, and checkParameterNotNull also finds the caller's class and method from
 * the current stack. Other members adapt sockets, files and streams to Okio sources and sinks,
 * compare ints, test a Float for zero and test equality with null allowed.
 */
package app.reactive;

import kotlin.UninitializedPropertyAccessException;

import kotlin.text.StringsKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.logging.Logger;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;
import okio.Sink;
import okio.Source;

public abstract class NullChecks {
   public static boolean hasZeroPrice(Float value) {
      boolean zero;
      // The Float is unboxed, so null gives false and both 0.0 and -0.0 count as zero.
      if (value != null && value == 0.0F) {
         zero = true;
      } else {
         zero = false;
      }

      return zero;
   }

   public static boolean areEqual(Object first, Object second) {
      boolean equal;
      // Two nulls are equal and a null never equals a non-null; otherwise the first value's equals
      // decides.
      if (first == null) {
         equal = second == null;
      } else {
         equal = first.equals(second);
      }

      return equal;
   }

   public static final BufferedSource asSource(Source source) {
      checkParameterNotNull("<this>", source);
      return Okio.buffer(source);
   }

   public static final BufferedSink asSink(Sink sink) {
      checkParameterNotNull("<this>", sink);
      return Okio.buffer(sink);
   }

   public static void throwIllegalStateIfNull(String name, Object value) {
      if (value == null) {
         // Same check as the NullPointerException variants but thrown as IllegalStateException,
         // for example "token must not be null".
         IllegalStateException exception = new IllegalStateException(name.concat(" must not be null"));
         trimStackTrace(NullChecks.class.getName(), exception);
         throw exception;
      }
   }

   public static void throwNpeIfNull(Object value) {
      if (value == null) {
         NullPointerException exception = new NullPointerException();
         trimStackTrace(NullChecks.class.getName(), exception);
         throw exception;
      }
   }

   public static void throwNpeWithMessage(String message, Object value) {
      if (value == null) {
         NullPointerException exception = new NullPointerException(message);
         trimStackTrace(NullChecks.class.getName(), exception);
         throw exception;
      }
   }

   public static void throwNpeNotNullMessage(String name, Object value) {
      if (value == null) {
         NullPointerException exception = new NullPointerException(name.concat(" must not be null"));
         trimStackTrace(NullChecks.class.getName(), exception);
         throw exception;
      }
   }

   /**
    * For a null "item" checked in RewardStatsAdapter.onBindViewHolder, the message reads
    * "Parameter specified as non-null is null: method
    * app.feed.ui.RewardStatsAdapter.onBindViewHolder, parameter item".
    */
   public static void checkParameterNotNull(String name, Object value) {
      if (value == null) {
         NullPointerException exception = new NullPointerException(buildNullParamMessage(name));
         trimStackTrace(NullChecks.class.getName(), exception);
         throw exception;
      }
   }

   /** The same check as checkParameterNotNull: a null parameter throws NullPointerException. */
   public static void checkParameter(String name, Object value) {
      checkParameterNotNull(name, value);
   }

   /**
    * Same message as checkParameterNotNull but thrown as IllegalArgumentException.
    */
   public static void checkParameterNotNullIllegalArg(String name, Object value) {
      if (value == null) {
         IllegalArgumentException exception = new IllegalArgumentException(buildNullParamMessage(name));
         trimStackTrace(NullChecks.class.getName(), exception);
         throw exception;
      }
   }

   /**
    * Returns -1, 0 or 1 by comparison rather than subtraction, so extremes such as
    * Integer.MIN_VALUE and MAX_VALUE cannot overflow.
    */
   public static int compareInts(int first, int second) {
      byte result;
      if (first < second) {
         result = -1;
      } else if (first == second) {
         result = 0;
      } else {
         result = 1;
      }

      return result;
   }

   public static String buildNullParamMessage(String name) {
      // The trace begins with frames of the thread machinery. The first loop stops at the first
      // NullChecks frame, and the second skips every consecutive NullChecks frame, leaving the
      // method that called in.
      StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
      String className = NullChecks.class.getName();
      int index = 0;

      // Skip to this class's frames, then past them to the caller
      while (!stackTrace[index].getClassName().equals(className)) {
         ++index;
      }

      while (stackTrace[index].getClassName().equals(className)) {
         ++index;
      }

      StackTraceElement caller = stackTrace[index];
      return new StringBuilder("Parameter specified as non-null is null: method ").append(caller.getClassName()).append(".")
            .append(caller.getMethodName()).append(", parameter ").append(name).toString();
   }

   /**
    * True only when the error has a cause and its message contains "getsockname failed", matched
    * case-sensitively.
    */
   public static final boolean isSocketNameFailure(AssertionError error) {
      Throwable cause = error.getCause();
      boolean failure = false;
      if (cause != null) {
         String message = error.getMessage();
         if (message != null && StringsKt.contains(message, "getsockname failed", false)) {
            failure = true;
         }
      }

      return failure;
   }

   // Drops every frame up to and including the last one of the given class
   public static void trimStackTrace(String className, RuntimeException exception) {
      StackTraceElement[] stackTrace = exception.getStackTrace();
      int length = stackTrace.length;
      // Starting at -1 keeps the whole trace when no frame of the class is present. For example,
      // frames [NullChecks, NullChecks, Caller, ...] give lastIndex 1, so the copy starts at
      // Caller.
      int lastIndex = -1;

      for (int index = 0; index < length; ++index) {
         if (className.equals(stackTrace[index].getClassName())) {
            lastIndex = index;
         }
      }

      lastIndex++;
      exception.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
   }

   public static final Sink socketSink(Socket socket) throws IOException {
      return Okio.sink(socket);
   }

   public static final Source fileSource(File file) {
      try {
         checkParameterNotNull("<this>", file);
         // A missing file's FileNotFoundException passes out through rethrow unchanged, although
         // this method declares no checked exception.
         return Okio.source(new FileInputStream(file));
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   public static final Source streamSource(InputStream stream) {
      checkParameterNotNull("<this>", stream);
      return Okio.source(stream);
   }

   public static final Source socketSource(Socket socket) throws IOException {
      return Okio.source(socket);
   }

   /**
    * Uses string concatenation, so a null value appears as "null".
    */
   public static String concatValue(String prefix, Object value) {
      return prefix + value;
   }

   public static void throwUninitialized(String name) {
      // Always throws; callers follow it with throw null only to end the branch.
      String message = "lateinit property " + name + " has not been initialized";
      UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
      trimStackTrace(NullChecks.class.getName(), exception);
      throw exception;
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Checks a value the caller computed: a null value throws NullPointerException "name must not
    * be null" (see throwNpeNotNullMessage).
    */
   public static void checkNotNull(String name, Object value) {
      throwNpeNotNullMessage(name, value);
   }

   /** The form ReactiveHelper calls: drops the frames up to className's last one (see trimStackTrace). */
   public static void sanitizeStackTrace(String className, RuntimeException exception) {
      trimStackTrace(className, exception);
   }
}
