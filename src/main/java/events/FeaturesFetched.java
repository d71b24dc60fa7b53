package events;

/**
 * Fresh features fetched from the backend; response is their JSON body.
 */
public final class FeaturesFetched extends CoreEvent {
    public final String response;

    public FeaturesFetched(String response) {
        super("features_fetched");
        this.response = response;
    }
}
