/*
 * Drives a single fatal-hang worker from SDK lifecycle calls and core events. The configuration
 * listener and the hang settings come from CacheRegistry through two LazyValue wrappers over the
 * shared suppliers, so each is first read on its first getValue. The worker field is the shared
 * state: startWorker creates and starts one only when none is held, while cancel, stop and a
 * disabling resetWorker interrupt it and clear the field so a later start can build a new one.
 * Core events either queue a background job, forward a configuration payload, or re-check the
 * worker.
 */
package app.state.lazy;

import app.store.StoreHandle;

import app.events.AppEnvironment;
import app.events.SdkCoreEvent;
import events.SessionEnded;
import coreevents.TaskResult;

import android.content.Context;

import app.cache.CacheRegistry;

import app.events.dispatch.SdkComponent;

import app.exec.ThreadPools;

import app.reactive.NullChecks;

import app.repro.config.ConfigurationsListener;

import app.repro.hangs.FatalHangsSettings;
import app.repro.hangs.FatalHangsSource;

import app.task.BackgroundTask;

import lazy.LazyValue;

import java.util.concurrent.ThreadPoolExecutor;

import app.runnables.IndexedRunnable;

import app.trace.StackTraceFilter;

public final class SdkLifecycleManager implements SdkComponent {
    public final LazyValue configLazy;
    public final LazyValue stateLazy;
    public final StackTraceFilter callback;
    public ContinuationException worker = null;

    public SdkLifecycleManager() {
        SdkConfigSupplier sdkConfigSupplier = SdkConfigSupplier.instance;
        this.configLazy = new LazyValue(sdkConfigSupplier);
        EventStoreSupplier eventStoreSupplier = EventStoreSupplier.instance;
        this.stateLazy = new LazyValue(eventStoreSupplier);
        // One callback, bound to this manager, is built once and reused by every worker that
        // startWorker creates.
        this.callback = new StackTraceFilter(14, this);
    }

    public static void submitFatalHangCheck() {
        synchronized (SdkLifecycleManager.class.getName()) {
            StoreHandle secondStore = CacheRegistry.instance.getSecondStore();
            // Hands the second store to an IndexedRunnable on the executor obtained under the name
            // fatal-hang, inside a block synchronized on the class name string.
            ThreadPools.namedExecutor("fatal-hang").execute(new IndexedRunnable(27, secondStore));
        }
    }

    @Override // app.events.dispatch.SdkComponent
    public final void onContextAttached(Context context) {
        // Each context attach clears the configurations held by the lazily obtained listener.
        NullChecks.checkParameterNotNull("context", context);
        ((ConfigurationsListener) this.configLazy.getValue()).onConfigurationsCleared();
    }

    @Override // app.events.dispatch.SdkComponent
    public final void onContextDetached(Context context) {
        // Detach only checks the argument; the worker is left as it is.
        NullChecks.checkParameterNotNull("context", context);
    }

    @Override // app.events.dispatch.SdkComponent
    public final void onCoreEvent(SdkCoreEvent progressViewHolder) {
        NullChecks.checkParameterNotNull("sdkCoreEvent", progressViewHolder);
        // For the environment event a job is queued only when fatal hangs are enabled and the
        // default executor exists; otherwise the event is dropped.
        if (NullChecks.areEqual(progressViewHolder, AppEnvironment.INSTANCE)) {
            if (((FatalHangsSettings) ((FatalHangsSource) this.stateLazy.getValue())).isFatalHangsEnabled()) {
                CacheRegistry cacheRegistry = CacheRegistry.instance;
                ThreadPoolExecutor threadPoolExecutor = ThreadPools.getDefault().executor;
                if (threadPoolExecutor != null) {
                    threadPoolExecutor.execute(new IndexedRunnable(26, this));
                    return;
                }
                return;
            }
            return;
        }
        boolean z = progressViewHolder instanceof TaskResult;
        if (z) {
            ConfigurationsListener configurationsListener = (ConfigurationsListener) this.configLazy.getValue();
            // The cast always succeeds here because z is true, and the payload is passed on
            // unchanged.
            TaskResult taskResult = z ? (TaskResult) progressViewHolder : null;
            configurationsListener.onConfigurationsReceived(taskResult != null ? taskResult.payload : null);
            // After new configurations the worker is re-checked, so a change to the hang setting
            // takes effect at once.
            resetWorker();
            return;
        }
        // Apart from a session end, any other event type is ignored.
        if (progressViewHolder instanceof SessionEnded) {
            resetWorker();
        }
    }

    public final void resetWorker() {
        // When hangs are enabled, startWorker keeps an existing worker rather than replacing it,
        // because it needs the field to be null.
        if (((FatalHangsSettings) ((FatalHangsSource) this.stateLazy.getValue())).isFatalHangsEnabled()) {
            startWorker();
            return;
        }
        ContinuationException continuationException = this.worker;
        if (continuationException != null) {
            continuationException.interrupt();
        }
        this.worker = null;
        // On the disabled path, once the worker is dropped a BackgroundTask is queued, but only if
        // the default executor exists.
        CacheRegistry cacheRegistry = CacheRegistry.instance;
        ThreadPoolExecutor threadPoolExecutor = ThreadPools.getDefault().executor;
        if (threadPoolExecutor != null) {
            threadPoolExecutor.execute(new BackgroundTask(10));
        }
    }

    public final void startWorker() {
        // Starts a worker only when hangs are enabled, none is running, and d_2.startedActivityCount() returns more
        // than zero.
        if (((FatalHangsSettings) ((FatalHangsSource) this.stateLazy.getValue())).isFatalHangsEnabled() && this.worker == null && com.bumptech.glide.d_2.startedActivityCount() > 0) {
            CacheRegistry cacheRegistry = CacheRegistry.instance;
            StackTraceFilter stackTraceFilter = this.callback;
            NullChecks.checkParameterNotNull("callback", stackTraceFilter);
            ContinuationException continuationException = new ContinuationException(stackTraceFilter);
            // The worker is started before it is stored, so the field only ever holds a worker
            // that has been started.
            continuationException.start();
            this.worker = continuationException;
        }
    }

    @Override // app.events.dispatch.SdkComponent
    public void cancel() {
        // Clearing the field after the interrupt is what lets startWorker create a new worker
        // later.
        ContinuationException continuationException = this.worker;
        if (continuationException != null) {
            continuationException.interrupt();
        }
        this.worker = null;
    }

    @Override // app.events.dispatch.SdkComponent
    public void restart() {
        // Restart does nothing if a worker is already held or the start conditions fail.
        startWorker();
    }

    @Override // app.events.dispatch.SdkComponent
    public void stop() {
        // Has the same effect as cancel: the worker is interrupted and the field cleared.
        ContinuationException continuationException = this.worker;
        if (continuationException != null) {
            continuationException.interrupt();
        }
        this.worker = null;
    }
}
