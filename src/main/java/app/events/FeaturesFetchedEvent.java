package app.events;

import coreevents.TaskResult;

/**
 * Fresh features fetched from the backend; the response is their JSON text.
 */
public class FeaturesFetchedEvent extends TaskResult {
    public FeaturesFetchedEvent(String response) {
        super("features_fetched", response);
    }
}
