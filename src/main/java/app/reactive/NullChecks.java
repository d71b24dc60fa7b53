package app.reactive;

import androidx.datastore.preferences.protobuf.y1_2;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.util.Arrays;
import java.util.logging.Logger;

import streams.InputSource;
import streams.OutputSink;
import streams.Sink;
import streams.SinkAdapter;
import streams.SocketAsyncTimeout;
import streams.Source;
import streams.SourceAdapter;
import streams.StreamLogging;
import streams.Timeout;
import app.regex.StringUtils;
import annotation.ui.AnnotationUtils;

/**
 * Static helpers for null checks and for building stream sources and sinks.
 */
public abstract class NullChecks {
   public static boolean hasZeroPrice(Float value) {
      boolean zero;
      // Null counts as not zero; only an exact 0.0 gives true.
      if (value != null && value == 0.0F) {
         zero = true;
      } else {
         zero = false;
      }

      return zero;
   }

   /**
    * Two nulls are equal, and a null first value never calls equals.
    */
   public static boolean areEqual(Object first, Object second) {
      boolean equal;
      if (first == null) {
         equal = second == null;
      } else {
         equal = first.equals(second);
      }

      return equal;
   }

   public static final SourceAdapter asSource(Source source) {
      checkParameterNotNull("<this>", source);
      return new SourceAdapter(source);
   }

   public static final SinkAdapter asSink(Sink sink) {
      checkParameterNotNull("<this>", sink);
      return new SinkAdapter(sink);
   }

   /**
    * Every throw helper here trims its own frames, so the trace starts at the caller.
    */
   public static void throwIllegalStateIfNull(String name, Object value) {
      if (value == null) {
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

   public static void checkParameterNotNull(String name, Object value) {
      if (value == null) {
         NullPointerException exception = new NullPointerException(buildNullParamMessage(name));
         trimStackTrace(NullChecks.class.getName(), exception);
         throw exception;
      }
   }

   public static void checkParameterNotNullIllegalArg(String name, Object value) {
      if (value == null) {
         IllegalArgumentException exception = new IllegalArgumentException(buildNullParamMessage(name));
         trimStackTrace(NullChecks.class.getName(), exception);
         throw exception;
      }
   }

   public static int compareInts(int first, int second) {
      byte result;
      if (first < second) {
         result = -1;
      } else if (first == second) {
         result = 0;
      } else {
         result = 1;
      }

      // Always -1, 0 or 1, never a difference, so extreme values cannot overflow.
      return result;
   }

   /**
    * Builds e.g. "Parameter specified as non-null is null: method com.x.Foo.bar, parameter item"
    * from the first frame after this class's frames.
    */
   public static String buildNullParamMessage(String name) {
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
      return k2_2.y("Parameter specified as non-null is null: method ", caller.getClassName(), ".",
            caller.getMethodName(), ", parameter ").append(name).toString();
   }

   public static final boolean isSocketNameFailure(AssertionError error) {
      Logger logger = StreamLogging.logger;
      Throwable cause = error.getCause();
      boolean failure = false;
      if (cause != null) {
         String message = error.getMessage();
         // True only for an AssertionError that has a cause and a message containing "getsockname
         // failed".
         if (message != null && StringUtils.contains(message, "getsockname failed", false)) {
            failure = true;
         }
      }

      return failure;
   }

   // Drops every frame up to and including the last one of the given class
   public static void trimStackTrace(String className, RuntimeException exception) {
      StackTraceElement[] stackTrace = exception.getStackTrace();
      int length = stackTrace.length;
      // Example: frames [NullChecks, NullChecks, Caller] give lastIndex 1, keeping from index 2;
      // with no frame of the class, lastIndex stays -1 and the whole trace is kept.
      int lastIndex = -1;

      for (int index = 0; index < length; ++index) {
         if (className.equals(stackTrace[index].getClassName())) {
            lastIndex = index;
         }
      }

      lastIndex++;
      exception.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex, length));
   }

   public static final OutputSink socketSink(Socket socket) throws IOException {
      Logger logger = StreamLogging.logger;
      SocketAsyncTimeout timeout = new SocketAsyncTimeout(socket);
      OutputStream outputStream = socket.getOutputStream();
      throwNpeNotNullMessage("getOutputStream()", outputStream);
      // The inner sink writes to the socket stream; the returned sink pairs it with the same
      // timeout object.
      OutputSink sink = new OutputSink(outputStream, timeout);
      return new OutputSink(timeout, sink);
   }

   public static final InputSource fileSource(File file) {
      try {
         Logger logger = StreamLogging.logger;
         checkParameterNotNull("<this>", file);
         // A file source gets Timeout.NONE, while streamSource gets a fresh Timeout.
         return new InputSource(new FileInputStream(file), Timeout.NONE);
      } catch (Throwable thrown) {
         // Lets the FileNotFoundException from opening the file escape without a throws clause.
         throw rethrow(thrown);
      }
   }

   public static final InputSource streamSource(InputStream stream) {
      Logger logger = StreamLogging.logger;
      checkParameterNotNull("<this>", stream);
      return new InputSource(stream, new Timeout());
   }

   public static final InputSource socketSource(Socket socket) throws IOException {
      Logger logger = StreamLogging.logger;
      SocketAsyncTimeout timeout = new SocketAsyncTimeout(socket);
      InputStream inputStream = socket.getInputStream();
      throwNpeNotNullMessage("getInputStream()", inputStream);
      InputSource source = new InputSource(inputStream, timeout);
      return new InputSource(timeout, source);
   }

   public static String concatValue(String prefix, Object value) {
      return prefix + value;
   }

   public static void throwUninitialized(String name) {
      // The message reads e.g. "lateinit property binding has not been initialized".
      String message = AnnotationUtils.concat3("lateinit property ", name, " has not been initialized");
      y1_2 exception = new y1_2(message);
      trimStackTrace(NullChecks.class.getName(), exception);
      // Always throws, so a throw null after a call to this is never reached.
      throw exception;
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is unchecked, so any Throwable passes through unchanged.
      throw (T) thrown;
   }
}
