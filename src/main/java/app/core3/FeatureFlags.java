/*
 * Decides whether a named thread feature is on. A name in the builder-thread list or the
 * cross-platform-init list follows the matching TraceSettings flag; any other name counts as
 * enabled.
 */
package app.core3;

import collections.ArrayUtils;
import monitoring.ThreadNames;

public abstract class FeatureFlags {
    public static boolean isFeatureEnabled(String feature) {
        // The builder list is checked first, so a name listed in both lists follows
        // builderThreadsEnabled.
        if (ArrayUtils.isIn(feature, ThreadNames.builderThreadNames)) {
            return TraceSettings.getConfig().builderThreadsEnabled;
        } else if (ArrayUtils.isIn(feature, ThreadNames.crossPlatformInitThreadNames)) {
            return TraceSettings.getConfig().crossPlatformInitThreadsEnabled;
        }
        return true;
    }
}
