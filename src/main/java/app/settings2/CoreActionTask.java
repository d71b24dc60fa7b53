/*
 * Runs one of five core operations on an AuthenticateUserContinuation, picked by the action number
 * given at construction. Action 0 deletes deletable storage files and clears the encryptor
 * first-run flag. Action 1 clears the asset memory cache and the cache directory. Action 2 either
 * queues the welcome message now or subscribes a WelcomeEventListener and stores it in
 * owner.welcomeMessageSubscription. Action 3 pauses the SDK, and any other value resumes it: pause
 * removes the network callback, plugins, subscriptions, broadcast receiver and invocation
 * listeners that resume sets up, then marks both SDK states DISABLED.
 */
package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import app.store.SdkSettings;

import java.util.concurrent.ConcurrentHashMap;

import java.io.File;
import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.cache.CacheEntry;
import app.cache.CacheManager;
import app.core3.ResetHolder;
import app.disk.StorageUtils;
import app.encryption.EncryptorProvider;
import app.events.EventBus;
import app.events.EventHub;
import app.featureflags.FeatureFlagsA;
import app.featurerequest.ui.TaskRunner;
import app.invocation.InvocationSettings;
import app.invocation.InvocationType;
import app.jalsato.JalsaTo;
import logging.Logger2;
import app.observers.SubscriptionRef;
import app.onboarding.ReleaseStage;
import app.rx.DisposableUtils;
import app.session.SessionStateTask;
import app.state.StateHolder;
import app.store.PreferencesStore;
import app.store.SessionProvider;
import app.tabs.FileUtils;
import app.tabs.ListUtils;
import session.model.StopEvent;
import subscription.Disposable;

public final class CoreActionTask implements Runnable {
    /**
     * Selects the branch of run(); any value other than 0 to 3 takes the resume branch.
     */
    public final int action;
    /**
     * Core object whose contexts, subscriptions and states the branches read and update.
     */
    public final AuthenticateUserContinuation owner;

