package feedback;

import app.feedback.ActivityLifecycleType;
import app.feedback.LifecycleCallbacks;
import app.instabug.core.ActivityState;
import subscription.Disposable;

/**
 * Hands the shared activity lifecycle events (ActivityLifecycleType) to one LifecycleCallbacks:
 * CREATED to onCreate, STARTED to onStart and so on. Nothing is heard before start(); stop() ends
 * the subscription.
 */
public final class EventSubscriber implements events.EventSubscriber {
    public final LifecycleCallbacks callbacks;
    public Disposable subscription;

    public EventSubscriber(LifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Subscribes to the lifecycle events; a second call while subscribed does nothing. */
    public synchronized void start() {
        if (subscription == null) {
            subscription = ActivityLifecycleType.instance.subscribe(this);
        }
    }

    public synchronized void stop() {
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
    }

    @Override
    public void onEvent(Object event) {
        if (event == ActivityState.CREATED) {
            callbacks.onCreate();
        } else if (event == ActivityState.STARTED) {
            callbacks.onStart();
        } else if (event == ActivityState.RESUMED) {
            callbacks.onResume();
        } else if (event == ActivityState.PAUSED) {
            callbacks.onPause();
        } else if (event == ActivityState.STOPPED) {
            callbacks.onStop();
        } else if (event == ActivityState.DESTROYED) {
            callbacks.onDestroy();
        }
    }
}
