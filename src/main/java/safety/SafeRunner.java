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
}
