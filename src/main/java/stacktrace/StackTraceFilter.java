/*
 * Declares one operation turning a stack trace into a filtered array.
 */
package stacktrace;

public interface StackTraceFilter {

    StackTraceElement[] filter(StackTraceElement[] stackTrace);
}
