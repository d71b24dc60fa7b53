package records;

/**
 * A non-fatal error the app reported, as the non_fatal table keeps it: where it was thrown (the
 * exception type, declaring class, file, method and line), its message and stack trace, and the
 * priority the app gave it. id is the row id once stored.
 */
public class NonFatalRecord {
    public long id;
    public String exceptionType;
    public String declaringClass;
    public String fileName;
    public String methodName;
    public int lineNumber;
    public String message;
    public String stackTrace;
    public int priority;
}
