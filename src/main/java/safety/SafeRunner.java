package safety;

/**
 * Runs work whose failures must not escape: a caught error is handed to the reporter (an
 * ErrorReporter) instead of being thrown. kind tells which owner built it.
 */
public final class SafeRunner {
    public final int kind;
    public Object reporter;

    public SafeRunner(int kind) {
        this.kind = kind;
    }

    /**
     * The callable's result; when it fails, the error goes to the reporter (when there is one)
     * and fallback is returned.
     */
    public Object callOrDefault(java.util.concurrent.Callable callable, Object fallback) {
        try {
            return callable.call();
        } catch (Throwable error) {
            if (reporter != null) {
                ((reporting.ErrorReporter) reporter).report(error);
            }
            return fallback;
        }
    }
}
