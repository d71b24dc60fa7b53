/*
 * Immutable holder for three session replay sync settings, with a readable toString.
 */
package sync;

import annotation.ui.AnnotationUtils;

/**
 * Session replay sync settings.
 */
public final class SyncConfig {
    public final int syncIntervalsInMinutes;
    public final int maxSessionsPerRequest;
    public final int syncMode;

    public SyncConfig(int syncIntervalsInMinutes, int maxSessionsPerRequest, int syncMode) {
        this.syncIntervalsInMinutes = syncIntervalsInMinutes;
        this.maxSessionsPerRequest = maxSessionsPerRequest;
        this.syncMode = syncMode;
    }

    @Override
    public final String toString() {
        // Builds braces around name = value pairs, with syncMode and the closing brace appended
        // last through appendLast.
        return AnnotationUtils.appendLast(new StringBuilder("{syncIntervalsInMinutes = ").append(syncIntervalsInMinutes)
                .append(", maxSessionsPerRequest = ").append(maxSessionsPerRequest)
                .append(", syncMode = "), syncMode, "}");
    }
}
