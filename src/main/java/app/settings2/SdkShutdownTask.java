/*
 * Runs one of five shutdown or state steps on an AuthenticateUserContinuation, picked by the
 * action number: 0 stops and resets the session sync manager, 1 turns the state tracker off, 2
 * runs an action through a MultiPurposeTask, 3 fully stops the SDK and erases its stored data, and
 * any other value starts or stops session handling from the cached feature settings. Case 3 goes
 * beyond CoreActionTask's pause: it also unregisters activity lifecycle callbacks, clears owner
 * state, deletes database rows and files, and marks the owner uninitialized.
 */
package app.settings2;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import app.activity.ActivityCallbacksHolder;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.cleanup.DataCleaner;
import app.core2.MultiPurposeTask;
import app.core3.ResetHolder;
import app.database.schema.DatabaseProvider;
import app.database.schema.TableNames;
import app.disk.StorageUtils;
import app.exec.ThreadPools;
import app.featureflags.FeatureFlagsA;
import app.invocation.InvocationSettings;
import kotlin.Lazy;
import app.jalsato.JalsaTo;
import app.instabug.core.ActivityLifecycleTracker;
import logging.Logger2;
import app.nodes.ActionNode;
import app.observers.SubscriptionRef;
import app.options.CleanupOptions;
import app.rx.DisposableUtils;
import app.session.SessionStateTask;
import ibg.state.SdkConfig;
import app.state.StateHolder;
import app.store.RuntimeSettings;
import app.store.SessionProvider;
import app.sync.IdListUtils;
import app.sync.SessionExecutors;
import app.syncing.SessionSyncManager;
import app.tabs.FileUtils;
import app.task.SettingsUpdateTask;
import app.upload.UploadScheduler;
import app.util2.ActionCallback;
import session.model.StopEvent;
import subscription.Disposable;

public final class SdkShutdownTask implements Runnable {
    /**
     * Selects the branch of run(); values other than 0 to 3 take the default branch.
     */
    public final int action;
    public final AuthenticateUserContinuation owner;

