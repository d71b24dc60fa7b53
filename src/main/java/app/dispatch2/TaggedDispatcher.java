/*
 * Implements a multi-purpose adapter in which one class stands in for many unrelated callback,
 * factory and loader interfaces. Each constructor fixes an integer kind and stores a kind-specific
 * object in target. Methods with several behaviours switch on kind, while single-purpose methods
 * simply cast target to the type they need. Nothing stops a caller from invoking a method meant
 * for another kind, so callers must pair each instance only with the methods its constructor
 * prepared it for. The shared singleton from getInstance is the kind 0 variant, whose target is a
 * NetworkManager.
 */
package app.dispatch2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.camera.core.impl.a1_2;
import androidx.emoji2.text.d_2;

import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory;
import com.bumptech.glide.manager.u_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.ExtendedFabSizes;
import com.instabug.bug.BugPlugin;
import com.instabug.library.networkv2.NetworkManager;

import actions.ActionListener;
import lifecycle.ActivityTracker;
import animation.AnimationCallback;
import animation.AnimationSpec;
import animation.ButtonClickListener;
import annotation.ui.AnnotationUtils;
import app.chat.ui.AttachmentViewHolder;
import app.core.AppDelegateBase;
import app.core.PanelState;
import app.core2.ImageProcessor;
import app.core3.ErrorLogger;
import app.core4.CoreUtils;
import app.exec.ThreadPools;
import app.feedback.ConfigurationHolder;
import app.featurerequest.ui.TaskRunner;
import app.measurement.MeasurementHub;
import app.measurement.MeasurementParams;
import app.measurement.MeasurementPrefs;
import app.measurement.WorkerThread;
import app.reactive.NullChecks;
import app.screenrecord.RecordingFabController;
import app.session2.DisposalType;
import app.session2.UserRecordKeys;
import app.settings2.FeatureState;
import app.settings2.InstabugSdk;
import androidx.appcompat.view.menu.MenuPresenter;
import app.task3.ContinuationRunner;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.Task;
import base.BaseActivity;
import bugreport.BugReportManager;
import checks.StateChecks;
import clocks.ClockSource;
import collect.ListFuture;
import compat.ContinuationTask;
import compat.LocaleManagerHelper;
import continuation.ContinuationException;
import diagnostics.Diagnostics;
import editor.EditorFragment;
import editor.EditorPresenter;
import editor.EditorView;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.airbnb.lottie.utils.Utils;
import handles.Handle;
import inject.Dependency;
import limits.FeatureFlags;
import listeners.ChangeListener;
import logging.Logger2;
import menu.IconLoadTarget;
import androidx.appcompat.view.menu.MenuBuilder;
import mlkit.DispatchHolder;
import presenters.Presenter;
import profiler.SessionStateTask;
import profiling.BatteryState;
import profiling.NetworkState;
import profiling.OrientationState;
import profiling.SessionProfile;
import profiling.UsageState;
import providers.ValueProvider;
import quirks.DeviceQuirk;
import quirks.QuirkRegistry;
import rawres.StreamOpener;
import recording.RecordingController;
import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import rendering.RendererProvider;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import rendering.StoreViewHolder;
import com.google.android.gms.tasks.SuccessContinuation;
import screens.BaseScreen;
import segments.TimelineEntry;
import com.airbnb.lottie.animation.content.TrimPathContent;
import signing.SignatureReader;
import units.TextUnitTypes;
import units.TextUnits;
import values.ConfigValue;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Callers must use only the interface methods that match the kind and target chosen at
 * construction, because most methods cast target without checking.
 */
public final class TaggedDispatcher implements IconLoadTarget, LocaleManagerHelper, CallbackToFutureAdapter.Resolver, StreamOpener, BaseActivity, StoreViewHolder, ModelLoaderFactory, RendererProvider, LocalUriFetcherFactory, SuccessContinuation, ActionListener, ContinuationException, ValueProvider, ContinuationRunner, ChangeListener, MenuPresenter.Callback {
    /**
     * Lazily set by getInstance and shared by all its callers.
     */
    public static TaggedDispatcher instance;
    // Selects which behaviour the shared methods use.
    public final int kind;
    /**
     * Holds the collaborator for this kind. It is not final, and each method casts it to its own
     * expected type, so the wrong kind surfaces as a ClassCastException at the first cast.
     */
    public Object target;

