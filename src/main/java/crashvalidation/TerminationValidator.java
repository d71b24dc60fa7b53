package crashvalidation;

import app.termination.TerminationSnapshot;

/**
 * Decides whether an app termination found at start counts as a crash to report.
 */
public interface TerminationValidator {
    boolean isConsideredCrash(TerminationSnapshot snapshot);
}