    public CoreActionTask(AuthenticateUserContinuation owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        AuthenticateUserContinuation owner = this.owner;
        switch (action) {
            case 0: {
                // getClass() is called only for its effect: it throws NullPointerException when
                // owner is null, before any file is touched.
                owner.getClass();
                if (InstabugSdk.getContext() != null) {
                    // Walks the files StorageUtils lists for the context and deletes only those
                    // FileUtils.isDeletable accepts by path; a failed delete is ignored because
                    // its boolean result is dropped.
                    for (File file : (ArrayList<File>) ListUtils.toArrayList(StorageUtils.getFiles(InstabugSdk.getContext()))) {
                        if (FileUtils.isDeletable(file.getPath())) {
                            file.delete();
                        }
                    }
                    // The first-run flag is reset only when an encryptor exists and the store
                    // holds an editor; apply() writes asynchronously.
                    if (EncryptorProvider.getEncryptor() != null) {
                        PreferencesStore preferencesStore = PreferencesStore.getInstance();
                        SharedPreferences.Editor editor = (SharedPreferences.Editor) preferencesStore.editor;
                        if (editor != null) {
                            editor.putBoolean("ib_first_run_after_updating_encryptor", false);
                            ((SharedPreferences.Editor) preferencesStore.editor).apply();
                        }
                    }
                }
                return;
            }
            case 1: {
                // Logged before the context check, so it appears even when nothing gets cleared.
                Logger2.logVerbose("IBG-Core", "Dumping caches");
                Reference contextReference = owner.contextReference;
                // Both the reference and its referent must be present; a collected context skips
                // all clearing.
                if (contextReference != null) {
                    Context context = (Context) contextReference.get();
                    if (context != null) {
                        ConcurrentHashMap concurrentHashMap = CacheManager.caches;
                        // The cache is looked up twice and cleared only if the second lookup still
                        // returns it.
                        if (CacheManager.getInstance().getCache("assets_memory_cache") != null) {
                            CacheEntry cacheEntry = CacheManager.getInstance().getCache("assets_memory_cache");
                            if (cacheEntry != null) {
                                cacheEntry.clear();
                            }
                        }
                        // Only entries directly inside the cache directory are deleted, and
                        // File.delete returns false on a non-empty subdirectory. Any exception is
                        // logged, and the call after the block still runs.
                        try {
                            File[] listFiles = CacheManager.getCacheDirectory(context).listFiles();
                            if (listFiles != null) {
                                for (File file : listFiles) {
                                    file.delete();
                                }
                            }
                        } catch (Exception e) {
                            Logger2.logException("IBG-Core", "Error while cleaning up cache directory", e);
                        }
                        com.bumptech.glide.c_2.B(EventHub.INSTANCE);
                    }
                }
                return;
            }
            case 2: {
                // The release stage is derived by name from the configured environment, so valueOf
                // throws IllegalArgumentException for a name ReleaseStage lacks.
                ReleaseStage currentStage = ReleaseStage.valueOf(SdkSettings.getInstance().environment.toString());
                ReleaseStage disabledStage = ReleaseStage.DISABLED;
                // Nothing is done or logged when the stage is DISABLED or no invocation events
                // exist.
                if (currentStage != disabledStage && InvocationSettings.getInstance().getInvocationEvents() != null
                        && InvocationSettings.getInstance().getInvocationEvents().length > 0) {
                    owner.getClass();
                    InvocationType[] invocationEvents = InvocationSettings.getInstance().getInvocationEvents();
                    // Events consisting only of NONE stop here without a log; two events such as
                    // NONE plus another pass because the length is not 1.
                    if (invocationEvents != null && (invocationEvents.length != 1 || invocationEvents[0] != InvocationType.NONE)) {
                        // Reads the stage again; the DISABLED test below uses this second read.
                        ReleaseStage releaseStage = ReleaseStage.valueOf(SdkSettings.getInstance().environment.toString());
                        String message;
                        // The first failing condition picks the single error logged at the end:
                        // SDK not enabled, then DISABLED stage, then NONE-only events.
                        if (!InstabugSdk.isEnabled()) {
                            message = "Cannot show intro message while SDK is Disabled";
                        } else if (releaseStage == disabledStage) {
                            message = "Cannot show onboarding message while WelcomeMessageState is DISABLED";
                        } else {
                            // A null, empty or NONE-only re-read of the events falls through to
                            // the NONE message.
                            if (InvocationSettings.getInstance().getInvocationEvents() == null
                                    || InvocationSettings.getInstance().getInvocationEvents().length != 0) {
                                InvocationType[] currentEvents = InvocationSettings.getInstance().getInvocationEvents();
                                if (currentEvents != null && (currentEvents.length != 1 || currentEvents[0] != InvocationType.NONE)) {
                                    SessionProvider.getInstance().getClass();
                                    Disposable subscription;
                                    // Without an active session the listener waits for a session
                                    // event; with one, the message is queued at once unless
                                    // d_2.I() returns true, in which case the listener waits for
                                    // an activity event instead.
                                    if (!SessionProvider.isSessionActive()) {
                                        // A stored subscription means a listener is already
                                        // waiting, so no second one is created.
                                        if (owner.welcomeMessageSubscription != null) {
                                            return;
                                        }
                                        // Waits for a session event before showing the message
                                        WelcomeEventListener listener = new WelcomeEventListener(owner, releaseStage, 0);
                                        subscription = EventBus.instance.subscribe(listener);
                                    } else {
                                        if (!com.bumptech.glide.d_2.I()) {
                                            // Queues the message task directly and stores no
                                            // subscription.
                                            ProgressViewHolder.getInstance().enqueue(new TaskRunner(10, releaseStage));
                                            return;
                                        }
                                        if (owner.welcomeMessageSubscription != null) {
                                            return;
                                        }
                                        // Waits for an activity event before showing the message
                                        WelcomeEventListener listener = new WelcomeEventListener(owner, releaseStage, 1);
                                        subscription = EventBus.instance.subscribe(listener);
                                    }
                                    // Both waiting paths store the subscription here; the listener
                                    // or WelcomeMessageTask disposes it and nulls this field after
                                    // queuing the message, which lets a later run subscribe again.
                                    owner.welcomeMessageSubscription = subscription;
                                    return;
                                }
                            }
                            message = "Cannot show onboarding message while invocation event in NONE";
                        }
                        Logger2.logError("Instabug", message);
                    }
                }
                return;
            }
            case 3:
                // Pause: all steps share one try, so an exception is logged and skips the
                // remaining steps, including the final change to DISABLED.
                try {
                    Context context = owner.getContext();
                    // The network callback is unregistered only when a context exists and
                    // FeatureFlagsA.registered is set; the flag is then cleared to record that it
                    // is gone.
                    if (context == null) {
                        boolean registered = FeatureFlagsA.registered;
                    } else if (FeatureFlagsA.registered) {
                        // Unregister the network callback if it was registered
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                        if (connectivityManager != null) {
                            connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) FeatureFlagsA.networkCallback.getValue());
                        }
                        FeatureFlagsA.registered = false;
                    }
                    CoreTracker.getInstance().stop();
                    JalsaTo eventPublisher = JalsaTo.INSTANCE;
                    JalsaTo.post(new StopEvent(), false);
                    // Session state is persisted before the plugins stop.
                    Context appContext = InstabugSdk.getContext();
                    if (appContext != null) {
                        SessionManager.getInstance().persist(appContext);
                    }
                    com.instabug.library.core.plugin.PluginsManager.stopPlugins();
                    Disposable sessionSubscription = (Disposable) SessionStateTask.getInstance().subscription;
                    if (sessionSubscription != null) {
                        sessionSubscription.dispose();
                    }
                    if (owner.getContext() != null) {
                        LocalBroadcastManager.getInstance(owner.getContext()).unregisterReceiver(owner.broadcastReceiver);
                    }
                    // Owner's own subscriptions are disposed only if present and then nulled, so a
                    // second pause finds nothing to dispose.
                    Disposable disposable = owner.coreEventsDisposable;
                    if (disposable != null) {
                        disposable.dispose();
                        owner.coreEventsDisposable = null;
                    }
                    SubscriptionRef subscriptionRef = owner.coreEventObserver;
                    if (subscriptionRef != null) {
                        DisposableUtils.dispose((AtomicReference) subscriptionRef);
                        owner.coreEventObserver = null;
                    }
                    Logger2.logDebug("IBG-Core", "Stopping Instabug SDK invocation listeners");
                    InvocationSettings.getInstance().unregisterListeners();
                    // The reset reference is disposed if set and then cleared either way;
                    // StateHolder goes back to no value and position -1.
                    SubscriptionRef subscriptionRef2 = ResetHolder.reference;
                    if (subscriptionRef2 != null) {
                        DisposableUtils.dispose((AtomicReference) subscriptionRef2);
                    }
                    ResetHolder.reference = null;
                    StateHolder.value = null;
                    StateHolder.position = -1;
                    // Unlike the stop branch of SdkShutdownTask, pause keeps activity lifecycle
                    // callbacks and stored data; it ends by setting both states to DISABLED.
                    owner.setBuildState(SdkState.DISABLED);
                    owner.setSdkState(FeatureState.DISABLED);
                } catch (Exception e) {
                    Logger2.logException("IBG-Core", "Something went wrong while Pausing Instabug SDK", e);
                }
                return;
            default:
                // Resume: nothing runs without a context from InstabugSdk.getContext(); it then
                // persists the session, starts plugins and re-registers what pause removed. An
                // exception is logged and skips the rest.
                try {
                    if (InstabugSdk.getContext() != null) {
                        owner.getClass();
                        Context context = InstabugSdk.getContext();
                        if (context != null) {
                            SessionManager.getInstance().persist(context);
                        }
                        com.instabug.library.core.plugin.PluginsManager.startPlugins(InstabugSdk.getContext());
                        SessionStateTask.getInstance().subscribe();
                        owner.registerBroadcastReceiver();
                        owner.subscribeToCoreEvents();
                        // Registers the network callback that pause unregisters when
                        // FeatureFlagsA.registered is set.
                        FeatureFlagsA.register(owner.getContext());
                        Logger2.logDebug("IBG-Core", "Starting Instabug SDK invocation listeners");
                        InvocationSettings.getInstance().registerListeners();
                    }
                } catch (Exception e) {
                    Logger2.logException("IBG-Core", "Something went wrong while Resuming Instabug SDK", e);
                }
                return;
        }
    }
}
