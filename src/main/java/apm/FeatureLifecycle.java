package apm;

/**
 * What the APM core asks of a feature's handler when the feature is turned off or its data must
 * go: stop recording and clear what was kept.
 */
public interface FeatureLifecycle {
    void stopLogging();

    void clearCache();

    void clearAll();

    void clearGrpcLogs();
}
