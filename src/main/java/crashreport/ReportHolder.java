/*
 * Keeps one CrashlyticsCore reference, fixed at construction, for use by other code.
 */
package crashreport;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class ReportHolder {
    public final CrashlyticsCore reportManager;

    public ReportHolder(CrashlyticsCore reportManager) {
        this.reportManager = reportManager;
    }
}
