package bugdata;

import bugs.BugColumns;
import flags.FeatureFlag;

/**
 * The bugs_table columns under the names the bug upload callback (feedback.MultiTypeHandler kind
 * 21) reads them by; the same columns as BugColumns.
 */
public final class LanvaLinConfig {
    public static final FeatureFlag stateColumn = BugColumns.STATE;
    public static final FeatureFlag tokenColumn = BugColumns.TEMPORARY_SERVER_TOKEN;

    private LanvaLinConfig() {
    }
}
