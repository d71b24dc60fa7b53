package reporting;

/**
 * The name the bug uploads use for the SDK's own error reporter: INSTANCE is ErrorReporter.instance.
 */
public final class IssueReporter {
    public static final ErrorReporter INSTANCE = ErrorReporter.instance;

    private IssueReporter() {
    }
}
