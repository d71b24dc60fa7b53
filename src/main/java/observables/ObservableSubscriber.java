package observables;

import java.util.concurrent.Executor;

import events.EventSubscriber;
import functions.Mapper;
import functions.ValueConsumer;
import subscription.Disposable;
import subscriptions.Subscription;

/**
 * An observable that maps each event of upstream with mapper and delivers the mapped value on
 * scheduler. Nothing flows before subscribe; the subscription it returns stops the delivery
 * (a value already handed to the scheduler is still delivered).
 */
public final class ObservableSubscriber {
    public final ObservableWrapper upstream;
    public final Mapper mapper;
    public final Executor scheduler;

    public ObservableSubscriber(ObservableWrapper upstream, Mapper mapper, Executor scheduler) {
        this.upstream = upstream;
        this.mapper = mapper;
        this.scheduler = scheduler;
    }

    public Subscription subscribe(final ValueConsumer consumer) {
        final Disposable upstreamSubscription = upstream.subscribe(new EventSubscriber() {
            @Override
            public void onEvent(Object event) {
                final Object value = mapper.apply(event);
                scheduler.execute(new Runnable() {
                    @Override
                    public void run() {
                        consumer.accept(value);
                    }
                });
            }
        });
        return upstreamSubscription::dispose;
    }
}
