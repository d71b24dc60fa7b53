/*
 * Lists two session features, each carrying a fixed string name that getFeatureName returns
 * unchanged.
 */
package app.session;

public enum SessionFeature {
    V3_SESSION("v3_sessions"),
    SESSION_REPLAY("session-replay");


    private final String featureName;

    SessionFeature(String featureName) {
        this.featureName = featureName;
    }

    public final String getFeatureName() {
        return featureName;
    }
}
