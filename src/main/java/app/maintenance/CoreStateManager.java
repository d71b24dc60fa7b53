/*
 * Holds one process-wide state object that reads saved logging settings when it is first created
 * and switches log capture on or off. getInstance must be used to reach it, because the
 * constructor does the settings load. toggleLogCapture works through the callback registered on
 * Logger2 to start or stop a MonitorThread, and for the off case also runs a one-step task.
 */
package app.maintenance;

import android.content.SharedPreferences;

import app.core2.MultiPurposeTask;
import app.settings2.InstabugSdk;
import app.settings2.LottieColorCallback;
import app.store.SessionProvider;
import app.store.TaskHolder;
import ibg.state.LoggingSettings;
import logging.Logger2;
import monitoring.MonitorThread;
import ops.IndexedOperation;
import pipeline.PipelineStep;

public final class CoreStateManager {
    public static CoreStateManager instance = null;
    public SdkMaintenanceTask fallbackTask;
    public volatile LoggingSettings loggingSettings;

    /**
     * Loads logging settings once, when the shared instance is built: the string stored under
     * "ib_logging_settings" in the preferences held by TaskHolder is parsed into a
     * LoggingSettings. Any exception is logged and swallowed, so construction still completes and
     * loggingSettings stays null.
     */
    public CoreStateManager() {
        String string = null;
        this.fallbackTask = new SdkMaintenanceTask(0, null);
        try {
            if (this.loggingSettings == null) {
                SessionProvider sessionProvider = SessionProvider.getProvider();
                sessionProvider.getClass();
                if (TaskHolder.getInstance() != null) {
                    TaskHolder taskHolder = TaskHolder.getInstance();
                    SharedPreferences sharedPreferences = (SharedPreferences) taskHolder.first;
                    if (sharedPreferences != null) {
                        string = sharedPreferences.getString("ib_logging_settings", null);
                    }
                }
                // With no saved string, nothing is parsed and the settings remain null.
                if (string != null) {
                    LoggingSettings settings = new LoggingSettings();
                    settings.parse(string);
                    this.loggingSettings = settings;
                }
            }
        } catch (Exception e) {
            Logger2.error("IBG-Core", e.toString(), e);
        }
    }

    /**
     * Lazily creates the single shared instance under the class lock, so concurrent first calls
     * get the same object.
     */
    public static synchronized CoreStateManager getInstance() {
        CoreStateManager coreStateManager;
        synchronized (CoreStateManager.class) {
            if (instance == null) {
                instance = new CoreStateManager();
            }
            coreStateManager = instance;
        }
        return coreStateManager;
    }

    /**
     * A param of 0 turns capture off: it interrupts and drops the running monitor thread, then
     * runs a task. Any other value starts a MonitorThread only when none is running and a context
     * is available, so repeated calls do not start a second thread.
     */
    public final void toggleLogCapture(int param) {
        SdkMaintenanceTask sdkMaintenanceTask = this.fallbackTask;
        // Recreates the fallback task if it was cleared, so the following access cannot throw.
        if (sdkMaintenanceTask == null) {
            this.fallbackTask = new SdkMaintenanceTask(0, null);
        }
        this.fallbackTask.getClass();
        // Without a registered logger callback the thread handling is skipped, but a param of 0
        // still runs its task below.
        if (Logger2.callback != null) {
            LottieColorCallback lottieColorCallback = (LottieColorCallback) Logger2.callback;
            if (param == 0) {
                MonitorThread monitorThread = (MonitorThread) lottieColorCallback.thread;
                if (monitorThread != null) {
                    monitorThread.interrupt();
                    lottieColorCallback.thread = null;
                }
            } else if (((MonitorThread) lottieColorCallback.thread) == null && InstabugSdk.getContext() != null) {
                lottieColorCallback.thread = new MonitorThread(InstabugSdk.getContext());
            }
        }
        if (param == 0) {
            MultiPurposeTask task = MultiPurposeTask.createDefault();
            task.addAction(new com.instabug.bug.g_2(new PipelineStep(new IndexedOperation(29)), new PipelineStep[0]));
            task.runActions();
        }
    }
}