    public SdkShutdownTask(AuthenticateUserContinuation owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int action = this.action;
        // Only the default branch sets and reads this.
        boolean disabled = false;
        switch (action) {
            case 0: {
                SessionSyncManager syncManager = this.owner.syncManager;
                // The sync manager is stopped, released and reset in that order before work is
                // handed to the session executor.
                syncManager.stop();
                syncManager.release();
                syncManager.reset();
                Lazy pending = UploadScheduler.pending;
                SessionExecutors.INSTANCE.execute(IdListUtils.nameSelector);
                return;
            }
            case 1:
                this.owner.stateTracker.setEnabled(false);
                return;
            case 2: {
                this.owner.getClass();
                MultiPurposeTask multiPurposeTask = MultiPurposeTask.createDefault();
                // The action is added to a fresh default MultiPurposeTask and started by
                // runActions; case 3 runs an equal action directly.
                multiPurposeTask.addAction(new com.instabug.bug.g_2(new ActionNode(new ActionCallback(29)), new ActionNode[0]));
                multiPurposeTask.runActions();
                return;
            }
            case 3: {
                // No try guards this branch, so an exception stops the remaining cleanup and
                // reaches the caller of run().
                AuthenticateUserContinuation owner = this.owner;
                Context context = owner.getContext();
                // The network callback is unregistered only when a context exists and
                // FeatureFlagsA.registered is set; the flag is then cleared.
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
                Logger2.logDebug("IBG-Core", "Stopping Instabug SDK functionality");
                SessionProvider.getInstance().getClass();
                // The SDK is marked inactive and both states DISABLED before any listener, plugin
                // or callback is removed.
                RuntimeSettings.getInstance().sdkActive = false;
                owner.setBuildState(SdkState.DISABLED);
                owner.setSdkState(FeatureState.DISABLED);
                Disposable sessionSubscription = (Disposable) SessionStateTask.getInstance().subscription;
                if (sessionSubscription != null) {
                    sessionSubscription.dispose();
                }
                if (owner.getContext() != null) {
                    LocalBroadcastManager.getInstance(owner.getContext()).unregisterReceiver(owner.broadcastReceiver);
                }
                Logger2.logDebug("IBG-Core", "Stopping Instabug SDK invocation listeners");
                InvocationSettings.getInstance().unregisterListeners();
                com.instabug.library.core.plugin.PluginsManager.stopPlugins();
                CoreTracker.getInstance().stop();
                JalsaTo eventPublisher = JalsaTo.INSTANCE;
                JalsaTo.post(new StopEvent(), false);
                // The same ActivityLifecycleTracker is unregistered both as activity lifecycle and
                // as component callbacks, and the holder is marked unregistered.
                ActivityCallbacksHolder callbacksHolder = ActivityCallbacksHolder.INSTANCE;
                Application application = owner.application;
                callbacksHolder.getClass();
                Logger2.logDebug("IBG-Core", "Unregistering activity lifecycle listener");
                ActivityLifecycleTracker lifecycleTracker = (ActivityLifecycleTracker) callbacksHolder.callbacks;
                application.unregisterActivityLifecycleCallbacks(lifecycleTracker);
                application.unregisterComponentCallbacks(lifecycleTracker);
                callbacksHolder.registered = false;
                AuthenticateUserContinuation.clearState();
                CleanupOptions cleanupOptions = DataCleaner.options;
                // Database rows are deleted only when a context exists; the five raw DELETEs run
                // while holding the DatabaseProvider class lock, while the TableNames tables and
                // four named tables are cleared after the lock is released.
                if (InstabugSdk.getContext() != null) {
                    synchronized (DatabaseProvider.class) {
                        sqlite.SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
                        database.execSQL("DELETE FROM network_logs");
                        database.execSQL("DELETE FROM instabug_logs");
                        database.execSQL("DELETE FROM attachments");
                        database.execSQL("DELETE FROM crashes_table");
                        database.execSQL("DELETE FROM experiments_table");
                    }
                    List tables = TableNames.tables;
                    DatabaseProvider databaseProvider = DatabaseProvider.Companion.getInstance();
                    Iterator iterator = TableNames.tables.iterator();
                    while (iterator.hasNext()) {
                        DatabaseProvider.deleteWithDefaults(databaseProvider, (String) iterator.next(), null, 6);
                    }
                    DatabaseProvider databaseAdapter = DatabaseProvider.getInstance();
                    databaseAdapter.delete("bugs_table", null, null);
                    databaseAdapter.delete("fatal_hangs_table", null, null);
                    databaseAdapter.delete("terminations_table", null, null);
                    databaseAdapter.delete("session_replay_metadata", null, null);
                }
                // StorageUtils state is cleared in every case, but the root directory is removed
                // only with a context: first its contents recursively, then the directory itself.
                StorageUtils.clear();
                StorageUtils.delete("non_fatal_state");
                Context appContext = InstabugSdk.getContext();
                if (appContext != null) {
                    File directory = StorageUtils.getRootDirectory(appContext);
                    if (directory.exists()) {
                        FileUtils.deleteRecursively(directory);
                        directory.delete();
                    }
                }
                // Each observer is disposed if present and its field nulled, so repeating this
                // branch finds nothing left to dispose.
                SubscriptionRef sessionObserver = owner.sessionEventObserver;
                if (sessionObserver != null) {
                    DisposableUtils.dispose((AtomicReference) sessionObserver);
                    owner.sessionEventObserver = null;
                }
                Disposable disposable = owner.coreEventsDisposable;
                if (disposable != null) {
                    disposable.dispose();
                    owner.coreEventsDisposable = null;
                }
                SubscriptionRef coreObserver = owner.coreEventObserver;
                if (coreObserver != null) {
                    DisposableUtils.dispose((AtomicReference) coreObserver);
                    owner.coreEventObserver = null;
                }
                SubscriptionRef resetReference = ResetHolder.reference;
                if (resetReference != null) {
                    DisposableUtils.dispose((AtomicReference) resetReference);
                }
                // Cleared even when it was already null.
                ResetHolder.reference = null;
                // Marks the owner uninitialized; StateHolder goes back to no value and position
                // -1.
                owner.initialized = false;
                StateHolder.value = null;
                StateHolder.position = -1;
                // Runs synchronously on this thread, unlike case 2.
                new com.instabug.bug.g_2(new ActionNode(new ActionCallback(29)), new ActionNode[0]).run();
                return;
            }
            default: {
                AuthenticateUserContinuation owner = this.owner;
                owner.getClass();
                SessionManager.getInstance().getClass();
                SdkConfig settings = SessionManager.getCachedFeatures();
                SdkState currentState = SdkStateHolder.getInstance().state;
                SdkState disabledState = SdkState.DISABLED;
                // Active defaults to true when no cached features exist. For example, state
                // ENABLED with no cache starts the session handler, while state DISABLED or a
                // cache with isActive false stops the sync manager instead.
                boolean active = true;
                if (currentState == disabledState) {
                    disabled = true;
                }
                if (settings != null) {
                    active = settings.isActive;
                }
                // Exactly one of the two blocks below runs, since their conditions are
                // complements.
                if (!disabled && active) {
                    owner.sessionHandler.start();
                }
                if (disabled || !active) {
                    owner.syncManager.stop();
                }
                // The settings update runs in the background in both cases and is told whether the
                // SDK was disabled.
                ThreadPools.runInBackground(new SettingsUpdateTask(3, owner, disabled));
                return;
            }
        }
    }
}
