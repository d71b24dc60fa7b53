package app.events;

import events.CoreEvent;

/**
 * The features were received and applied (from the backend or the stored copy): features may
 * re-read their state. Carries no data.
 */
public final class FeaturesReceivedEvent extends CoreEvent {
    public static final FeaturesReceivedEvent INSTANCE = new FeaturesReceivedEvent();

    public FeaturesReceivedEvent() {
        super("features_received");
    }
}
