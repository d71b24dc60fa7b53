/*
 * Runs crash-reporting setup when called. It activates the app instance, reads its application id,
 * and hands both data-collection gate tasks to one listener built around a fresh completion
 * source. When that source's task completes, a FlagSource step and then a TaggedDispatcher step
 * run in order on the supplied executor. If sendReports is set, a TaggedCallable over the report
 * manager is also queued on that manager's executor, and call returns null once everything is
 * started.
 */
package crashreport;

import app.collection.CollectionGate;
import app.core.ProgressViewHolder;
import app.dispatch4.TaggedDispatcher;
import app.flags.FlagSource;
import app.platform.AppInstance;
import app.render.TaggedCallable;
import app.settings.SettingsSource;
import app.support.InitDependencies;
import com.google.android.gms.tasks.Task;
import app.tasks.DirectExecutor;
import com.google.android.gms.tasks.TaskCompletionSource;
import app.tasks.ExecutorHolder;
import com.google.firebase.crashlytics.internal.common.j0_2;
import com.google.firebase.crashlytics.internal.common.k0_2;
import com.google.firebase.crashlytics.internal.common.p_2;
import com.google.firebase.crashlytics.internal.common.y_2;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class CrashReportTask implements Callable {
    public final InitDependencies dependencies;
    public final ExecutorService executor;
    public final SettingsSource settingsProvider;
    public final boolean sendReports;
    public final y_2 reportManager;

    public CrashReportTask(InitDependencies deps, ExecutorService executor, SettingsSource settingsProvider, boolean sendReports, y_2 reportManager) {
        this.dependencies = deps;
        this.executor = executor;
        this.settingsProvider = settingsProvider;
        this.sendReports = sendReports;
        this.reportManager = reportManager;
    }

    @Override
    public Object call() {
        final ExecutorService executor = this.executor;
        SettingsSource settingsProvider = this.settingsProvider;
        InitDependencies dependencies = this.dependencies;
        AppInstance app = (AppInstance) dependencies.appInstance;
        // The app instance is checked before its options are read for the application id.
        app.ensureActive();
        final String appUuid = app.options.applicationId;
        CollectionGate dataSender = (CollectionGate) dependencies.dataCollection;
        Task autoConfirm = ((TaskCompletionSource) dataSender.automaticSource).getTask();
        Task sub;
        // Only the explicit gate task is read under the gate's lock; the automatic task above is
        // read without it.
        synchronized (dataSender.lock) {
            sub = ((TaskCompletionSource) dataSender.explicitSource).getTask();
        }
        p_2 transformLogging = k0_2.a;
        final TaskCompletionSource callback = new TaskCompletionSource();

        final ProgressViewHolder listener = new ProgressViewHolder(20, callback);
        // The direct executor runs the listener on whichever thread completes each gate task, with
        // no hop to another pool.
        DirectExecutor directExecutor = ExecutorHolder.DIRECT;
        autoConfirm.continueWith(directExecutor, listener);
        sub.continueWith(directExecutor, listener);
        // Both steps run on this task's executor, and the dispatcher step, which gets the
        // application id and settings, starts only after the flag step's task completes.
        callback.getTask().continueWithTask(executor, new FlagSource(dependencies, settingsProvider, 16)).continueWithTask(executor, new TaggedDispatcher(dependencies, appUuid, settingsProvider, executor, 19));
        if (this.sendReports) {
            final y_2 reportManager = this.reportManager;
            TaggedCallable processTimeout = new TaggedCallable(reportManager, 5, this.settingsProvider);
            TaskCompletionSource callback2 = new TaskCompletionSource();

            reportManager.i.execute(new j0_2(processTimeout, callback2, 0));
        }
        return null;
    }
}
