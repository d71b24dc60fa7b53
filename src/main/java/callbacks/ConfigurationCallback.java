package callbacks;

import app.dispatch2.TaggedDispatcher;
import events.EventSubscriber;

/**
 * Hears the screen-configuration changes that ConfigurationHolder posts and hands each one to the
 * dispatcher's state-change handler of the given kind (27: the recording button is laid out again
 * for the new screen size).
 */
public final class ConfigurationCallback implements EventSubscriber {
    public final TaggedDispatcher dispatcher;

    public ConfigurationCallback(int kind, Object target) {
        this.dispatcher = new TaggedDispatcher(kind, target);
    }

    @Override
    public void onEvent(Object event) {
        dispatcher.handleStateChange(event);
    }
}
