package crashreport;

import com.google.firebase.crashlytics.internal.common.y_2;

/**
 * Keeps a single report manager reference, fixed at construction.
 */
public final class ReportHolder {
    public final y_2 reportManager;

    public ReportHolder(y_2 reportManager) {
        this.reportManager = reportManager;
    }
}
