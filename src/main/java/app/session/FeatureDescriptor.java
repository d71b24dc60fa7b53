package app.session;

/**
 * A feature that keeps data per session (v3 sessions, session replay), as the session sync
 * machinery names it.
 */
public final class FeatureDescriptor {
    public final SessionFeature feature;

    public FeatureDescriptor(SessionFeature feature) {
        this.feature = feature;
    }

    public String getFeatureName() {
        return feature.getFeatureName();
    }
}
