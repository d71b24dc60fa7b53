package errors;

/**
 * Reports an exception that the caller has caught and carries on from (AppDispatcher logs it under
 * the SDK's core tag).
 */
public interface ExceptionReporter {
    void reportError(Exception exception);
}
