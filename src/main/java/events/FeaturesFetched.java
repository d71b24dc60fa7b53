package events;

import app.events.FeaturesFetchedEvent;

/**
 * Fresh features fetched from the backend; response is their JSON body. It is also the
 * configurations event every feature's handler looks for (FeaturesFetchedEvent, TaskResult,
 * ConfigurationHolder).
 */
public final class FeaturesFetched extends FeaturesFetchedEvent {
    public final String response;

    public FeaturesFetched(String response) {
        super(response);
        this.response = response;
    }
}
