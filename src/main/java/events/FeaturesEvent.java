package events;

/**
 * The features request answered: response is its JSON body (null when there was none).
 */
public final class FeaturesEvent extends CoreEvent {
    public final String response;

    public FeaturesEvent(String response) {
        super("features");
        this.response = response;
    }
}
