package coreevents;

import events.CoreEvent;

/**
 * The features were fetched and stored: posted after FeaturesFetched, carries no data.
 */
public final class FeaturesUpdated extends CoreEvent {
    public static final FeaturesUpdated INSTANCE = new FeaturesUpdated();

    private FeaturesUpdated() {
        super("features_updated");
    }
}