    public TaggedDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Same as the two-argument constructor; the third argument is not read.
     */
    public TaggedDispatcher(int kind, Object target, int dummy) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 7 picks between two targets by platform level: API 28 (P) and above get d_2, older
     * releases get c_2.
     */
    public TaggedDispatcher() {
        this.kind = 7;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            target = new d_2();
        } else {
            target = new androidx.emoji2.text.c_2();
        }
    }

    /**
     * Kind 6 wraps a GestureDetector built with a null handler argument.
     */
    public TaggedDispatcher(Context context, GestureDetector.OnGestureListener listener) {
        this.kind = 6;
        this.target = new GestureDetector(context, listener, null);
    }

    public TaggedDispatcher(Handle handle) {
        this.kind = 15;
        // Rejects a null handle up front instead of failing later at first use.
        if (handle == null) {
            throw new NullPointerException("null reference");
        }
        target = handle;
    }

    public TaggedDispatcher(Set set) {
        this.kind = 29;
        target = set;
        // Calling isEmpty on a null set throws NullPointerException, so a null set is rejected at
        // construction.
        set.isEmpty();
    }

    /**
     * Builds the target from kind alone; any kind not listed, including the 0 used by getInstance,
     * gets a new NetworkManager.
     */
    public TaggedDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                target = (DeviceQuirk) QuirkRegistry.instance.get(DeviceQuirk.class);
                break;
            case 5:
                Parcel parcel = Parcel.obtain();
                // Fails fast if the platform ever hands back a null Parcel, so the Parcel-based
                // writers can cast target without a null check.
                NullChecks.throwNpeNotNullMessage("obtain()", parcel);
                target = parcel;
                break;
            case 8:
                target = new ArrayList();
                break;
            case 25:
                target = new DispatchHolder(23, this);
                break;
            default:
                target = new NetworkManager();
                break;
        }
    }

    /**
     * Synchronized so concurrent first callers cannot each create their own instance. The kind 0
     * constructor takes its default branch and stores a NetworkManager.
     */
    public static synchronized TaggedDispatcher getInstance() {
        if (instance == null) {
            instance = new TaggedDispatcher(0);
        }
        return instance;
    }

    /**
     * Always starts with the user-data disposal record and then appends every loaded plugin's
     * policies, so the result holds at least one entry even before plugins load.
     */
    public static a1_2 getDataDisposalPolicies2() {
        ArrayList arrayList = new ArrayList();
        DisposalType disposalType = DisposalType.USER_DATA;
        arrayList.add(new UserRecordKeys(disposalType));
        ArrayList pluginPolicies;
        // Plugin policies are gathered into a separate list while holding the plugin lock, and
        // merged into the result only after the lock is released.
        synchronized (com.instabug.library.core.plugin.PluginsManager.lock) {
            pluginPolicies = new ArrayList();
            // If the plugins are not loaded yet, the loop is skipped and only the user-data record
            // is returned.
            if (com.instabug.library.core.plugin.PluginsManager.checkLoaded("getDataDisposalPolicies()")) {
                for (com.instabug.library.core.plugin.Plugin plugin : (ArrayList<com.instabug.library.core.plugin.Plugin>) com.instabug.library.core.plugin.PluginsManager.plugins) {
                    pluginPolicies.addAll(plugin.getDataDisposalPolicies());
                }
            }
        }
        arrayList.addAll(pluginPolicies);
        return new a1_2(arrayList);
    }

    /**
     * Dispatches a state-change notification by kind: kind 22 reacts to feature state, kind 27 to
     * configuration changes, and every other kind treats obj as a Long tick for session profiling.
     */
    @Override
    public final void handleStateChange(Object obj) {
        switch (this.kind) {
            case 22:
                // Only the DISABLED state triggers cleanup; any other state returns without doing
                // anything.
                if (((FeatureState) obj) == FeatureState.DISABLED) {
                    BugReportManager manager = (BugReportManager) target;
                    // The live bug, the recording controller and the plugin state are reset
                    // together under the manager's lock, so other code synchronized on the manager
                    // never sees a half-reset state.
                    synchronized (manager) {
                        com.instabug.bug.LiveBugManager.getInstance().discardCollected();
                        com.instabug.bug.LiveBugManager.getInstance().bug = null;
                        RecordingController controller = (RecordingController) manager.controller;
                        controller.stop();
                        controller.release();
                        com.instabug.library.core.plugin.Plugin bugPlugin = (BugPlugin) com.instabug.library.core.plugin.PluginsManager.getPlugin(BugPlugin.class);
                        if (bugPlugin != null) {
                            bugPlugin.setState(0);
                        }
                    }
                }
                return;
            case 27: {
                ConfigurationHolder configurationHolder = (ConfigurationHolder) obj;
                Configuration configuration = configurationHolder.configuration;
                // A holder with a null configuration is ignored, as is the case where no activity
                // is currently tracked.
                if (configuration != null) {
                    RecordingFabController recordingFabController = (RecordingFabController) target;
                    recordingFabController.getClass();
                    Activity activity = ActivityTracker.instance.getCurrentActivity();
                    if (activity != null) {
                        // The FAB is paused and its layout params cleared before the views are
                        // attached again with the new size.
                        recordingFabController.onPause();
                        recordingFabController.fabLayoutParams = null;
                        Context applicationContext = activity.getApplicationContext();
                        // Converts dp to pixels with the display density, truncating toward zero.
                        // For example, 360 dp at density 2.75 gives 990 px.
                        recordingFabController.windowWidth = (int) (configuration.screenWidthDp * applicationContext.getResources().getDisplayMetrics().density);
                        Context applicationContext2 = activity.getApplicationContext();
                        int height = recordingFabController.screenHeight = (int) (configuration.screenHeightDp * applicationContext2.getResources().getDisplayMetrics().density);
                        recordingFabController.attachViews(activity, recordingFabController.windowWidth, height);
                    }
                }
                return;
            }
            default: {
                // obj must be a Long tick value. Any other type fails this cast before profiling
                // starts.
                Long boxedTick = (Long) obj;
                SessionStateTask sessionStateTask = (SessionStateTask) target;
                long longValue = boxedTick;
                sessionStateTask.getClass();
                try {
                    Context context = InstabugSdk.getContext();
                    // Battery, orientation and network are sampled only on ticks that are exact
                    // multiples of the interval read from FeatureFlags. With an interval of 2000,
                    // tick 4000 samples them and tick 4500 does not. An interval of zero would
                    // throw ArithmeticException, which the catch below does not handle.
                    if (longValue % ((int) FeatureFlags.getInstance().getOrDefault(2000)) == 0L) {
                        if (context != null) {
                            int batteryLevel = CoreUtils.getBatteryLevel(context);
                            String batteryState = CoreUtils.getBatteryState(context);
                            SessionProfile profile = (SessionProfile) sessionStateTask.profile;
                            // Any battery state other than the exact string "Unplugged" is
                            // recorded as charging.
                            boolean charging = !"Unplugged".equals(batteryState);
                            profile.batteryStates.add(new BatteryState(batteryLevel, charging));
                        } else {
                            Logger2.e("IBG-Core", "could attach battery state (Null app context)");
                        }
                        if (context != null) {
                            // Configuration orientation 2 is ORIENTATION_LANDSCAPE; every other
                            // value, including undefined, is recorded as portrait.
                            String str = context.getResources().getConfiguration().orientation == 2 ? "landscape" : "portrait";
                            SessionProfile profile2 = (SessionProfile) sessionStateTask.profile;
                            OrientationState orientationState = new OrientationState(str);
                            profile2.orientationStates.add(orientationState);
                        } else {
                            Logger2.e("IBG-Core", "could attach screen orientation (Null app context)");
                        }
                        if (context != null) {
                            SessionProfile profile3 = (SessionProfile) sessionStateTask.profile;
                            NetworkState networkState = NetworkState.from(context);
                            profile3.networkStates.add(networkState);
                        } else {
                            Logger2.e("IBG-Core", "could attach network state (Null app context)");
                        }
                    }
                    // Memory and storage are sampled on every tick, not just on interval ticks.
                    if (context != null) {
                        SessionProfile profile4 = (SessionProfile) sessionStateTask.profile;
                        ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                        activityManager.getMemoryInfo(memoryInfo);
                        ActivityManager activityManager2 = (ActivityManager) context.getSystemService("activity");
                        ActivityManager.MemoryInfo memoryInfo2 = new ActivityManager.MemoryInfo();
                        activityManager2.getMemoryInfo(memoryInfo2);
                        // Used memory is total minus available, converted to MiB by dividing by
                        // 1048576. For example, a 4294967296-byte total with 1073741824 available
                        // gives 3072.
                        long usedMemoryMb = (memoryInfo2.totalMem - memoryInfo.availMem) / 1048576L;
                        long totalMemoryMb = CoreUtils.getTotalMemoryMb(context);
                        UsageState memoryUsage = new UsageState();
                        memoryUsage.used = usedMemoryMb;
                        memoryUsage.total = totalMemoryMb;
                        profile4.memoryStates.add(memoryUsage);
                    } else {
                        Logger2.e("IBG-Core", "could attach used memory (Null app context)");
                    }
                    SessionProfile profile5 = (SessionProfile) sessionStateTask.profile;
                    long usedStorageMb = CoreUtils.getUsedStorageMb();
                    UsageState storageUsage = new UsageState(usedStorageMb);
                    profile5.storageStates.add(storageUsage);
                    ((SessionProfile) sessionStateTask.profile).trim();
                } catch (OutOfMemoryError error) {
                    // The low-memory report is sent only once per task; the flag suppresses
                    // repeats on later ticks that also run out of memory.
                    if (!((Boolean) sessionStateTask.lowMemoryReported)) {
                        ErrorLogger.report(0, "Couldn't capture session profiler. Device is low on memory ", error);
                        sessionStateTask.lowMemoryReported = Boolean.TRUE;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final void throwUnexpected(Object obj) {
        // Never returns normally: if the cast helper does not throw, throw null raises a
        // NullPointerException.
        AnnotationUtils.castOrThrow(obj);
        throw null;
    }

    @Override
    public final int getCollapsedPadding2() {
        // Both collapsed measurements are read from the ExtendedFloatingActionButton held in
        // target.
        return ExtendedFabSizes.collapsedPadding((ExtendedFloatingActionButton) target);
    }

    @Override
    public final int getCollapsedSize2() {
        return ExtendedFabSizes.collapsedSize((ExtendedFloatingActionButton) target);
    }

    @Override
    public final int getExpandedPadding() {
        return ExtendedFabSizes.collapsedPadding((ExtendedFloatingActionButton) target);
    }

    @Override
    public final int getExpandedSize() {
        return ExtendedFabSizes.collapsedSize((ExtendedFloatingActionButton) target);
    }

    @Override
    public final long getFirstLong(long value) {
        return 0L;
    }

    @Override
    public final long getNoopLong(long first, long second) {
        return 0L;
    }

    @Override
    public final long getStartOffset() {
        return 0L;
    }

    @Override
    public final long getUnsetTimestamp(long first, long second) {
        return -9223372036854775807L;
    }

    @Override
    public final long getZeroDelta(long first, long second) {
        return 0L;
    }

    @Override
    public final boolean isEnabledAlways() {
        return true;
    }

    /**
     * Forwards only root-menu openings to the window callback, with feature id 108. It does so
     * only when the delegate has an action bar, a callback exists and the delegate is not
     * destroyed. It returns true in every case.
     */
    @Override
    public final boolean onOpenSubMenu(MenuBuilder subMenu) {
        Window.Callback callback;
        if (subMenu == subMenu.getRootMenu()) {
            AppDelegateBase appDelegateBase = (AppDelegateBase) target;
            if (appDelegateBase.hasActionBar && (callback = appDelegateBase.window.getCallback()) != null && !((AppDelegateBase) target).isDestroyed) {
                callback.onMenuOpened(108, subMenu);
            }
        }
        return true;
    }

    @Override
    public final long onePerLong(long value) {
        return 1L;
    }

    @Override
    public final long onePerTwoLongs(long first, long second) {
        return 1L;
    }

    /**
     * Ignores the first argument and passes the second through unchanged.
     */
    @Override
    public final long returnSecond(long first, long second) {
        return second;
    }

    /**
     * Requires a Parcel target, as built by the kind 5 constructor.
     */
    public final void writeByte2(byte value) {
        ((Parcel) target).writeByte(value);
    }

    public final void writeFloat2(float value) {
        ((Parcel) target).writeFloat(value);
    }

    /**
     * Writes a one-byte type flag and then an optional float. Flag 1 and flag 2 mark the two
     * recognised non-zero unit types. The float follows only when the unit type does not match 0,
     * so a reader must check the type the same way before reading it.
     */
    public final void writeLongFlags(long packed) {
        long unitType = TextUnits.typeOf(packed);
        int flag = 0;
        if (!TextUnitTypes.matches(unitType, 0L)) {
            if (TextUnitTypes.matches(unitType, 4294967296L)) {
                flag = 1;
            } else if (TextUnitTypes.matches(unitType, 8589934592L)) {
                flag = 2;
            }
        }
        writeByte2((byte) flag);
        if (!TextUnitTypes.matches(TextUnits.typeOf(packed), 0L)) {
            writeFloat2(TextUnits.valueOf(packed));
        }
    }

    /**
     * Kind 24 refreshes the editor view. Every other kind schedules diagnostics work.
     */
    @Override
    public final void handleEvent() {
        switch (this.kind) {
            case 24: {
                BaseScreen screen = (EditorFragment) target;
                int count = EditorFragment.instanceCount;
                Presenter presenter = screen.presenter;
                // Either the presenter or its view may be absent, for example before binding or
                // after detaching; in that case no refresh happens.
                if (presenter != null) {
                    EditorView view = ((EditorPresenter) presenter).view;
                    if (view != null) {
                        ((EditorFragment) view).refresh();
                    }
                }
                return;
            }
            default:
                // Diagnostics work runs only when the feature check passes.
                if (com.bumptech.glide.d_2.isFeatureEnabled("INSTABUG")) {
                    Executor executor;
                    // The executor is looked up under the diagnostics lock, but the task is
                    // submitted after the lock is released.
                    synchronized (Diagnostics.lock) {
                        executor = ThreadPools.getSingleThreadExecutor("ibg-diagnostics-executor");
                        NullChecks.throwNpeNotNullMessage("getSingleThreadExecutor(\u2026bg-diagnostics-executor\")", executor);
                    }
                    // Runs on the single diagnostics thread, so submitted tasks execute one at a
                    // time in submission order.
                    executor.execute(new TaskRunner(3, this));
                }
                return;
        }
    }

    @Override
    public final void setImageBitmap(Bitmap bitmap) {
        // A null bitmap leaves the current image untouched instead of clearing it.
        if (bitmap == null) {
            return;
        }
        ImageView imageView = ((AttachmentViewHolder) target).imageView;
        // The holder's image view may be unset, in which case the bitmap is dropped.
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    /**
     * Finds the panel that owns the closing menu and closes it. For a submenu, it searches by the
     * root menu instead of the submenu itself.
     */
    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        MenuBuilder rootMenu = menu.getRootMenu();
        boolean isSubMenu = rootMenu != menu;
        AppDelegateBase appDelegateBase = (AppDelegateBase) target;
        if (isSubMenu) {
            menu = rootMenu;
        }
        PanelState[] panels = appDelegateBase.panels;
        // A null panels array counts as empty, so no panel is found and nothing is closed.
        int length = panels != null ? panels.length : 0;
        int index = 0;
        PanelState panel;
        // Linear scan for the first non-null panel whose menu is the one being matched. If none
        // matches, panel ends up null.
        while (true) {
            if (index >= length) {
                panel = null;
                break;
            }
            panel = panels[index];
            if (panel != null && panel.menu == menu) {
                break;
            }
            index++;
        }
        if (panel != null) {
            AppDelegateBase appDelegateBase2 = (AppDelegateBase) target;
            // A closing submenu first reports its root menu closed and then always closes the
            // panel. Otherwise, the caller's allMenusAreClosing decides how the panel closes.
            if (isSubMenu) {
                appDelegateBase2.onPanelClosed(panel.featureId, panel, rootMenu);
                ((AppDelegateBase) target).closePanel(panel, true);
            } else {
                appDelegateBase2.closePanel(panel, allMenusAreClosing);
            }
        }
    }

    @Override
    public final com.bumptech.glide.load.data.DataFetcher build(Uri uri) {
        // Requires a ContentResolver target; the UriLoader built by the default branch of the
        // model-loader build calls back into this method.
        return new com.bumptech.glide.load.data.StreamLocalUriFetcher((ContentResolver) target, uri);
    }

    @Override
    public final Object createFactoryBundle() {
        ImageProcessor imageProcessor = (ImageProcessor) target;
        // The seven ImageProcessor slots map by position onto the AnimationCallback constructor,
        // so reordering those fields changes which dependency goes where.
        return new AnimationCallback((Dependency) imageProcessor.first, (Dependency) imageProcessor.second, (Dependency) imageProcessor.third, (Dependency) imageProcessor.fourth, (AnimationSpec) imageProcessor.fifth, (ButtonClickListener) imageProcessor.sixth, (ClockSource) imageProcessor.seventh);
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory modalHolder) {
        // Kind 10 serves resource loading from a Context target. Every other kind returns a
        // UriLoader that uses this object as its fetcher factory.
        switch (this.kind) {
            case 10:
                return DirectResourceLoader.inputStreamFactory((Context) target).build(modalHolder);
            default:
                return new UriLoader(this);
        }
    }

    /**
     * Walks the content list from last to first and trims the path once for each entry that is
     * present and not hidden. Start and end are divided by 100 and offset by 360, so a start of 25
     * becomes 0.25 and an offset of 90 becomes 0.25.
     */
    public final void finishProgressAnimation(Path path) {
        for (int index = ((List) target).size() - 1; index >= 0; index--) {
            TrimPathContent progressViewHolder = (TrimPathContent) ((List) target).get(index);
            if (!(progressViewHolder == null || progressViewHolder.isHidden())) {
                Utils.applyTrimPathIfNeeded(path, progressViewHolder.getStart().getValue() / 100.0f, progressViewHolder.getEnd().getValue() / 100.0f, progressViewHolder.getOffset().getValue() / 360.0f);
            }
        }
    }

    @Override
    public final TimelineEntry getTimeline(long position) {
        // Returns the same stored entry whatever position is asked for.
        return (TimelineEntry) target;
    }

    @Override
    public final Object openRawResource(Resources resources, int resourceId, Resources.Theme theme) {
        // The theme argument is not used; the raw resource is opened from resources alone.
        return resources.openRawResource(resourceId);
    }

    @Override
    public final void closeStream(Object obj) throws IOException {
        ((InputStream) obj).close();
    }

    @Override
    public final Class getStreamClass() {
        return InputStream.class;
    }

    /**
     * The incoming Void is ignored, and the returned task is already completed with TRUE.
     */
    @Override
    public final Task then(Object obj) {
        Void ignored = (Void) obj;
        return Tasks.forResult(Boolean.TRUE);
    }

    @Override
    public final Object provideValue() {
        // Delegates to the wrapped provider and turns a null result into a NullPointerException,
        // as the message says.
        ConfigValue configValue = (ConfigValue) ((ValueProvider) target).provideValue();
        if (configValue != null) {
            return configValue;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Collects the provider package's signatures as byte arrays into a single certificate set. A
     * missing package surfaces as NameNotFoundException from the signature lookup.
     */
    public final ContinuationTask buildFontCertificates(ProviderInfo providerInfo, PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String authority = providerInfo.authority;
        String packageName = providerInfo.packageName;
        Signature[] signatures = ((SignatureReader) target).getSignatures(packageManager, packageName);
        ArrayList arrayList = new ArrayList();
        for (Signature signature : signatures) {
            arrayList.add(signature.toByteArray());
        }
        // The single set is wrapped in a one-element list, which is the outer list of certificate
        // sets.
        List singletonList = Collections.singletonList(arrayList);
        return new ContinuationTask(authority, packageName, singletonList, "emojicompat-emoji-font");
    }

    /**
     * Must be called on the hub's worker thread, which is checked first. It does nothing when the
     * hub is restricted or the bundle is empty.
     */
    public final void sendEventParams(Bundle bundle, String str) {
        WorkerThread worker = ((MeasurementHub) target).worker;
        MeasurementHub.ensureWorker(worker);
        worker.assertOnThread();
        if (!((MeasurementHub) target).isRestricted()) {
            String params;
            if (bundle.isEmpty()) {
                params = null;
            } else {
                // Serialises the bundle as a relative URI. A null or empty name falls back to
                // "auto", so the bundle {a="1"} becomes "auto?a=1".
                String path = str == null || str.isEmpty() ? "auto" : str;
                Uri.Builder builder = new Uri.Builder();
                builder.path(path);
                for (String next : bundle.keySet()) {
                    // getString yields null for keys whose value is not a String.
                    builder.appendQueryParameter(next, bundle.getString(next));
                }
                params = builder.build().toString();
            }
            if (!TextUtils.isEmpty(params)) {
                MeasurementPrefs prefs = ((MeasurementHub) target).prefs;
                MeasurementHub.ensureInitialized(prefs);
                // The stored params and the event time are written together, and the time later
                // drives hasSessionStart and isAnalyticsDue.
                prefs.lastEventParams.set(params);
                MeasurementPrefs prefs2 = ((MeasurementHub) target).prefs;
                MeasurementHub.ensureInitialized(prefs2);
                ((MeasurementHub) target).clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                prefs2.lastEventTime.set(currentTimeMillis);
            }
        }
    }

    /**
     * Returns true only after an event time has been stored and more than the configured interval
     * has passed since it. For example, last 1000, now 5000 and interval 3000 give 4000 > 3000,
     * which is true.
     */
    public final boolean isAnalyticsDue() {
        if (!hasSessionStart()) {
            return false;
        }
        ((MeasurementHub) target).clock.getClass();
        long currentTimeMillis = System.currentTimeMillis();
        MeasurementPrefs prefs = ((MeasurementHub) target).prefs;
        MeasurementHub.ensureInitialized(prefs);
        return currentTimeMillis - prefs.lastEventTime.get() > ((MeasurementHub) target).config.getLong(null, MeasurementParams.eventInterval);
    }

    /**
     * A stored event time of zero or less counts as no session having started yet.
     */
    public final boolean hasSessionStart() {
        MeasurementPrefs prefs = ((MeasurementHub) target).prefs;
        MeasurementHub.ensureInitialized(prefs);
        return prefs.lastEventTime.get() > 0L;
    }

    @Override
    public final String attachCompleter(Completer completer) {
        // The future accepts a completer only once; a second attach fails this check before
        // anything is overwritten.
        StateChecks.check("The result can only set once!", ((ListFuture) target).completer == null);
        ((ListFuture) target).completer = completer;
        // The returned label embeds this object's toString, which depends on kind.
        return "ListFuture[" + this + "]";
    }

    @Override
    public final ViewGroup.LayoutParams createLayoutParams() {
        // Width comes from getExpandedSize and height from getCollapsedSize2.
        return new ViewGroup.LayoutParams(getExpandedSize(), getCollapsedSize2());
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            // Kind 12 appends the wrapped target to the default identity string.
            case 12:
                return super.toString() + "{fragment=" + ((u_2) target) + "}";
            default:
                return super.toString();
        }
    }
}
