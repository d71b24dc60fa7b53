package base;

import reactive.EventSubject;
import subscription.Disposable;

/**
 * An event bus of one kind (the kind code says which events it carries). events is the stream
 * that post feeds and subscribe listens to.
 */
public class TypedHolder {
    public final int kind;
    public final Object events;

    public TypedHolder(int kind) {
        this(kind, new EventSubject());
    }

    public TypedHolder(int kind, Object events) {
        this.kind = kind;
        this.events = events;
    }

    public final void post(Object event) {
        ((EventSubject) events).post(event);
    }

    public final Disposable subscribe(Object subscriber) {
        return ((EventSubject) events).subscribe(subscriber);
    }
}
