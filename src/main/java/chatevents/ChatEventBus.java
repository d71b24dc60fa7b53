package chatevents;

import java.util.concurrent.CopyOnWriteArrayList;

import events.EventSubscriber;
import eventing.EventPublisher;

/**
 * The chats' event bus: chat changes (such as a local chat taking the id the server gave it) are
 * posted here and handed, in order, to every subscriber. instance is the shared bus, made on first
 * use by whoever posts first.
 */
public final class ChatEventBus implements EventPublisher {
    public static ChatEventBus instance;

    private final CopyOnWriteArrayList<EventSubscriber> subscribers = new CopyOnWriteArrayList<>();

    public static synchronized ChatEventBus getInstance() {
        if (instance == null) {
            instance = new ChatEventBus();
        }
        return instance;
    }

    public void subscribe(EventSubscriber subscriber) {
        subscribers.addIfAbsent(subscriber);
    }

    public void unsubscribe(EventSubscriber subscriber) {
        subscribers.remove(subscriber);
    }

    @Override
    public void post(Object event) {
        for (EventSubscriber subscriber : subscribers) {
            subscriber.onEvent(event);
        }
    }
}
