package app.settings2;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

import app.events.EventBus;
import app.events.SdkCoreEvent;
import app.events.dispatch.SdkComponent;

import app.observers.SubscriptionRef;
import subscription.Disposable;
import subscription.Subscriber;

/**
 * The SDK's core, one per application: it keeps the application and its context, the SDK's
 * subscriptions and receiver, and sets the SDK's life-cycle state and its INSTABUG feature state.
 * The pause, resume and disable work itself runs in CoreActionTask and SdkShutdownTask.
 */
public final class AuthenticateUserContinuation {
    /** The local broadcast the SDK sends when it is called up; broadcastReceiver listens for it. */
    public static final String SDK_INVOKED_ACTION = "SDK invoked";
    private static AuthenticateUserContinuation instance;

    public final Application application;
    public final WeakReference<Context> contextReference;
    public BroadcastReceiver broadcastReceiver;
    public Disposable welcomeMessageSubscription;
    public Disposable coreEventsDisposable;
    /** Observers of core and session events, disposed and nulled when the SDK pauses or is disabled. */
    public SubscriptionRef coreEventObserver;
    public SubscriptionRef sessionEventObserver;
    public boolean initialized;
    /** The SDK's components that the core hands each of its events to, in the order they were added. */
    public final CopyOnWriteArrayList<SdkComponent> components = new CopyOnWriteArrayList<>();

    private AuthenticateUserContinuation(Application application) {
        this.application = application;
        this.contextReference = new WeakReference<>(application.getApplicationContext());
    }

    /**
     * The core of this application, created on the first call. Later calls return that core
     * whatever application they pass, until clearState drops it.
     */
    public static synchronized AuthenticateUserContinuation getInstance(Application application) {
        if (instance == null) {
            instance = new AuthenticateUserContinuation(application);
        }
        return instance;
    }

    /** Drops the kept core once the SDK is disabled, so the next getInstance makes a new one. */
    public static synchronized void clearState() {
        instance = null;
    }

    /** The application context, or null once it has been collected. */
    public Context getContext() {
        return contextReference.get();
    }

    /** Sets the SDK's life-cycle state (built, building, enabled, disabled). */
    public void setBuildState(SdkState state) {
        SdkStateHolder.getInstance().setState(state);
    }

    /** Sets the state of the INSTABUG feature. */
    public void setSdkState(FeatureState state) {
        SessionManager.getInstance().setFeatureState("INSTABUG", state);
    }

    /**
     * Registers broadcastReceiver for the SDK's invoked broadcast. Nothing happens without a
     * context or a receiver; the SDK's pause and shutdown unregister it.
     */
    public void registerBroadcastReceiver() {
        Context context = getContext();
        if (context != null && broadcastReceiver != null) {
            LocalBroadcastManager.getInstance(context).registerReceiver(broadcastReceiver, new IntentFilter(SDK_INVOKED_ACTION));
        }
    }

    /** Adds a component to the ones the core's events are handed to; a component is added once. */
    public void addComponent(SdkComponent component) {
        if (component != null) {
            components.addIfAbsent(component);
        }
    }

    /**
     * Subscribes the core to its event bus: each core event is handed to every component through
     * onCoreEvent. A subscription already held is kept; the SDK's pause and shutdown dispose it.
     */
    public synchronized void subscribeToCoreEvents() {
        if (coreEventsDisposable != null) {
            return;
        }
        coreEventsDisposable = EventBus.instance.subscribe((Subscriber) event -> {
            if (event instanceof SdkCoreEvent) {
                for (SdkComponent component : components) {
                    component.onCoreEvent((SdkCoreEvent) event);
                }
            }
        });
    }
}
