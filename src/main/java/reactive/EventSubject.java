package reactive;

import java.util.concurrent.CopyOnWriteArrayList;

import events.EventSubscriber;
import subscription.Disposable;
import subscription.Subscriber;

/**
 * A hot event stream: each posted value goes to every subscriber registered at that moment, in
 * subscription order. A subscriber is an events.EventSubscriber or a subscription.Subscriber.
 */
public final class EventSubject {
    public final CopyOnWriteArrayList<Object> subscribers = new CopyOnWriteArrayList<>();

    public final Disposable subscribe(final Object subscriber) {
        subscribers.add(subscriber);
        return new Disposable() {
            @Override
            public void dispose() {
                subscribers.remove(subscriber);
            }
        };
    }

    public final void post(Object event) {
        for (Object subscriber : subscribers) {
            if (subscriber instanceof EventSubscriber) {
                ((EventSubscriber) subscriber).onEvent(event);
            } else if (subscriber instanceof Subscriber) {
                ((Subscriber) subscriber).onNext(event);
            }
        }
    }
}
