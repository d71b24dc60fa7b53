/*
 * Factory whose methods are all synchronized on the single INSTANCE. Apart from getStorage, which
 * returns whatever FeatureFlags supplies, each method constructs new objects on every call.
 * createNetworkManager puts the others together: it pairs the NetworkManager from createClock with
 * a TaggedDispatcher wrapping createSessionCache. That cache in turn joins the session provider
 * with the storage from getStorage.
 */
package providers;

import android.content.Context;
import app.core.TaggedDispatcher;
import feedback.MultiTypeHandler;
import app.handler.MultiRoleHandler;
import app.settings2.SdkSettings;
import app.store.SessionProvider;
import checks.Intrinsics;
import counters.Counter;
import flags.FeatureFlags;
import limits.RequestLimiter;
import network.NetworkManager;
import runners.ContinuationRunner;
import tasks.TaskQueue;
import tracing.TraceLogger;

public final class ComponentFactory {
    public static final ComponentFactory INSTANCE = new ComponentFactory();

    public final synchronized NetworkManager createClock() {
        NetworkManager networkManager = new NetworkManager(new MultiRoleHandler(29), TraceLogger.instance.newTracer());
        return networkManager;
    }

    public final synchronized MultiTypeHandler createSessionCache() {
        String expression = "getInstance()";
        SessionProvider sessionProvider = SessionProvider.getInstance();
        Intrinsics.throwNpeNotNullMessage(expression, sessionProvider);
        // Storage is null here whenever no SDK context is set, so the handler can be built without
        // a directory.
        MultiTypeHandler cacheFilesDirRepository = new MultiTypeHandler(sessionProvider, getStorage());
        return cacheFilesDirRepository;
    }

    public final synchronized Counter createCounter() {
        Counter counter = new Counter();
        return counter;
    }

    public final synchronized NetworkManager createNetworkManager() {
        // The nested calls take the same monitor again; Java locks are reentrant, so this nesting
        // does not deadlock.
        NetworkManager networkManager = new NetworkManager(createClock(), new TaggedDispatcher(createSessionCache()));
        return networkManager;
    }

    public final synchronized RequestLimiter createRequestLimiter() {
        RequestLimiter requestLimiter = new RequestLimiter();
        return requestLimiter;
    }

    public final synchronized TaskQueue createTaskQueue() {
        TaskQueue taskQueue = new TaskQueue();
        return taskQueue;
    }

    public final synchronized ContinuationRunner getStorage() {
        ContinuationRunner internalStorageDirRepository;
        Context context = SdkSettings.getContext();
        // With no context there is no directory to look up, and the null passes through to callers
        // such as createSessionCache; otherwise the directory is fetched under a fixed name.
        if (context == null) {
            internalStorageDirRepository = null;
        } else {
            internalStorageDirRepository = FeatureFlags.getStorageDir(context, "instabug");
        }
        return internalStorageDirRepository;
    }
}
