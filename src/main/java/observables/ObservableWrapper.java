package observables;

import reactive.EventSubject;
import subscription.Disposable;

/**
 * A hot event stream (reactive.EventSubject) seen as an observable: each subscriber hears the
 * events posted after it subscribed.
 */
public final class ObservableWrapper {
    public final EventSubject source;

    public ObservableWrapper(EventSubject source) {
        this.source = source;
    }

    /** subscriber is an events.EventSubscriber or a subscription.Subscriber (see EventSubject). */
    public Disposable subscribe(Object subscriber) {
        return source.subscribe(subscriber);
    }
}
