/*
 * One Runnable type that carries four kinds of deferred work, chosen by the attempted field. 0
 * records an event time for a model registry and may schedule a refresh. 1 sets a session user id.
 * 2 forwards an event to an EventDispatcher. Any other value logs a screen_view. The generic
 * fields key, value, source and target are cast differently in each branch.
 */
package app.core3;

import android.os.Bundle;
import android.os.SystemClock;
import app.executors.ExecutorHolder;
import app.executors.ExecutorSingleton;
import app.measurement.EventDispatcher;
import app.measurement.MeasurementChecks;
import app.measurement.RegistryServices;
import app.measurement.ScreenInfo;
import app.measurement.SessionTracker;
import app.stats.EventSink;
import java.util.HashMap;

public final class TaskRunnable implements Runnable {
    /**
     * Picks which branch of run executes: 0, 1, 2 or any other value.
     */
    public final int attempted;
    public final Object target;
    public final Object key;
    public final Object value;
    public final Object source;
    public final long timestamp;

    /**
     * General constructor. The caller must supply objects of the types the chosen branch casts to,
     * or run fails with ClassCastException.
     */
    public TaskRunnable(Object target, Object key, Object value, Object source, long timestamp, int attempted) {
        this.attempted = attempted;
        this.target = target;
        this.key = key;
        this.value = value;
        this.source = source;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
            switch (this.attempted) {
                case 0: {
                    EventAggregator aggregator = (EventAggregator) this.key;
                    ModelRegistry registry = (ModelRegistry) this.value;
                    EventSink sink = (EventSink) this.target;
                    HashMap map = aggregator.accumulators;
                    // The first event for a registry creates its accumulator. The accumulator is
                    // then read back as an LruContentCache, and the event time is stored under
                    // source.
                    if (!map.containsKey(registry)) {
                        map.put(registry, new StoreViewHolder());
                    }
                    LruContentCache events = (LruContentCache) map.get(registry);
                    Long eventTime = this.timestamp;
                    events.put(this.source, eventTime);
                    long currentElapsedTime = SystemClock.elapsedRealtime();
                    // The current elapsed-realtime value is stored as the registry's last refresh
                    // before RefreshTask is handed to the shared executor. Later tasks therefore
                    // find the new time in lastRefresh when shouldRefresh is checked.
                    if (aggregator.shouldRefresh(registry, currentElapsedTime)) {
                        aggregator.lastRefresh.put(registry, currentElapsedTime);

                        Object executor = ExecutorHolder.executor;
                        ExecutorSingleton.INSTANCE.execute(new RefreshTask(aggregator, registry, sink));
                    }
                    return;
                }
                case 1:
                    // A null key sets the id through setUserIdInternal. Otherwise the session is
                    // made ready and the id is written directly while holding the session's lock.
                    if ((String) this.key == null) {
                        SessionTracker session = ((RegistryServices) this.target).component.measurement.session;
                        MeasurementChecks.requireActive(session);
                        session.setUserIdInternal((String) this.value);
                    } else {
                        SessionTracker session2 = ((RegistryServices) this.target).component.measurement.session;
                        MeasurementChecks.requireActive(session2);
                        String id = (String) this.value;
                        session2.ensureReady();
                        synchronized (session2) {
                            String currentId = session2.userId;
                            if (currentId != null) {
                                currentId.equals(id);
                            }
                            session2.userId = id;
                        }
                    }
                    return;
                case 2:
                    ((EventDispatcher) this.target).dispatch((String) this.key, (String) this.value, this.source, this.timestamp);
                    return;
                default: {
                    SessionTracker owner = (SessionTracker) this.target;
                    Bundle bundle = (Bundle) this.key;
                    ScreenInfo previousScreenInfo = (ScreenInfo) this.value;
                    ScreenInfo currentScreenInfo = (ScreenInfo) this.source;
                    long screenTime = this.timestamp;
                    // When there is a bundle, screen_name and screen_class are removed from it
                    // before it is passed to buildEvent for the screen_view event.
                    if (bundle != null) {
                        owner.getClass();
                        bundle.remove("screen_name");
                        bundle.remove("screen_class");
                    }
                    owner.logScreenView(previousScreenInfo, currentScreenInfo, screenTime, true, owner.getAnalytics().buildEvent(null, "screen_view", bundle, null, true));
                    return;
                }
            }
    }

    /**
     * Builds a kind 0 task. The aggregator goes into key, the registry into value, the record into
     * source and the sink into target, matching the casts in case 0.
     */
    public TaskRunnable(EventAggregator aggregator, ModelRegistry registry, EventRecord record, long timestamp, EventSink sink) {
        attempted = 0;
        this.key = aggregator;
        this.value = registry;
        this.source = record;
        this.timestamp = timestamp;
        this.target = sink;
    }
}
