package app.core3;

import android.util.Log;

/**
 * Reports errors that the SDK catches and goes on from: each is written to the log under the
 * SDK's tag with its message and stack trace. The first argument is the report's kind; every
 * caller passes 0, a plain non-fatal error.
 */
public final class ErrorLogger {
    public static final String TAG = "IBG-Core";

    private ErrorLogger() {
    }

    /** Reports a caught error with a message that says what was being done. */
    public static void report(int kind, String message, Throwable error) {
        Log.e(TAG, message == null ? "" : message, error);
    }

    public static void reportError(int kind, String message, Throwable error) {
        report(kind, message, error);
    }

    public static void logError(int kind, String message, Throwable error) {
        report(kind, message, error);
    }

    public static void log(int kind, String message, Throwable error) {
        report(kind, message, error);
    }

    /**
     * Whether the non-fatal is on the ignore list. An entry that is a non-fatal matches one of the
     * same exception type, class, file, method and line (a null field of the entry matches any);
     * an entry that is text matches the exception type. A null record or list ignores nothing.
     */
    public static boolean isIgnored(records.NonFatalRecord nonFatal, java.util.List ignoreList) {
        if (nonFatal == null || ignoreList == null) {
            return false;
        }
        for (Object entry : ignoreList) {
            if (entry instanceof records.NonFatalRecord) {
                records.NonFatalRecord rule = (records.NonFatalRecord) entry;
                if (matches(rule.exceptionType, nonFatal.exceptionType) && matches(rule.declaringClass, nonFatal.declaringClass)
                        && matches(rule.fileName, nonFatal.fileName) && matches(rule.methodName, nonFatal.methodName)
                        && (rule.lineNumber <= 0 || rule.lineNumber == nonFatal.lineNumber)) {
                    return true;
                }
            } else if (entry != null && entry.toString().equals(nonFatal.exceptionType)) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(String rule, String value) {
        return rule == null || rule.equals(value);
    }
}
