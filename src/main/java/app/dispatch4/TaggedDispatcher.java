/*
 * Bundles many unrelated small helpers into one class. The int kind picks a variant, and the
 * matching constructor fills the four untyped slots state, config, store and handler with what
 * that variant needs. Each method casts those slots to the types its variant stores, so calling it
 * on an instance built for another variant fails with a ClassCastException or
 * NullPointerException. Overrides shared by several variants switch on kind. The variants include
 * weighted route selection with expiry maps, fragment bookkeeping, action mode wrapping, media and
 * DRM event remapping, camera zoom and metering surfaces, binder calls to a map delegate, network
 * log cleanup, UI trace posting, attachment upload callbacks and builders that check required
 * report fields.
 */
package app.dispatch4;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.util.Size;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;

import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.i0_2;
import androidx.fragment.app.x_2;
import androidx.fragment.app.z0_2;

import com.google.android.gms.internal.measurement.e2_2;
import com.instabug.library.networkv2.RequestResponse;

import actionmode.ActionModeCallback;
import actionmode.ActionModeWrapper;
import actionmode.SupportActionMode;
import anr.Anr;
import apm.FeatureLifecycle;
import app.lanvalin.TaskHolder;
import app.core3.Channels;
import app.core3.CoroutineBuilders;
import app.core3.ErrorLogger;
import app.core3.ExecutorsCompat;
import app.crashes.CrashHelper;
import app.database.schema.DatabaseProvider;
import media.CompositeMediaSource;
import com.google.android.exoplayer2.source.LoadEventInfo;
import app.dispatch3.MediaEventDispatcher;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaPeriodId;
import app.dispatch3.StoreDetailItemBinding;
import app.dispatch5.DispatchHelper;
import app.exec.ThreadPools;
import feedback.MultiTypeHandler;
import app.flags.FeatureFlags;
import app.flags.SessionConfigHolder;
import app.instabug.core2.ServiceLocator;
import app.render.ValueHelpers;
import com.google.common.collect.Iterables;
import app.settings2.UntrackedActivity;
import app.store.SdkSettings;
import app.store.SessionProvider;
import app.task.MeteringConfig;
import app.task.PreviewSizeProvider;
import app.task.TaggedComparator;
import app.task.TaskRunnable;
import app.task.ZoomImpl;
import ibg.state.Attachment;
import binder.BinderProxyBase;
import com.instabug.bug.model.Bug;
import bugs.BugAttachments;
import callbacks.SurfaceReleaseCallback;
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat;
import cameraoptions.CameraOptionsBuilder;
import camerasurface.CameraInfoHolder;
import androidx.camera.core.impl.ImmediateSurface;
import camerasurface.SurfaceRequestCancelledException;
import channels.ClosedResult;
import channels.FailedResult;
import kotlinx.coroutines.channels.SendChannel;
import chats.ChatMessage;
import chats.MessageAttachment;
import checks.Preconditions;
import cleanup.AttachmentFiles;
import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import compat.DeviceQuirks;
import completion.CompletionHandler;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.CoroutineScope;
import coroutines.JobKey;
import crashdata.CrashDataStore;
import crashreport.BinaryImage;
import crashreport.EncoderFields;
import crashreport.ExceptionInfo;
import crashreport.Execution;
import crashreport.ExecutionApplication;
import crashreport.ModelResource;
import crashreport.OperatingSystem;
import crashreport.Signal;
import crashsettings.CrashSettings;
import datastore.ConsumeBlock;
import datastore.MessageConsumer;
import datastore.QueuedMessage;
import datastore.UndeliveredHandler;
import drm.DrmEventDispatcher;
import drm.DrmEventListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import emojimetadata.EmojiMetadataList;
import futures.FutureListener;
import androidx.camera.core.impl.utils.futures.Futures;
import logging.Logger2;
import com.google.common.collect.ImmutableList;
import lifecycle.LifecycleListener;
import lifecycle.PlaceholderListener;
import logging.Logger;
import mapmodel.AdvancedMarkerIconCallback;
import mapmodel.MarkerIconCallback;
import com.google.android.gms.maps.model.MarkerOptions;
import mapscallback.MapCallback;
import mapscallback.MapCallbackStub;
import mapsinternal.MapDelegate;
import mapsinternal.UiSettingsDelegate;
import mapsparcel.MarkerDelegate;
import mapsparcel.MarkerDelegateProxy;
import mapsparcel.MarkerDelegateStub;
import mapsparcel.ParcelCodec;
import media.ObjectUtils;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;
import network.ResultListener;
import networklogs.NetworkLogCache;
import overlays.RemoteObjectWrapper;
import androidx.core.util.Pools;
import pools.ArrayObjectPool;
import androidx.constraintlayout.core.SolverVariable;
import power.PowerStateReceiver;
import quirks.SizeQuirk;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.common.util.concurrent.ListenableFuture;
import scope.ScopeCallback;
import screenloading.ScreenLoadingHandler;
import screenloading.ScreenLoadingTask;
import selection.RouteStopItem;
import lifecycle.ActivityTracker;
import shared.ChannelClosedException;
import shared.CrashReporter;
import shared.TaggedRunnable;
import sqlite.SessionStateTask;
import stacktrace.StackTraceFilter;
import tasks.TaskContinuation;
import tasks.TaskResult;
import text.ProtoBuilder;
import traces.ActivityHost;
import uisettings.UiSettings;
import uitrace.UiTraceEventTask;
import uitrace.UiTraceHandler;
import uitrace.UiTraceTask;
import zoomcallbacks.CaptureCallbackAdapter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaggedDispatcher
        implements ActionModeCallback, ZoomImpl, FutureListener, StoreDetailItemBinding, DrmEventListener, TaskContinuation, ResultListener, FeatureLifecycle, UiTraceHandler {
    /**
     * Untyped slot whose meaning depends on kind. It holds the Context for tag 1, the fragment-id
     * map for tag 12, the media event dispatcher for tag 15 and the TaskHolder for tag 26.
     */
    public Object config;
    /**
     * Untyped slot whose meaning depends on kind. It holds the ActionMode.Callback for tag 1, the
     * added-fragment list for tag 12, the child source id for tag 15 and the map delegate for tag
     * 17.
     */
    public Object state;
    /**
     * Untyped slot whose meaning depends on kind. It holds the action mode wrapper list for tag 1,
     * the saved-bundle map for tag 12, the DRM event dispatcher for tag 15 and the selection cache
     * for tag 16.
     */
    public Object store;
    /**
     * Untyped slot whose meaning depends on kind. It holds the menu wrapper cache for tag 1, the
     * CompositeMediaSource for tag 15, the Random for tag 16 and the activity-name-to-host map for
     * tag 27.
     */
    public Object handler;
    /**
     * Variant tag set by every constructor; no method here reassigns it, so an instance keeps its
     * variant for life.
     */
    public int kind;
    /**
     * Lazily created shared instance of tag 0, which falls to the default branch of the int
     * constructor.
     */
    public static TaggedDispatcher instance;

    // Which fields get filled depends on the variant tag.
    public TaggedDispatcher(int kind) {
        // Tag 5 fails this first test, and tags 20 to 23 return from the switch, so for these tags
        // every slot stays null.
        this.kind = kind;
        if (kind != 5) {
            if (kind != 16) {
                if (kind != 26) {
                    if (kind != 7) {
                        if (kind != 8) {
                            if (kind != 12) {
                                if (kind != 13) {
                                    switch (kind) {
                                        case 20:
                                            return;
                                        case 21:
                                            return;
                                        case 22:
                                            return;
                                        case 23:
                                            return;
                                        // Every other tag, including the 0 used by getInstance,
                                        // gets only an ArrayDeque in handler and leaves the other
                                        // slots null.
                                        default:
                                            state = null;
                                            config = null;
                                            store = null;
                                            handler = new ArrayDeque();
                                            return;
                                    }
                                } else {
                                    // Tag 13 gets array-backed maps keyed by object, int and long,
                                    // plus a second object-keyed map in handler.
                                    state = new ArrayMap();
                                    config = new SparseArray();
                                    store = new LongSparseArray();
                                    handler = new ArrayMap();
                                    return;
                                }
                            } else {
                                // Tag 12 is fragment bookkeeping: state lists added fragments,
                                // config maps a fragment id to its holder, and store keeps saved
                                // bundles for replaceBundle. handler stays null here, yet
                                // addActiveFragment and removeActiveFragment cast it to t0_2 and
                                // call it, so it must be assigned before those calls reach it.
                                state = new ArrayList();
                                config = new HashMap();
                                store = new HashMap();
                                return;
                            }
                        } else {
                            // Tag 8 keeps a list pool in state and a map from a node to its edge
                            // list in config. resetState clears that map and returns its lists to
                            // the pool, and visitNode walks the same map.
                            state = new ArrayObjectPool(10, 1);
                            config = new SimpleArrayMap();
                            store = new ArrayList();
                            handler = new HashSet();
                            return;
                        }
                    } else {
                        // Tag 7 gets three pools built with the same arguments and a 32-slot
                        // SolverVariable array in handler.
                        state = new ArrayObjectPool(256, 0);
                        config = new ArrayObjectPool(256, 0);
                        store = new ArrayObjectPool(256, 0);
                        int len = 32;
                        handler = new SolverVariable[len];
                        return;
                    }
                } else {
                    // Tag 26 backs the network log cache. state wraps the database provider
                    // (first) and a logger (second), config wraps the database manager in a
                    // TaskHolder, store is read as a Logger by clearCache, and handler is the
                    // tracker cache that clearCache clears.
                    MultiTypeHandler mt = new MultiTypeHandler(20);
                    state = mt;
                    TaskHolder th = new TaskHolder(ServiceLocator.getDatabaseManager());
                    config = th;
                    store = ServiceLocator.getAnalyticsConfig();
                    handler = ServiceLocator.getTrackerCache();
                    return;
                }
            } else {
                // Same setup as the Random constructor, with a fresh generator.
                store = new HashMap();
                handler = new Random();
                state = new HashMap();
                config = new HashMap();
                return;
            }
        }
    }

    /**
     * Drops every entry whose Long value is at or before now, so values act as expiry times on the
     * caller's clock, and each value must be a non-null Long or unboxing throws. Keys are
     * collected first and removed in a second pass, because removing through the map while
     * iterating its entrySet would typically throw ConcurrentModificationException. Example: with
     * now 100 and entries a=90, b=100, c=150, only c remains.
     */
    public static void removeExpiredEntries(long now, Map entries) {
        ArrayList expired = new ArrayList();

        for (Map.Entry entry : (Set<Map.Entry>) entries.entrySet()) {
            if ((Long) entry.getValue() <= now) {
                expired.add(entry.getKey());
            }
        }

        int c = 0;
        while (c < expired.size()) {
            entries.remove(expired.get(c));
            c++;
        }
    }

    /**
     * Returns the simple class name, or an empty string for a null activity; replaceListener uses
     * it as the key into the host map in handler.
     */
    public static String getActivityName(Activity activity) {
        String result = "";
        if (activity != null) {
            result = activity.getClass().getSimpleName();
        }
        return result;
    }

    /**
     * Synchronized so that two first calls cannot each create an instance; the instance uses tag
     * 0, which only puts an ArrayDeque in handler.
     */
    public static synchronized TaggedDispatcher getInstance() {
        if (instance == null) {
            instance = new TaggedDispatcher(0);
        }
        return instance;
    }

    @Override
    public final float getMinZoom() {
        return 1.0f;
    }

    /**
     * Queues a message on the channel in store and makes sure a consumer coroutine is running for
     * it.
     */
    public final void consumeFlow(QueuedMessage message) {
        // offer returns a result object instead of throwing. A closed result rethrows its cause
        // unchecked, or a ChannelClosedException when the channel closed without one.
        Object obj = ((SendChannel) this.store).offer(message);
        if (obj instanceof ClosedResult) {
            Throwable th = ((ClosedResult) obj).cause;
            throw rethrowUnchecked(th == null ? new ChannelClosedException("Channel was closed normally") : th);
        }
        // Any other failed offer is reported as a failed check with IllegalStateException, and the
        // pending counter is not touched.
        if (obj instanceof FailedResult)
            throw new IllegalStateException("Check failed.".toString());

        // handler counts messages handed over. Only the call that moves it from 0 to 1 launches
        // ConsumeBlock in the scope held in state, with 3 as the builder's last argument. Calls
        // that find it already above zero rely on that consumer.
        AtomicInteger atomicInteger = (AtomicInteger) this.handler;
        if (atomicInteger.getAndIncrement() == 0) {
            Object recv = this.state;
            CoroutineBuilders.launch((CoroutineScope) recv, null, null, new ConsumeBlock(this, null), 3);
        }
    }

    @Override
    public final void onDataEvent(int mColorVarName, MediaPeriodId periodId, int ex) {
        // Events are forwarded only when updateMediaPeriod can map the period into the parent's
        // terms; on false the event is dropped.
        if (updateMediaPeriod(mColorVarName, periodId))
            ((DrmEventDispatcher) this.store).dispatchDataEvent(ex);
    }

    @Override
    public final boolean prepareActionMode(SupportActionMode mode, SupportMenu menu) {
        // The support mode and menu are turned into framework wrappers from the caches in store
        // and handler, so the callback sees the same wrapper objects across prepare, click and
        // destroy calls.
        return ((ActionMode.Callback) this.state).onPrepareActionMode(getActionModeWrapper(mode), getMenuWrapper(menu));
    }

    /**
     * Removal runs under the list's own monitor, like the add in addFragment and the copy in
     * getAddedFragments. The added flag L is cleared after the lock is released.
     */
    public final void removeFragment(x_2 fragment) {
        synchronized (((ArrayList) this.state)) {
            ((ArrayList) this.state).remove(fragment);
        }

        fragment.L = false;
    }

    @Override
    public final void onLoadCanceled(int mColorVarName, MediaPeriodId periodId) {
        // Cancellation carries no payload, so only the dispatchers cached by updateMediaPeriod are
        // used.
        if (this.updateMediaPeriod(mColorVarName, periodId)) {
            ((DrmEventDispatcher) this.store).dispatchLoadCanceled();
        }
    }

    /**
     * Picks one item from those not blocked in the exclusion maps. The first run of equal priority
     * after sorting forms a group, and a weighted random pick within it is cached in store under
     * the group's key, so the same group returns the same item on later calls. Nothing here evicts
     * cache entries.
     */
    public final RouteStopItem selectWeightedItem(ImmutableList items) {
        ArrayList candidates = this.filterCandidates(items);
        // Zero candidates return null and one returns that item, without touching the cache or the
        // random generator.
        if (candidates.size() < 2) {
            return (RouteStopItem) Iterables.getFirst(candidates, null);
        }
        // The group's priority is taken from the first item after this sort, so the ordering
        // TaggedComparator(6) gives decides which priority wins.
        Collections.sort(candidates, new TaggedComparator(6));
        ArrayList group = new ArrayList();
        int priority = ((RouteStopItem) candidates.get(0)).priority;
        int index = 0;
        // Collect the leading items that share the top priority.
        while (index < candidates.size()) {
            RouteStopItem item = (RouteStopItem) candidates.get(index);
            if (priority != item.priority) {
                break;
            }
            // The cache key is the list of (key, weight) pairs. It equals another group only with
            // the same members, weights and order, so a changed weight causes a fresh pick.
            group.add(new Pair(item.key, item.weight));
            index++;
        }
        // A one-item group needs no random pick and is not cached.
        if (group.size() == 1) {
            return (RouteStopItem) candidates.get(0);
        }

        RouteStopItem selected = (RouteStopItem) ((Map) this.store).get(group);
        if (selected == null) {
            // group.size() is the length of the leading run, so top holds exactly the grouped
            // items in sorted order.
            List top = candidates.subList(0, group.size());
            int totalWeight = 0;
            for (int i = 0; i < top.size(); i++) {
                totalWeight += ((RouteStopItem) top.get(i)).weight;
            }
            // Weights must sum to a positive int, because nextInt throws IllegalArgumentException
            // for a bound of zero or less.
            int target = ((Random) this.handler).nextInt(totalWeight);
            int cumulative = 0;
            int i = 0;
            // Weighted pick: the first item whose running weight passes the random target.
            while (true) {
                if (i >= top.size()) {
                    selected = (RouteStopItem) Iterables.getLast(top);
                    break;
                }
                selected = (RouteStopItem) top.get(i);
                cumulative += selected.weight;
                // Example: weights 3 and 1 give total 4. Targets 0, 1 and 2 stop at the first item
                // (cumulative 3), and target 3 reaches the second (cumulative 4).
                if (target < cumulative) {
                    break;
                }
                i++;
            }
            ((Map) this.store).put(group, selected);
        }
        return selected;
    }

    @Override
    public final void onLoadError(int mColorVarName, MediaPeriodId periodId, Exception error) {
        if (this.updateMediaPeriod(mColorVarName, periodId)) {
            ((DrmEventDispatcher) this.store).dispatchLoadError(error);
        }
    }

    /**
     * Sends one-way transaction 22 to the map delegate with the int 1 as its only argument. A
     * RemoteException is rethrown as the unchecked RuntimeRemoteException.
     */
    public final void notifyRemote() {
        try {
            // Lets the RemoteException handler compile; the binder call may still raise it.
            if (false) {
                throw new RemoteException();
            }
            // state holds the delegate, which the MapDelegate constructor requires to be non-null.
            BinderProxyBase delegate = (MapDelegate) this.state;

            Parcel parcel = delegate.obtainParcel();
            // Touches the codec class before writing.
            int loaded = ParcelCodec.LOADED;
            parcel.writeInt(1);

            delegate.transactOneWay(parcel, 22);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final TaskResult configureAutomatically(Object value) {
        // Runs auto configuration with the reporter in handler, the string in state, the data
        // store in config and the executor in store, matching the slot order of the CrashReporter
        // constructor. Returns null on success.
        CrashSettings settings = (CrashSettings) value;

        try {
            CrashReporter.autoConfigure((CrashReporter) this.handler, settings, (String) this.state, (CrashDataStore) this.config, (Executor) this.store);
            return null;
        } catch (Exception ex2) {
            Log.e("FirebaseCrashlytics", "Error performing auto configuration.", ex2);

            // The failure is logged under the crash reporting tag, then rethrown so the task chain
            // still sees it.
            throw ex2;

        }
    }

    /**
     * Wraps the callback in a MapCallbackStub binder and writes it as a strong interface in
     * one-way transaction 30, so this call does not wait for the remote side.
     */
    public final void registerCallback(MapCallback callback) {
        try {
            // Lets the RemoteException handler compile; the binder call may still raise it.
            if (false) {
                throw new RemoteException();
            }
            BinderProxyBase delegate = (MapDelegate) this.state;

            MapCallbackStub stub = new MapCallbackStub(callback);
            Parcel parcel = delegate.obtainParcel();
            ParcelCodec.writeStrongInterface(parcel, stub);

            delegate.transactOneWay(parcel, 30);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onMediaChunkLoaded(int mColorVarName, MediaPeriodId periodId,
                                         LoadEventInfo info, MediaLoadData data) {
        // The start and end times in the load data are remapped through the parent source before
        // dispatch; the load info is passed unchanged.
        if (updateMediaPeriod(mColorVarName, periodId)) {
            ((MediaEventDispatcher) this.config).dispatchMediaChunkLoaded(info, adjustMediaTime(data));
        }
    }

    /**
     * A non-null bundle replaces the one saved under key and returns the previous one or null. A
     * null bundle removes the key and returns what was removed, so the same call both saves and
     * clears.
     */
    public final Bundle replaceBundle(Bundle bundle, String key) {
        if (bundle != null) {
            Bundle temp = (Bundle) ((HashMap) this.store).put(key, bundle);
            return temp;
        } else {
            bundle = (Bundle) ((HashMap) this.store).remove(key);
            return bundle;
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, LifecycleListener lifecycleHandler) {
        if (activity == null) {
            return;
        }

        // When the feature is enabled and the activity is tracked, the screen loading handler is
        // fetched from the service locator before the trace event is posted.
        boolean enabled = isFeatureEnabled();
        if (enabled && !(activity instanceof UntrackedActivity)) {
            ServiceLocator.getScreenLoadingHandler();
        }

        // The last argument tells UiTraceEventTask which lifecycle step to record. Each lifecycle
        // callback here passes its own value and posts through postUiTask, and a null activity is
        // ignored before this point.
        UiTraceEventTask listener = new UiTraceEventTask(this, activity, lifecycleHandler, 0);
        this.postUiTask(activity, listener);
    }

    @Override
    public final void releaseCamera() {
        // Clears the crop target and the crop region, then fails any pending zoom future in store
        // so its waiter gets an error instead of waiting. store is nulled so that future is
        // completed only once.
        this.handler = null;
        this.config = null;

        Object pending = this.store;
        if (((Completer) pending != null)) {
            ((Completer) pending).setException(new androidx.camera.core.impl.q_2("Camera is not active."));
            this.store = null;
        }
    }

    @Override
    public final void onSuccess(Object ex) {
        // Tags 25 and 28 and every other tag all delegate to onUploadSucceeded, which does its own
        // switch on kind.
        int sw = kind;
        switch (sw) {
            case 25:
                onUploadSucceeded((RequestResponse) ex);
                return;
            case 28:
                onUploadSucceeded((RequestResponse) ex);
                return;
            default:
                onUploadSucceeded((RequestResponse) ex);
                return;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity, LifecycleListener lifecycleHandler) {
        if (activity == null) {
            return;
        }

        UiTraceEventTask listener = new UiTraceEventTask(this, activity, lifecycleHandler, 6);
        this.postUiTask(activity, listener);
    }

    @Override
    public final void onUpstreamEvent(int mColorVarName, MediaPeriodId periodId, LoadEventInfo info, MediaLoadData data) {
        if ((this.updateMediaPeriod(mColorVarName, periodId))) {
            (((MediaEventDispatcher) this.config)).dispatchUpstreamEvent(info, adjustMediaTime(data));
        }
    }

    @Override
    public final void onUpstreamDiscarded(int mColorVarName, MediaPeriodId periodId, MediaLoadData data) {
        // Discards are remapped like loads: only the media times in data change.
        if (updateMediaPeriod(mColorVarName, periodId))
            ((MediaEventDispatcher) this.config).dispatchUpstreamDiscarded(adjustMediaTime(data));
    }

    @Override
    public final void onDrmSessionReleased(int mColorVarName, MediaPeriodId periodId) {
        if (updateMediaPeriod(mColorVarName, periodId))
            ((DrmEventDispatcher) this.store).dispatchSessionReleased();
    }

    /**
     * Returns null when no database provider is set or the query fails, and a list, possibly
     * empty, otherwise. Only rows for the given session with a duration above 0 are read, each
     * converted by the MultiTypeHandler in state.
     */
    public final List queryNetworkLogs(String uriStr) {
        List networkLogs = null;
        MultiTypeHandler helper = (MultiTypeHandler) this.state;
        if ((DatabaseProvider) helper.first == null) {
            return networkLogs;
        }
        ArrayList arrayList = new ArrayList();

        SessionStateTask db = ((DatabaseProvider) helper.first).openDatabase();
        String[] arr = {uriStr, "0"};
        String sql = "session_id = ? AND duration > ?";
        Cursor cursor = null;
        try {
            cursor = db.query("apm_network_log", null, sql, arr, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Object logEntry = helper.readNetworkLog(cursor);
                    arrayList.add(logEntry);
                }
            }
            // Briefly takes the database monitor.
            synchronized (db) {
            }
            networkLogs = arrayList;
        } catch (Exception e) {
            ((Logger) helper.second).logError("DB execution a sql failed: " + e.getMessage(), e);
            ErrorLogger.report(0, "DB execution a sql failed: " + e.getMessage(), e);
        } finally {
            if (cursor != null) {
                // The cursor is closed on every path, including when the query or a row conversion
                // throws.
                cursor.close();
            }
        }

        return networkLogs;
    }

    @Override
    public final void onUpstreamDiscardedOther(int mColorVarName, MediaPeriodId periodId, MediaLoadData data) {
        if (updateMediaPeriod(mColorVarName, periodId))
            ((MediaEventDispatcher) this.config).dispatchUpstreamDiscardedOther(adjustMediaTime(data));
    }

    @Override
    public final void onSessionEnd() {
    }

    /**
     * Builds a host only when both power stores are available, registers it in handler under name
     * (replacing any earlier host for that name) and returns it. Otherwise it returns null and
     * leaves the map unchanged.
     */
    public final ActivityHost getOrCreateHost(String name) {
        PowerStateReceiver primaryStore = ServiceLocator.getPrimaryStore();
        PowerStateReceiver secondaryStore = ServiceLocator.getSecondaryStore();

        ActivityHost host;
        if (primaryStore != null && secondaryStore != null) {
            host = new ActivityHost(primaryStore, secondaryStore);
        } else {
            host = null;
        }
        if (host != null) {
            ((Map) this.handler).put(name, host);
            return host;
        }

        return null;
    }


    /**
     * Puts lifecycleHandler at index time of the host's listener array only when the index is in
     * range and the slot still holds a PlaceholderListener, so a real listener is never
     * overwritten. Example: time 2 in an array of three placeholders replaces the third; time 3 or
     * -1 does nothing.
     */
    public final void replaceListener(Activity activity, int time, LifecycleListener lifecycleHandler) {
        String name = getActivityName(activity);

        ActivityHost host = (ActivityHost) ((Map) this.handler).get(name);
        if (host != null) {
            DispatchHelper dispatch = host.dispatchHelper;
            if (dispatch != null && time >= 0 && time < ((LifecycleListener[]) dispatch.source).length && (((LifecycleListener[]) dispatch.source)[time] instanceof PlaceholderListener))
                (((LifecycleListener[]) dispatch.source)[time]) = lifecycleHandler;
        }
    }


    /**
     * Counts one finished attachment and calls onSuccess(TRUE) on the listener in handler when the
     * count reaches the parent record's attachment total. The test is an equality, so it fires at
     * most once per count.
     */
    public final void onUploadSucceeded(RequestResponse response) {
        int sw = kind;
        switch (sw) {
            case 25: {
                Logger2.debug("IBG-CR", ValueHelpers.logResponseCode(response, new StringBuilder("uploadingAnrAttachmentRequest Succeeded, Response code:"), "IBG-CR", "uploadingAnrAttachmentRequest Succeeded, Response body: ").append(response.getResponseBody()).toString());

                // For an ANR upload, an attachment counts only when it still has a file; that file
                // is deleted through CrashHelper using the ANR id, and the attachment is appended
                // to the done list in store.
                Attachment attachment = (Attachment) this.state;
                if (attachment.file != null) {
                    CrashHelper.deleteAttachment(attachment, ((Anr) this.config).id);
                    ((List) this.store).add((Attachment) this.state);
                }
                int uploaded = ((List) this.store).size();
                // Example: with three ANR attachments, success fires on the third counted upload
                // and not before.
                if (uploaded == ((Anr) this.config).metadata.attachments.size()) {
                    ((ResultListener) this.handler).onSuccess(Boolean.TRUE);
                }
                return;
            }
            case 28: {
                Logger2.debug("IBG-BR", ValueHelpers.logResponseCode(response, new StringBuilder("uploadingBugAttachmentRequest succeeded, Response code: "), "IBG-BR", "uploadingBugAttachmentRequest succeeded, Response body: ").append(response.getResponseCode()).append(response.getResponseBody()).toString());

                Attachment attachment = (Attachment) this.state;
                if (attachment.file != null) {
                    // Bug uploads follow the same rule, deleting through BugAttachments and
                    // comparing against the bug's copy-on-write attachment list.
                    BugAttachments.deleteAttachment(attachment, ((Bug) this.config).id);
                    ((List) this.store).add((Attachment) this.state);
                }
                int uploaded = ((List) this.store).size();
                if (uploaded == ((CopyOnWriteArrayList) (((Bug) this.config)).getAttachments()).size()) {
                    ((ResultListener) this.handler).onSuccess(Boolean.TRUE);
                }
                return;
            }
            default: {
                Logger2.debug("IBG-BR", ValueHelpers.logResponseCode(response, new StringBuilder("uploadingMessageAttachmentRequest succeeded, Response code: "), "IBG-BR", "uploadingMessageAttachmentRequest succeeded, Response body: ").append(response.getResponseBody()).toString());

                ((List) this.state).add((MessageAttachment) this.config);
                int uploaded = ((List) this.state).size();
                if (uploaded == ((ChatMessage) this.store).attachments.size()) {
                    ((ResultListener) this.handler).onSuccess(Boolean.TRUE);
                }
                return;
            }
        }
    }

    @Override
    public final void onError(Object error) {
        // Tags 25 and 28 and every other tag all delegate to handleUploadError, which does its own
        // switch on kind.
        int sw = kind;
        switch (sw) {
            case 25:
                handleUploadError((Throwable) error);
                return;
            case 28:
                handleUploadError((Throwable) error);
                return;
            default:
                handleUploadError((Throwable) error);
                return;
        }
    }

    public final void handleUploadError(Throwable error) {
        int sw = kind;
        switch (sw) {
            case 25:
                // An ANR upload error reports failure at once, passing the ANR record, without
                // waiting for the other attachments.
                Logger2.error("IBG-CR", "uploading AnrAttachment Request got error: " + error.getMessage());

                ((ResultListener) this.handler).onError((Anr) this.config);
                return;
            case 28:
                Logger2.errorWithThrowable("IBG-BR", "uploadingBugAttachmentRequest got error: " + error.getMessage(), error);

                // The bug variant deletes the local file first, then passes the throwable itself
                // to the listener. An IOException also empties the bug's attachment list, which
                // changes the total that onUploadSucceeded compares against.
                AttachmentFiles.deleteFile((Attachment) this.state);
                ((ResultListener) this.handler).onError(error);
                if ((error instanceof IOException)) {
                    ((CopyOnWriteArrayList) (((Bug) this.config)).getAttachments()).clear();
                }
                return;
            default: {
                // Successes and failures share the list in state, so the last attachment to finish
                // decides the outcome. Example with two attachments: the first fails (count 1,
                // nothing reported), the second succeeds (count 2), and onSuccess fires rather
                // than onError.
                Logger2.debug("IBG-BR", "uploadingMessageAttachmentRequest got error: " + error.getMessage());

                ((List) this.state).add((MessageAttachment) this.config);
                int processed = ((List) this.state).size();
                if (processed == ((ChatMessage) this.store).attachments.size()) {
                    ((ResultListener) this.handler).onError((ChatMessage) this.store);
                }
                return;
            }
        }
    }

    /**
     * Rejects a fragment already in the added list with IllegalStateException, then appends it
     * under the list's monitor and sets its added flag L.
     */
    public final void addFragment(x_2 fragment) {
        if (((ArrayList) this.state).contains(fragment)) {
            throw new IllegalStateException("Fragment already added: " + fragment);
        }
        synchronized (((ArrayList) this.state)) {
            ((ArrayList) this.state).add(fragment);
        }

        fragment.L = true;
    }


    /**
     * Sends the marker options in two-way transaction 11 and reads a binder for the created marker
     * from the reply. The result is null when no binder is returned, an advanced wrapper when
     * options.zzb() is 1, and a plain wrapper otherwise.
     */
    public final MarkerIconCallback createMarker(MarkerOptions options) {
        try {
            BinderProxyBase delegate = (MapDelegate) this.state;
            Parcel parcel = delegate.obtainParcel();
            ParcelCodec.writeParcelable(parcel, options);
            Parcel reply = delegate.transact(parcel, 11);
            IBinder ibinder = reply.readStrongBinder();
            // Touches the stub class before resolving the interface.
            int stubLoaded = MarkerDelegateStub.LOADED;

            MarkerDelegate markerDelegate;
            if (ibinder == null) {
                markerDelegate = null;
            } else {
                // queryLocalInterface returns the object itself when the binder lives in this
                // process, so no proxy is needed; otherwise a MarkerDelegateProxy marshals calls
                // over the binder.
                IInterface iin = ibinder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
                if ((iin instanceof MarkerDelegate))
                    markerDelegate = (MarkerDelegate) iin;
                else
                    markerDelegate = new MarkerDelegateProxy(ibinder, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 3);
            }

            // The reply is recycled after its binder is read and before the wrapper is built;
            // reading it afterwards would be invalid.
            reply.recycle();

            if (markerDelegate == null)
                return null;

            if (options.zzb() == 1)
                return new AdvancedMarkerIconCallback(markerDelegate);

            return new MarkerIconCallback(markerDelegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    /**
     * Sends the wrapped object from circleOptions as a strong interface in one-way transaction 5.
     * addCircle does the same with transaction 4.
     */
    public final void addOverlay(RemoteObjectWrapper circleOptions) {
        try {
            // Lets the RemoteException handler compile; the binder call may still raise it.
            if (false) {
                throw new RemoteException();
            }
            BinderProxyBase mapDelegate = (MapDelegate) this.state;
            ObjectWrapper circle = (ObjectWrapper) circleOptions.delegate;

            Parcel fp = mapDelegate.obtainParcel();
            ParcelCodec.writeStrongInterface(fp, circle);
            mapDelegate.transactOneWay(fp, 5);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }


    /**
     * Purges expired entries from both exclusion maps using elapsedRealtime, so their values must
     * be on that clock. An item stays a candidate only if its key is absent from state and its
     * priority is absent from config. Example: state {A=5000} at now 6000 drops A's entry, so A is
     * eligible again.
     */
    public final ArrayList filterCandidates(ImmutableList items) {
        long now = SystemClock.elapsedRealtime();
        removeExpiredEntries(now, (Map) this.state);
        removeExpiredEntries(now, (Map) this.config);
        ArrayList candidates = new ArrayList();

        int i;
        for (i = 0; i < items.size(); ++i) {
            RouteStopItem item = (RouteStopItem) items.get(i);
            if (!((Map) this.state).containsKey(item.key) && !((Map) this.config).containsKey(item.priority))
                candidates.add(item);
        }
        return candidates;
    }

    @Override
    public final void onCaptureCompleted(TotalCaptureResult result) {
        // With no pending future in store, no zoom change is waiting and the result is ignored.
        if (((Completer) this.store) == null) {
            return;
        }
        CaptureRequest request = result.getRequest();
        Rect rr = request == null ? null : request.get(CaptureRequest.SCALER_CROP_REGION);

        // Completes the future only when the result's crop region equals the one stored in
        // handler; a result with another region or none leaves it pending for a later frame. Both
        // slots are cleared so later results cannot complete it again.
        if (((Rect) this.handler) != null && ((Rect) this.handler).equals(rr)) {
            ((Completer) this.store).set(null);
            this.store = null;
            this.handler = null;
        }
    }

    @Override
    public final boolean onActionItemClicked2(SupportActionMode mode, MenuItem action) {
        // The menu item is wrapped anew on each click with the context in config, while the mode
        // wrapper comes from the cache in store.
        return ((ActionMode.Callback) this.state).onActionItemClicked(getActionModeWrapper(mode), new MenuItemWrapperICS((Context) this.config, (SupportMenuItem) action));
    }

    /**
     * Every UI trace event runs on the executor named UiTracesExecutor, wrapped in TaskRunnable
     * together with the activity, so lifecycle callbacks return without doing the trace work on
     * their own thread.
     */
    public final void postUiTask(Activity activity, Runnable runnable) {
        ThreadPools.getExecutor("UiTracesExecutor").execute(new TaskRunnable(this, activity, runnable, 17));
    }


    @Override
    public final void onSurfaceAvailable(Object surface) {
        int sw = kind;
        switch (sw) {
            case 4:
                // Tag 4 links the future in config to the completer in store, so the completer
                // takes that future's outcome.
                Futures.propagate((ListenableFuture) this.config, (Completer) this.store);
                return;
            default:
                ValueHelpers.ensureNullObject(this.handler);
                throw null;
        }
    }

    /**
     * All of surface, sharedSurfaces and surfaceGroupId must be set, and every missing one is
     * named in a single IllegalStateException; for example, missing the first two gives "Missing
     * required properties: surface sharedSurfaces". The physical camera id in state is not checked
     * and may be null.
     */
    public final SessionConfig.OutputConfig buildSurfaceConfig() {
        String missing = "";

        if (((DeferrableSurface) this.config) == null) {
            missing = missing + " surface";
        }
        if (((List) this.store) == null) {
            missing = missing + " sharedSurfaces";
        }
        if (((Integer) this.handler) == null) {
            missing = ValueHelpers.concatStrings(missing, " surfaceGroupId");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return SessionConfig.OutputConfig.builder((DeferrableSurface) this.config)
                .setSharedSurfaces((List) this.store)
                .setPhysicalCameraId((String) this.state)
                .setSurfaceGroupId((Integer) this.handler)
                .build();
    }

    @Override
    public final void clearCache() {
        int sw = kind;
        switch (sw) {
            case 26: {
                ((Logger) this.store).logDebug("Clearing cached APM network logs");
                Object db = ((MultiTypeHandler) this.state).first;
                if (((DatabaseProvider) db) != null) {
                    SessionStateTask session = ((DatabaseProvider) db).openDatabase();
                    String sql = "delete from apm_network_log";
                    session.execSQL(sql);
                    // Briefly takes the database monitor.
                    synchronized (session) {
                    }
                }
                ((TaskHolder) this.config).clearCachedLogs();

                NetworkLogCache cache = (NetworkLogCache) this.handler;
                if (cache != null) {
                    cache.clear();
                }
                return;
            }
            default:
                // Tags other than 26 hand the work to the UI trace executor as UiTraceTask 0.
                ServiceLocator.getSingleThreadExecutor("ui_trace_thread_executor").execute(new UiTraceTask(this, 0));
                return;
        }
    }

    /**
     * execution and uiOrientation are required. The ModelResource in store and the Boolean in
     * config pass through unchecked and may be null.
     */
    public final ExecutionApplication buildExecutionInfo() {
        String missing = "";
        if ((EncoderFields) this.state == null) {
            missing = missing + " execution";
        }
        if ((Integer) this.handler == null) {
            missing = missing + " uiOrientation";
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new ExecutionApplication(
                (EncoderFields) this.state,
                (ModelResource) this.store,
                (Boolean) this.config,
                (Integer) this.handler);
    }

    @Override
    public final void onLoadFailed(int mColorVarName, MediaPeriodId periodId, LoadEventInfo info,
                                   MediaLoadData data, IOException error, boolean wasCanceled) {
        // The error and wasCanceled flag are forwarded unchanged; only the media times are
        // remapped.
        if (this.updateMediaPeriod(mColorVarName, periodId)) {
            MediaLoadData adjusted = adjustMediaTime(data);
            ((MediaEventDispatcher) this.config).dispatchLoadFailed(info, adjusted, error, wasCanceled);
        }
    }

    /**
     * All four values are required, and missing names are appended in the order platform, version,
     * buildVersion, jailbroken.
     */
    public final OperatingSystem buildOsInfo() {
        String missing = "";
        if ((Integer) this.store == null) {
            missing = missing + " platform";
        }
        if ((String) this.state == null) {
            missing = missing + " version";
        }
        if ((String) this.handler == null) {
            missing = ValueHelpers.concatStrings(missing, " buildVersion");
        }
        if ((Boolean) this.config == null) {
            missing = ValueHelpers.concatStrings(missing, " jailbroken");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new OperatingSystem(
                (Integer) this.store,
                (String) this.state,
                (String) this.handler,
                (Boolean) this.config);
    }

    @Override
    public final void onFailure(Throwable ex) {
        int sw = kind;
        switch (sw) {
            case 4:
                // A cancelled future fails the completer with a SurfaceRequestCancelledException
                // whose message is the name in state followed by " cancelled.". Any other failure
                // completes the completer normally with null.
                if ((ex instanceof CancellationException)) {
                    Preconditions.checkState(null, ((Completer) this.store).setException(new SurfaceRequestCancelledException(ProtoBuilder.concat(new StringBuilder(), (String) this.state, " cancelled."), ex)));
                } else {
                    ((Completer) this.store).set(null);
                }
                return;
            default:
                ((Completer) ((CameraInfoHolder) this.state).requestCompleter).setException(new androidx.camera.core.impl.q_2("Surface request will not complete."));
                return;
        }
    }

    public final void resetState() {
        int sw = kind;
        switch (sw) {
            case 3: {
                // Closes the metering surface and drops it; a second call finds state null and
                // only logs.
                androidx.camera.core.Logger.d("MeteringRepeating", "MeteringRepeating clear!");
                DeferrableSurface repeatingDeferrableSurface = (DeferrableSurface) this.state;
                if (repeatingDeferrableSurface != null) {
                    repeatingDeferrableSurface.close();
                }
                this.state = null;
                return;
            }
            case 8: {
                // Each edge list is cleared before going back to the pool, so a reused list starts
                // empty. The map is cleared afterwards, so no key still points at a pooled list.
                int c = ((SimpleArrayMap) this.config).size();
                int i = 0;
                for (; i < c; i++) {
                    ArrayList equipmentArray = (ArrayList) ((SimpleArrayMap) this.config).valueAt(i);
                    if (equipmentArray != null) {
                        equipmentArray.clear();
                        ((Pools.Pool) this.state).release(equipmentArray);
                    }
                }
                ((SimpleArrayMap) this.config).clear();
                return;
            }
            default:
                try {
                    // Lets the RemoteException handler compile; the binder call may still raise it.
                    if (false)
                        throw new RemoteException();
                    // Other tags send an argument-free one-way transaction 14 to the map delegate.
                    BinderProxyBase delegate = (MapDelegate) this.state;
                    delegate.transactOneWay(delegate.obtainParcel(), 14);
                    return;
                } catch (RemoteException e) {
                    throw new RuntimeRemoteException(e);
                }
        }
    }

    @Override
    public final void stopLogging() {
        int sw = kind;
        switch (sw) {
            case 26:
                // Tag 26 posts TaggedRunnable 17 to its own single-thread executor; other tags
                // post UiTraceTask 2 on the UI trace executor.
                ServiceLocator.getSingleThreadExecutor("network_log_stop_thread_executor").execute(new TaggedRunnable(17, this));
                return;
            default:
                ServiceLocator.getSingleThreadExecutor("ui_trace_thread_executor").execute(new UiTraceTask(this, 2));
                return;
        }
    }

    /**
     * Depth-first topological sort: a node is appended to topLevel only after every node its
     * config list names, so dependencies come first. parents holds the current path, and meeting a
     * node already on it means a cycle. Example: a→[b], b→[c] visited from a yields [c, b, a];
     * a→[b], b→[a] throws.
     */
    public final void visitNode(Object val, ArrayList topLevel, HashSet parents) {
        // Nodes already placed are skipped, so a dependency shared by several nodes appears once.
        if (topLevel.contains(val)) {
            return;
        }
        if (parents.contains(val)) {
            throw new RuntimeException("This graph contains cyclic dependencies");
        } else {
            parents.add(val);
            ArrayList valList = (ArrayList) ((SimpleArrayMap) this.config).getOrDefault(val, null);
            if (valList != null) {
                for (int cnt = valList.size(), i = 0; i < cnt; i++) {
                    this.visitNode(valList.get(i), topLevel, parents);
                }
            }

            // Leaving the path before appending lets a node reached again through another branch
            // pass the cycle check, while the topLevel check then skips it.
            parents.remove(val);
            topLevel.add(val);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity, LifecycleListener lifecycleHandler) {
        if (activity == null) {
            return;
        }
        UiTraceEventTask listener = new UiTraceEventTask(this, activity, lifecycleHandler, 1);
        this.postUiTask(activity, listener);
    }

    /**
     * Looks up the holder by id in config and returns its fragment. The result is null when the id
     * is unknown or was set to null by removeActiveFragment.
     */
    public final x_2 findFragment(String who) {
        x_2 ret = null;
        z0_2 state = (z0_2) ((HashMap) this.config).get(who);
        if (state != null) {
            ret = state.c;
        }
        return ret;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        if (activity == null) {
            return;
        }
        // Unlike the other lifecycle callbacks, pausing posts no trace event. It runs a
        // ScreenLoadingTask on the screen loading handler's own executor, and only when the
        // feature is enabled and the activity is tracked.
        boolean enabled = isFeatureEnabled();
        if (enabled && !(activity instanceof UntrackedActivity)) {
            ScreenLoadingHandler ui = ServiceLocator.getScreenLoadingHandler();
            if (ui == null) {
                ui = null;
            }
            if (ui != null) {
                ScreenLoadingTask task = new ScreenLoadingTask(ui);
                ui.executor.execute(task);
            }
        }
    }

    /**
     * Checks each non-null holder: a fragment whose id f matches is returned, otherwise the search
     * recurses into that fragment's child manager through p0.c. The first hit ends the loop, and
     * null means no match at any depth.
     */
    public final x_2 findActiveFragment(String who) {
        x_2 target = null;
        for (z0_2 state : (Collection<z0_2>) ((HashMap) this.config).values()) {
            if (state != null) {
                // Check all its child Fragments.
                x_2 found = state.c;
                if (!who.equals(found.f)) {
                    found = found.p0.c.findActiveFragment(who);
                }
                if (found != null) {
                    target = found;
                    break;
                }
            }
        }
        return target;
    }

    @Override
    public final void onActivityStopped(Activity activity, LifecycleListener listener) {
        if (activity == null) {
            return;
        }
        UiTraceEventTask wrapperListener = new UiTraceEventTask(this, activity, listener, 9);
        this.postUiTask(activity, wrapperListener);
    }

    /**
     * Returns false without a session provider in config; otherwise it compares the shared
     * SdkSettings sessionLimit with 2.
     */
    public final boolean isFeatureEnabled() {
        if ((SessionProvider) this.config == null) {
            return false;
        }

        SdkSettings settings = SdkSettings.getInstance();
        int enabledValue = 2;
        return settings.sessionLimit == enabledValue;
    }

    @Override
    public final void onDrmKeysRestored(int mColorVarName, MediaPeriodId periodId) {
        // Keys-restored events carry no data beyond the remapped window and period.
        if (this.updateMediaPeriod(mColorVarName, periodId))
            ((DrmEventDispatcher) this.store).dispatchKeysRestored();
    }

    /**
     * Finds the wrapper around this exact mode by identity with a linear search. On a miss it
     * creates one and appends it, so store grows by one per distinct mode and is not pruned here.
     */
    public final ActionModeWrapper getActionModeWrapper(SupportActionMode mode) {
        int size = ((ArrayList) this.store).size();

        for (int i = 0; i < size; i++) {
            ActionModeWrapper wrapper = (ActionModeWrapper) ((ArrayList) this.store).get(i);
            if (wrapper != null) {
                SupportActionMode wrapped = wrapper.wrappedMode;
                if (wrapped == mode) {
                    return wrapper;
                }
            }
        }

        ActionModeWrapper created = new ActionModeWrapper((Context) this.config, mode);
        ((ArrayList) this.store).add(created);
        return created;
    }

    @Override
    public final void onActivityDestroyed(Activity activity, LifecycleListener listener) {
        if (activity == null) {
            return;
        }
        UiTraceEventTask wrapperListener = new UiTraceEventTask(this, activity, listener, 4);
        this.postUiTask(activity, wrapperListener);
    }


    /**
     * Returns the non-null holders from config. Ids cleared by removeActiveFragment keep a null
     * value and are skipped.
     */
    public final ArrayList getActiveFragments() {
        ArrayList target = new ArrayList();
        HashMap map = (HashMap) this.config;
        for (Object pair : map.values()) {
            if (pair != null) {
                target.add(pair);
            }
        }
        return target;
    }

    @Override
    public final void stopTrace(Activity activity, long value, String name) {
        if (activity == null) {
            return;
        }
        // Only tracked activities with UI tracking enabled end a trace. The host under name is
        // removed from handler before being ended with value, so it cannot be ended twice through
        // this path.
        if (!(activity instanceof UntrackedActivity)) {
            SessionConfigHolder state = (SessionConfigHolder) this.state;
            if (state != null) {
                if (((FeatureFlags) state).isUiTrackingEnabled()) {
                    ActivityHost ref = (ActivityHost) ((Map) this.handler).get(name);

                    ((Map) this.handler).remove(name);

                    if (ref != null) {
                        ref.end(activity, value);
                    }
                }
            }
        }
    }


    /**
     * Unlike getActiveFragments, keeps one entry per id and yields null for cleared ids, so the
     * list size matches the map size.
     */
    public final ArrayList getFragmentList() {
        ArrayList target = new ArrayList();
        HashMap map = (HashMap) this.config;
        for (Object pair : map.values()) {
            target.add(pair != null ? ((z0_2) pair).c : null);
        }
        return target;
    }

    @Override
    public final void onDrmSessionAcquired(int mColorVarName, MediaPeriodId periodId) {
        if (this.updateMediaPeriod(mColorVarName, periodId))
            ((DrmEventDispatcher) this.store).dispatchSessionAcquired();
    }

    /**
     * An empty list returns the shared immutable empty list without locking. Otherwise a copy is
     * taken under the list's monitor, so callers can iterate while fragments are added or removed.
     */
    public final List getAddedFragments() {
        if (((ArrayList) this.state).isEmpty()) {
            return Collections.emptyList();
        } else {
            synchronized (((ArrayList) this.state)) {
                return new ArrayList((ArrayList) this.state);
            }
        }
    }

    @Override
    public final float getMaxZoomRatio() {
        // Reads the device's maximum digital zoom. A missing key or a value below 1.0 gives 1.0,
        // so 0.5 reports 1.0 and 4.0 reports 4.0.
        CameraCharacteristicsCompat info = (CameraCharacteristicsCompat) this.state;

        Float f = (Float) info.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM);
        if (f == null) {
            return 1.0f;
        }

        float value = f;
        if (value < 1.0f) {
            return 1.0f;
        }

        return value;
    }

    @Override
    public final void applyCropRegion(CameraOptionsBuilder builder) {
        // The crop region is added to the request only when one is set in config; otherwise the
        // builder is left as it was.
        if (((Rect) this.config) == null)
            return;

        builder.setCaptureRequestOption(CaptureRequest.SCALER_CROP_REGION, (Rect) this.config);
    }

    public final Menu getMenuWrapper(SupportMenu menu) {
        // Caches one MenuWrapperICS per support menu in handler, so repeated callbacks for the
        // same menu pass the same wrapper.
        Menu wrapper = (Menu) ((SimpleArrayMap) this.handler).getOrDefault(menu, null);
        if (wrapper == null) {
            wrapper = new MenuWrapperICS((Context) this.config, menu);
            ((SimpleArrayMap) this.handler).put(menu, wrapper);
        }
        return wrapper;
    }

    @Override
    public final void onActivityPostStarted(Activity activity, LifecycleListener listener) {
        if (activity == null) {
            return;
        }
        UiTraceEventTask wrapperListener = new UiTraceEventTask(this, activity, listener, 3);
        this.postUiTask(activity, wrapperListener);
    }

    public final UiSettings getUiSettings() {
        try {
            // The settings are fetched once through two-way transaction 25 and cached in handler,
            // so later calls make no binder call.
            if ((UiSettings) this.handler == null) {
                BinderProxyBase delegate = (MapDelegate) this.state;
                Parcel reply = delegate.transact(delegate.obtainParcel(), 25);
                IBinder binder = reply.readStrongBinder();
                UiSettingsDelegate settingsDelegate;
                if (binder == null) {
                    settingsDelegate = null;
                } else {
                    IInterface iin = binder.queryLocalInterface("com.google.android.gms.maps.internal.IUiSettingsDelegate");
                    settingsDelegate = iin instanceof UiSettingsDelegate ? (UiSettingsDelegate) iin
                            : new UiSettingsDelegate(binder, "com.google.android.gms.maps.internal.IUiSettingsDelegate", 3);
                }
                reply.recycle();
                // settingsDelegate is null when the reply carries no binder, and the wrapper is
                // still cached in that case.
                this.handler = new UiSettings(13, settingsDelegate);
            }
            return (UiSettings) this.handler;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final void onActivityDisplayed(Activity activity, long time) {
        if (activity == null) {
            return;
        }
        // Posts an i0_2 task carrying the display time through the same UI trace executor as the
        // lifecycle events.
        this.postUiTask(activity, new i0_2(this, activity, time, 2));
    }

    public final boolean hasNetworkStatePermission(Context context) {
        // The permission result is cached in store after the first check. A denial logs the debug
        // hint on every call while that log level is enabled for the tag.
        if ((Boolean) this.store == null) {
            this.store = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0;
        }

        if (!((Boolean) this.store)) {
            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                Log.d("FirebaseInstanceId", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
            }
        }

        return (Boolean) this.store;
    }

    @Override
    public final void clearAll() {
        int sw = kind;
        switch (sw) {
            case 26: {
                Object db = ((MultiTypeHandler) this.state).first;
                if (((DatabaseProvider) db) != null) {
                    SessionStateTask session = ((DatabaseProvider) db).openDatabase();

                    // Deletes only rows with response code 0 and no gRPC method name or error
                    // message, then removes the matching logs from the in-memory cache in config.
                    String sql = "delete from apm_network_log where response_code = 0 and grpc_method_name is NULL and error_message is NULL";
                    session.execSQL(sql);
                    // Briefly takes the database monitor.
                    synchronized (session) {
                    }
                }
                ((TaskHolder) this.config).removeInvalidLogs();
                return;
            }
            default: {
                // Copies the hosts to an array, ends each one with the current activity and
                // System.nanoTime, then clears the map. A host is not ended when no activity is
                // current, but it is still dropped.
                Collection collection = ((Map) this.handler).values();
                ActivityHost[] array = new ActivityHost[0];

                ActivityHost[] hosts = (ActivityHost[]) collection.toArray(array);
                for (ActivityHost traceItem : hosts) {
                    Activity activity = ActivityTracker.INSTANCE.getCurrentActivity();
                    if (activity != null) {
                        long val = System.nanoTime();
                        traceItem.end(activity, val);
                    }

                }
                ((Map) this.handler).clear();
                return;
            }
        }
    }

    @Override
    public final void clearGrpcLogs() {
        int sw = kind;
        switch (sw) {
            case 26: {
                Object db = ((MultiTypeHandler) this.state).first;
                if (((DatabaseProvider) db) != null) {
                    SessionStateTask session = ((DatabaseProvider) db).openDatabase();
                    if (session != null) {
                        // Deletes rows that have a gRPC method name. Unlike clearCache, this path
                        // checks the opened database for null before using it.
                        String sql = "grpc_method_name IS NOT NULL";
                        session.delete("apm_network_log", sql, (String[]) null);
                        // Briefly takes the database monitor.
                        synchronized (session) {
                        }
                    }
                }
                ((TaskHolder) this.config).removeGrpcLogs();
                return;
            }
            default:
                // Other tags post UiTraceTask 1 on the UI trace executor.
                ServiceLocator.getSingleThreadExecutor("ui_trace_thread_executor").execute(new UiTraceTask(this, 1));
                return;
        }
    }

    public final BinaryImage buildBinaryImage() {
        String missing = "";
        // baseAddress, size and name are required, while the String in handler is optional and may
        // be null.
        if ((Long) this.config == null) {
            missing = missing + " baseAddress";
        }
        if ((Long) this.store == null) {
            missing = missing + " size";
        }
        if ((String) this.state == null) {
            missing = ValueHelpers.concatStrings(missing, " name");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new BinaryImage(
                (Long) this.config,
                (Long) this.store,
                (String) this.state,
                (String) this.handler);
    }


    public final Execution buildThreadsInfo() {
        String missing = "";
        // All four parts are required, and every missing one is named in the same exception.
        if ((ModelResource) this.state == null) {
            missing = missing + " threads";
        }
        if ((ExceptionInfo) this.config == null) {
            missing = missing + " exception";
        }
        if ((Signal) this.store == null) {
            missing = ValueHelpers.concatStrings(missing, " signal");
        }
        if ((ModelResource) this.handler == null) {
            missing = ValueHelpers.concatStrings(missing, " binaries");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        return new Execution((ModelResource) this.state, (ExceptionInfo) this.config, (Signal) this.store,
                (ModelResource) this.handler);
    }


    @Override
    public final void onActivityPostCreated(Activity activity, LifecycleListener wrapperListener) {
        if (activity == null) {
            return;
        }
        UiTraceEventTask wrapperListener0 = new UiTraceEventTask(this, activity, wrapperListener, 2);
        this.postUiTask(activity, wrapperListener0);
    }

    public final boolean hasWakeLockPermission(Context context) {
        if ((Boolean) this.config == null) {
            this.config = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0;
        }

        if (!((Boolean) this.config)) {
            if (Log.isLoggable("FirebaseInstanceId", 3)) {
                Log.d("FirebaseInstanceId", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
            }

        }

        return (Boolean) this.config;
    }

    @Override
    public final void onDestroyActionMode2(SupportActionMode mode) {
        ((ActionMode.Callback) this.state).onDestroyActionMode(getActionModeWrapper(mode));
    }

    public final void addActiveFragment(z0_2 state) {
        x_2 f = state.c;
        String f1 = f.f;
        // A fragment whose id already has a non-null holder is left alone. An id cleared to null
        // by removeActiveFragment is taken again.
        if (((HashMap) this.config).get(f1) != null) {
            return;
        }
        ((HashMap) this.config).put(f.f, state);
        boolean isDeferred = f.x0;
        // When the deferred flag x0 is set, the fragment goes to the t0_2 in handler through d if
        // w0 is set and through g otherwise, and x0 is then cleared so this runs once.
        if (isDeferred) {
            boolean retainedX0 = f.w0;
            if (retainedX0) {
                androidx.fragment.app.t0_2 viewMgr = (androidx.fragment.app.t0_2) this.handler;
                viewMgr.d(f);
            } else {
                androidx.fragment.app.t0_2 viewMgr2 = (androidx.fragment.app.t0_2) this.handler;
                viewMgr2.g(f);
            }
            f.x0 = false;
        }

        boolean loggable = Log.isLoggable("FragmentManager", 2);
        if (loggable) {
            Log.v("FragmentManager", "Added fragment to active set " + f);
        }
    }


    @Override
    public final void onLoadFinished(int mColorVarName, MediaPeriodId periodId,
                                     LoadEventInfo info, MediaLoadData data) {
        if (this.updateMediaPeriod(mColorVarName, periodId))
            ((MediaEventDispatcher) this.config).dispatchLoadFinished(info, this.adjustMediaTime(data));
    }

    public final void removeActiveFragment(z0_2 state) {
        x_2 fragment = state.c;

        // When w0 is set, the fragment is passed to g on handler before any check, even if its
        // holder is no longer the active one.
        if (fragment.w0)
            ((androidx.fragment.app.t0_2) this.handler).g(fragment);

        // The id is set to null rather than removed, and only when the map still holds this exact
        // holder, so a newer holder for the same id is kept.
        if (((HashMap) this.config).get(fragment.f) != state) {
            return;
        }

        if ((z0_2) ((HashMap) this.config).put(fragment.f, null) == null) {
            return;
        }

        final boolean loggable = Log.isLoggable("FragmentManager", 2);
        if (loggable) {
            Log.v("FragmentManager", "Removed fragment from active set " + fragment);
        }
    }


    @Override
    public final void onActivityAttached(Activity activity, LifecycleListener lifecycleHandler) {
        if (activity == null) {
            return;
        }
        UiTraceEventTask listener = new UiTraceEventTask(this, activity, lifecycleHandler, 7);
        this.postUiTask(activity, listener);
    }


    /**
     * Maps an event from the child source identified by state into the parent's terms and
     * refreshes the cached dispatchers. Returns false only when a non-null period id cannot be
     * mapped, and every caller then drops the event.
     */
    public final boolean updateMediaPeriod(int mColorVarName, MediaPeriodId uri) {
        MediaPeriodId resolved;
        if (uri != null) {
            resolved = ((CompositeMediaSource) this.handler).resolveMediaPeriodId(this.state, uri);
            if (resolved == null) {
                return false;
            }
        } else {
            resolved = null;
        }

        // The window index is remapped on every call, including for null period ids.
        int windowIndex = ((CompositeMediaSource) this.handler).resolveWindowIndex(mColorVarName, this.state);
        MediaEventDispatcher events = (MediaEventDispatcher) this.config;
        // A new dispatcher is built only when the window or period changed, so a run of events for
        // the same period reuses one object; its listeners come from the parent's base dispatcher.
        if (events.windowIndex != windowIndex || !ObjectUtils.areEqual(events.mediaPeriodId, resolved)) {
            MediaEventDispatcher base = ((CompositeMediaSource) this.handler).eventDispatcher;
            this.config = new MediaEventDispatcher(base.listeners, windowIndex, resolved);
        }
        DrmEventDispatcher drmEvents = (DrmEventDispatcher) this.store;
        // The DRM dispatcher follows the same rule independently, so the two can be rebuilt on
        // different calls.
        if (drmEvents.windowIndex != windowIndex || !ObjectUtils.areEqual(drmEvents.mediaPeriodId, resolved)) {
            DrmEventDispatcher drmBase = ((CompositeMediaSource) this.handler).drmEventDispatcher;
            this.store = new DrmEventDispatcher(drmBase.listeners, windowIndex, resolved);
        }
        return true;
    }

    @Override
    public final void onActivityPostStopped(Activity activity, LifecycleListener wrapperListener) {
        if (activity == null) {
            return;
        }
        UiTraceEventTask wrapperListener0 = new UiTraceEventTask(this, activity, wrapperListener, 5);
        this.postUiTask(activity, wrapperListener0);
    }

    /**
     * Remaps start and end through the parent source. If both are unchanged, data itself is
     * returned; otherwise a copy is made with the new times. Example: start 1000 unchanged and end
     * 2000 mapped to 2500 yields a new MediaLoadData with 1000 and 2500.
     */
    public final MediaLoadData adjustMediaTime(MediaLoadData data) {
        CompositeMediaSource source = (CompositeMediaSource) this.handler;
        long start = source.resolveMediaTimeMs(data.mediaStartTimeMs, this.state);
        CompositeMediaSource source2 = (CompositeMediaSource) this.handler;
        long endTime = data.mediaEndTimeMs;
        long end = source2.resolveMediaTimeMs(endTime, this.state);
        if (start == data.mediaStartTimeMs && end == endTime) {
            return data;
        }
        return new MediaLoadData(data.dataType, data.trackType, data.trackFormat, data.trackSelectionReason,
                data.trackSelectionData, start, end);
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity, LifecycleListener wrapperListener) {
        if (activity == null) {
            return;
        }
        UiTraceEventTask wrapperListener0 = new UiTraceEventTask(this, activity, wrapperListener, 8);
        this.postUiTask(activity, wrapperListener0);
    }

    public final void addCircle(RemoteObjectWrapper circleOptions) {
        try {
            // Lets the RemoteException handler compile; the binder call may still raise it.
            if (false) {
                throw new RemoteException();
            }
            BinderProxyBase mapDelegate = (MapDelegate) this.state;
            ObjectWrapper circle = (ObjectWrapper) circleOptions.delegate;

            Parcel fp = mapDelegate.obtainParcel();
            ParcelCodec.writeStrongInterface(fp, circle);
            // Transaction 4 carries the same payload shape as addOverlay's transaction 5.
            mapDelegate.transactOneWay(fp, 4);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @Override
    public final boolean onCreateActionMode2(SupportActionMode mode, SupportMenu menu) {
        // Creation uses the same cached mode and menu wrappers as prepare and destroy, so the
        // callback sees consistent objects for one mode.
        return ((ActionMode.Callback) this.state).onCreateActionMode(getActionModeWrapper(mode), getMenuWrapper(menu));
    }

    public TaggedDispatcher(Context context, ActionMode.Callback callback) {
        // Action mode adapter: config is the context for new wrappers, state the framework
        // callback, store the mode-wrapper list, handler the menu cache.
        this.kind = 1;
        this.config = context;
        this.state = callback;
        this.store = new ArrayList();
        this.handler = new SimpleArrayMap();
    }

    public TaggedDispatcher(CompositeMediaSource source, Object id) {
        super();
        // Starts with dispatchers created for no period. updateMediaPeriod replaces them as events
        // for other windows or periods arrive, and state is the child id passed back to the
        // source.
        this.kind = 15;
        this.handler = source;
        this.config = source.createEventDispatcher(null);
        this.store = source.createDrmEventDispatcher(null);
        this.state = id;
    }

    public TaggedDispatcher(CameraCharacteristicsCompat info) {
        super();
        // Zoom variant built from camera characteristics; config, handler and store start null and
        // are filled by the zoom calls.
        this.kind = 2;
        this.config = null;
        this.handler = null;
        this.state = info;
    }

    public TaggedDispatcher(CameraCharacteristicsCompat info, PreviewSizeProvider sizeProvider) {
        super();
        // Builds the metering repeating session: it picks an output size, sets up a
        // SurfaceTexture-backed ImmediateSurface of that size in state, and a SessionConfig in
        // config.
        this.kind = 3;
        this.handler = new SizeQuirk();
        this.store = new MeteringConfig();
        SurfaceTexture surface = new SurfaceTexture(0);
        StreamConfigurationMap configuration = (StreamConfigurationMap) info.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size selectedSize;
        // Without a stream configuration map or an output size list, the error is logged and a 0x0
        // size is used.
        if (configuration == null) {
            androidx.camera.core.Logger.e("MeteringRepeating", "Can not retrieve SCALER_STREAM_CONFIGURATION_MAP.");
            selectedSize = new Size(0, 0);
        } else {
            Size[] sizes = Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? configuration.getOutputSizes(SurfaceTexture.class)
                    : configuration.getOutputSizes(34);
            if (sizes == null) {
                androidx.camera.core.Logger.e("MeteringRepeating", "Can not get output size list.");
                selectedSize = new Size(0, 0);
            } else {
                // On affected devices, sizes whose area compares below SizeQuirk.MIN_SIZE are
                // dropped before sorting.
                if (((SizeQuirk) this.handler).quirk != null && (DeviceQuirks.isAffected())) {
                    ArrayList tempSizes = new ArrayList();
                    int sLen = sizes.length;
                    for (int i = 0; i < sLen; i++) {
                        Size size = sizes[i];
                        if (SizeQuirk.AREA_COMPARATOR.compare(size, SizeQuirk.MIN_SIZE) >= 0) {
                            tempSizes.add(size);
                        }
                    }
                    sizes = (Size[]) tempSizes.toArray(new Size[0]);
                }

                // Sorting the list view also sorts the backing array.
                List sizesCollection = Arrays.asList(sizes);
                Collections.sort(sizesCollection, new TaggedComparator(0));

                Size previewSize = sizeProvider.getPreviewSize();
                // The target area is the preview area capped at 307200. A 1920x1080 preview
                // (2073600) targets 307200, while 320x240 targets 76800.
                long maxArea = Math.min((long) previewSize.getWidth() * previewSize.getHeight(), 307200L);

                // Exact match of the capped preview area, else the largest size below it.
                selectedSize = null;
                Size closestSize = null;
                for (int i = 0; i < sizes.length; i++) {
                    Size targetSize = sizes[i];
                    long targetArea = (long) targetSize.getWidth() * targetSize.getHeight();
                    if (targetArea == maxArea) {
                        selectedSize = targetSize;
                        break;
                    }
                    // The first larger area stops the scan, which relies on the sort putting
                    // smaller areas first. If the very first size is already larger, closestSize
                    // is null and the fallback below applies.
                    if (targetArea > maxArea) {
                        if (closestSize != null) {
                            selectedSize = closestSize;
                        }
                        break;
                    }
                    closestSize = targetSize;
                }
                // When nothing matched, the first sorted size is used; this also covers every size
                // being smaller than the target, for example only 100x100 and 200x200 against
                // 307200.
                if (selectedSize == null) {
                    selectedSize = (Size) sizesCollection.get(0);
                }
            }
        }

        androidx.camera.core.Logger.d("MeteringRepeating", "MeteringSession SurfaceTexture size: " + selectedSize);
        surface.setDefaultBufferSize(selectedSize.getWidth(), selectedSize.getHeight());
        Surface surfaceViewing = new Surface(surface);
        SessionConfig.Builder builder = SessionConfig.Builder.createFrom((MeteringConfig) this.store, selectedSize);
        builder.setTemplateType(1);

        DeferrableSurface deferrableSurface = new ImmediateSurface(surfaceViewing);
        this.state = deferrableSurface;

        // When the surface terminates, SurfaceReleaseCallback receives the Surface and
        // SurfaceTexture on the direct executor.
        Futures.addCallback(deferrableSurface.getTerminationFuture(), new SurfaceReleaseCallback(this, surfaceViewing, surface, 2), ExecutorsCompat.directExecutor());
        builder.addSurface((DeferrableSurface) this.state);
        // The config is built only after the surface is added, so the session includes it.
        this.config = builder.build();
    }

    public TaggedDispatcher(Typeface typeface, EmojiMetadataList metadataList) {
        super();
        this.kind = 11;
        this.handler = typeface;
        this.state = metadataList;
        this.store = new androidx.emoji2.text.EmojiLookupNode(1024);
        // config holds two chars per metadata entry. Each entry's id is written at index i*2 by
        // Character.toChars, and store is a lookup node keyed by codepoints.
        this.config = new char[((EmojiMetadataList) this.state).count() * 2];

        int size = ((EmojiMetadataList) this.state).count();
        for (int i = 0; i < size; i++) {
            androidx.emoji2.text.EmojiLookupEntry metadata = new androidx.emoji2.text.EmojiLookupEntry(this, i);
            Character.toChars(metadata.getId(), ((char[]) this.config), i * 2);
            // Each entry needs at least one codepoint, otherwise checkArgument rejects it and
            // construction stops.
            Preconditions.checkArgument("invalid metadata codepoint length", metadata.getCodepointsLength() > 0);
            ((androidx.emoji2.text.EmojiLookupNode) this.store).put(metadata, 0, metadata.getCodepointsLength() - 1);
        }
    }

    public TaggedDispatcher(CameraOptionsBuilder options, e2_2 measurement) {
        super();
        this.kind = 18;
        this.config = measurement;
        this.store = options;
        CaptureCallbackAdapter cb = new CaptureCallbackAdapter(0, this);
        this.handler = cb;
        // The capture callback adapter is registered on the options builder during construction,
        // so this object receives callbacks from then on; state starts as an empty set.
        options.addCaptureCallback(cb);
        this.state = new HashSet();
    }

    public TaggedDispatcher(Serializable first, Object second, Object third,
                            ResultListener listener, int kind) {
        super();
        // General constructor used by the upload listeners and builders, filling the slots in the
        // order state, config, store, handler.
        this.kind = kind;
        this.state = first;
        this.config = second;
        this.store = third;
        this.handler = listener;
    }

    public TaggedDispatcher(Object first, Object second, Object third,
                            Object fourth, int kind) {
        super();
        // Same slot order as the constructor above, with no restriction on slot types.
        this.kind = kind;
        this.state = first;
        this.config = second;
        this.store = third;
        this.handler = fourth;
    }

    public TaggedDispatcher(Throwable error, StackTraceFilter filter) {
        super();
        // Captures a throwable as its message, class name and filtered stack. It recurses on the
        // cause, so handler holds one nested instance per cause level; an exception with one cause
        // yields two levels, and the inner one has a null handler.
        this.kind = 24;
        this.state = error.getLocalizedMessage();
        this.config = error.getClass().getName();
        this.store = filter.filter(error.getStackTrace());
        Throwable cause = error.getCause();
        if (cause != null) {
            this.handler = new TaggedDispatcher(cause, filter);
        } else {
            this.handler = null;
        }
    }

    public TaggedDispatcher(Random random) {
        super();
        // Same layout as the int constructor's tag 16 branch, but using the caller's Random, which
        // lets a seeded generator make picks repeatable.
        this.kind = 16;
        this.store = new HashMap();
        this.handler = random;
        this.state = new HashMap();
        this.config = new HashMap();
    }

    public TaggedDispatcher(CrashReporter reporter, Object first, Object second, Object third, int kind) {
        super();
        // Crash reporter variant: handler is the reporter, and configureAutomatically reads the
        // other three slots.
        this.kind = kind;
        this.handler = reporter;
        this.state = first;
        this.config = second;
        this.store = third;
    }

    public TaggedDispatcher(FeatureFlags flags, SessionProvider provider, Logger logger) {
        super();
        // UI trace variant: handler maps activity names to hosts, state supplies the feature flags
        // for stopTrace, and config is the session provider checked by isFeatureEnabled.
        this.kind = 27;
        this.handler = new HashMap();
        this.state = flags;
        this.config = provider;
        this.store = logger;
    }

    public TaggedDispatcher(MapDelegate delegate) {
        super();
        this.kind = 17;
        this.config = new HashMap();
        this.store = new HashMap();
        // A null delegate is rejected after the two maps are made, so no instance exists without a
        // delegate.
        if (delegate == null) {
            throw new NullPointerException("null reference");
        }
        this.state = delegate;
    }

    public TaggedDispatcher(CameraInfoHolder request, ListenableFuture future, Completer completer, String name) {
        super();
        // Surface request variant: handler is the request, config the future, store the completer,
        // and state the name used in the cancellation message.
        this.kind = 4;
        this.handler = request;
        this.config = future;
        this.store = completer;
        this.state = name;
    }

    public TaggedDispatcher(CoroutineScope scope, ScopeCallback callback, MessageConsumer consumer) {
        super();
        UndeliveredHandler undelivered = UndeliveredHandler.INSTANCE;
        this.kind = 9;
        this.state = scope;
        this.config = consumer;
        // The channel is created with capacity Integer.MAX_VALUE, and handler is the pending
        // counter that consumeFlow increments.
        this.store = Channels.create(Integer.MAX_VALUE, null, 6);
        this.handler = new AtomicInteger(0);
        Job job = ((CoroutineScope) this.state).getCoroutineContext().get(JobKey.INSTANCE);
        // When the scope has a Job, a CompletionHandler holding the callback and the
        // undelivered-message handler is registered on it; a scope without a Job registers
        // nothing.
        if (job != null) {
            CompletionHandler onCompletion = new CompletionHandler(callback, this, undelivered, 7);
            job.invokeOnCompletion(false, true, onCompletion);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable passes through, including
        // checked ones. The RuntimeException return type lets callers write throw at the call
        // site.
        throw (T) thrown;
    }

}
