/*
 * Serves as one adapter for many unrelated callbacks: each instance stores a role code in kind and
 * one untyped payload, and each interface method casts payload to the type it expects, such as a
 * Parcel, ContentInfo, CoreSession, floating action button or SessionStateTask. An instance must
 * therefore be called only through the methods that match the payload it was built with; any other
 * call fails with a ClassCastException or a null dereference. The constructors choose the pair,
 * and kind is read only by accept and toString to pick a behaviour.
 */
package mlkit;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Parcel;
import android.util.Base64;
import android.util.Log;
import android.view.ContentInfo;
import android.view.ViewGroup;
import android.view.Window;


import app.apm.SessionHandler;
import app.attachment.AttachmentKind;
import app.capture.CaptureCallback;
import app.chain.FutureChain;
import app.content.ContentInfoAccess;
import app.core.AppDelegateBase;
import app.crash.UncaughtExceptionListener;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import app.db.DatabaseHelper;
import app.db.DatabaseProvider;
import app.dispatch4.TaggedDispatcher;
import app.errors.TransferException;
import app.eventbus.EventSink;
import app.eventdispatch.EventDispatcher;
import app.core3.EventPayload;
import app.events.SourceConfig;
import app.exec.ThreadPools;
import app.fab.FabSize;
import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import app.task.MultiTypeHolder;
import app.lifecycle.SessionEvent;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.UriLoader;
import app.measure.UnitFactory;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.MenuBuilder;
import network.ResultListener;
import app.options.OptionSet;
import app.power.PowerListener;
import app.power.PowerMonitor;
import functions.ValueConsumer;
import app.render.ValueHelpers;
import app.rx.DisposableHandle;
import app.screenshot.ScreenshotRequest;
import app.session.SessionInfo;
import app.sessiondata.CoreSession;
import app.sessiondata.FilterClickListener;
import app.sessionstate.SessionStateTask;
import app.sources.SourceState;
import lifecycle.ActivityTracker;
import app.survey.model.SurveyAnswers;
import app.surveystore.SurveyStore;
import app.sync.Awaitable;
import app.task3.ActionTask;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.transfer.TransferRequest;
import app.units.UnitType;
import app.units.UnitValue;
import app.util.DbTask;
import checks.StateChecks;
import app.widgets.IndexListener;

import com.bumptech.glide.load.model.UriLoader.LocalUriFetcherFactory;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.firebase.crashlytics.internal.common.k0_2;
import com.google.firebase.crashlytics.internal.common.q_2;
import com.google.firebase.crashlytics.internal.common.w_2;
import com.instabug.apm.APMPlugin;
import com.instabug.bug.view.reporting.ReportingContainerActivity;
import com.instabug.library.util.BitmapUtils.OnBitmapReady;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ScheduledFuture;

public class DispatchHolder implements MenuPresenter.Callback, IndexListener, CallbackToFutureAdapter.Resolver, FabSize,
        StateFactory_Alias, ModelLoaderFactory, LocalUriFetcherFactory, DatabaseProvider,
        ContentInfoAccess, EventSink, UncaughtExceptionListener, OnCompleteListener, CaptureCallback,
        OnBitmapReady, ResultListener, ValueConsumer, SessionInfo, Awaitable {
    public static DispatchHolder sharedInstance;
    // Selects which role this instance plays; set by the constructor.
    public final int kind;
    /**
     * The object the instance methods work on; its runtime type is whatever the chosen constructor
     * stored, and it is null after the int constructor with any kind but 24.
     */
    public Object payload;

    public DispatchHolder() {
        kind = 14;
        this.payload = new ArrayDeque<>();
    }

    /**
     * Attaches the uri as an extra video only when both the uri and the live bug exist, then, if
     * an activity is current, opens the reporting container from the application context. Flag
     * 65536 is FLAG_ACTIVITY_NO_ANIMATION and 268435456 is FLAG_ACTIVITY_NEW_TASK.
     */
    public static void startReportWithVideo(DispatchHolder holder, Uri uri) {
        if (uri != null && com.instabug.bug.LiveBugManager.getInstance().bug != null) {
            com.instabug.bug.LiveBugManager.getInstance().bug.b(uri, AttachmentKind.EXTRA_VIDEO, false);
        }
        Activity currentActivity = ActivityTracker.instance.getCurrentActivity();
        if (currentActivity != null) {
            Context context = currentActivity.getApplicationContext();
            Intent inAppFragmentIntent = new Intent(context, ReportingContainerActivity.class);
            inAppFragmentIntent.putExtra("com.instabug.library.process", 167);
            inAppFragmentIntent.addFlags(65536);
            inAppFragmentIntent.addFlags(268435456);
            currentActivity.startActivity(inAppFragmentIntent);
        }
    }

    /**
     * Reads the float at the parcel's current position and moves past it, so reads must follow the
     * order the values were written.
     */
    public final float readFloat() {
        return ((Parcel) this.payload).readFloat();
    }

    public final long readSize() {
        // A tag byte comes first: 1 selects 4294967296 (2^32), 2 selects 8589934592 (2^33), any
        // other value selects 0. A zero selection returns UNSPECIFIED without reading a float;
        // otherwise the next float is read and paired with it, so tag 1 then 12.0 gives
        // UnitFactory.create(12.0f, 4294967296L).
        byte mid = ((Parcel) this.payload).readByte();
        long shift = mid == (byte) 1 ? 4294967296L : mid == (byte) 2 ? 8589934592L : 0L;
        if (UnitType.equalsType(shift, 0L)) {
            return UnitValue.UNSPECIFIED;
        }
        return UnitFactory.create(readFloat(), shift);
    }

    @Override
    public final ViewGroup.LayoutParams createWrapContentParams() {
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, used for both width and height.
        return new ViewGroup.LayoutParams(-2, -2);
    }

    /**
     * Cancels the scheduled future whatever the task's outcome; false lets it finish if it is
     * already running.
     */
    @Override
    public final void onComplete(Task result) {
        ((ScheduledFuture) this.payload).cancel(false);
    }

    public final void handleUncaughtException(SettingsProvider settings, Thread thread, Throwable ex) {
        w_2 dispatcher = (w_2) this.payload;
        // Holding the dispatcher's monitor makes concurrent uncaught exceptions pass through here
        // one at a time.
        synchronized (dispatcher) {
            StringBuilder append = new StringBuilder().append("Crashlytics is handling uncaught exception \"").append(ex).append("\" from thread ");
            append.append(thread.getName());
            String msg = append.toString();
            // Level 3 is Log.DEBUG, so the message is written only when debug logging is on for
            // the FirebaseCrashlytics tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", msg, null);
            }
            Date buildTime = new Date();
            // The q_2 job captures the dispatcher, the current time, the exception, the thread and
            // the settings, and f_3.b returns the task that is then passed to k0_2.a.
            Task runTask = dispatcher.f_3.b(new q_2(dispatcher, buildTime, ex, thread, settings));
            try {
                // Any exception from k0_2.a is swallowed so the handler itself returns normally.
                k0_2.a(runTask);
            } catch (Exception unused) {
            }
        }
    }

    @Override
    public final void onSuccess(Object result) {
        Boolean succeeded = (Boolean) result;
        // The store is updated on the calling thread first; the database write of the same answers
        // is then queued on the surveys-db-executor pool and runs later on another thread.
        SurveyStore.update((SurveyAnswers) this.payload);
        SurveyAnswers surveyAnswers = (SurveyAnswers) this.payload;
        ThreadPools.getExecutor("surveys-db-executor").execute(new DbTask(1, surveyAnswers));
    }

    @Override
    public final void onError(Object error) {
        // The error must be a Throwable; it is reported with a message prefix under the
        // IBG-Surveys tag.
        k2_2.I((Throwable) error, new StringBuilder("Submitting surveys got error: "), "IBG-Surveys");
    }

    @Override
    public final int getHeight() {
        return ((ExtendedFloatingActionButton) this.payload).getMeasuredHeight();
    }

    @Override
    public final void awaitSubmission() {
        // Blocks until the transfer's done signal releases, then rethrows the failure recorded on
        // the request, if any.
        try {
            ((TransferRequest) this.payload).doneSignal.await();
            TransferException failure = ((TransferRequest) this.payload).failure;
            if (failure != null) {
                throw failure;
            }
        } catch (Throwable th) {
            // Every throwable, whether an interruption while waiting or the recorded
            // TransferException, leaves through sneakyThrow unchanged and unwrapped.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        ((AppDelegateBase) this.payload).closeMenu(menu);
    }

    @Override
    public final void handleEvent(EventPayload event) {
        ((EventDispatcher) this.payload).handleEvent(event);
    }

    @Override
    public final int getWidth() {
        ExtendedFloatingActionButton button = (ExtendedFloatingActionButton) this.payload;
        // The measured width loses both collapsed paddings and gains the start and end paddings v0
        // and w0: measured 200, collapsed padding 16, v0 20 and w0 24 give 200 - 32 + 44 = 212.
        int width = button.getMeasuredWidth() - button.getCollapsedPadding() * 2;
        return width + button.v0 + button.w0;
    }

    @Override
    public final ClipData getClipData() {
        return ((ContentInfo) this.payload).getClip();
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 19: {
                ValueHelpers.unsupported(value);
                SessionHandler sessionHandler = ((APMPlugin) this.payload).sessionHandler;
                throw null;
            }
            default: {
                // For session events, START starts the state task, FINISH disposes its
                // subscription when one exists, and any other event is ignored.
                SessionEvent event = (SessionEvent) value;
                if (event == SessionEvent.START) {
                    ((SessionStateTask) this.payload).start();
                } else if (event == SessionEvent.FINISH) {
                    DisposableHandle subscription = (DisposableHandle) ((SessionStateTask) this.payload).subscription;
                    if (subscription != null) {
                        subscription.dispose();
                    }
                }
                return;
            }
        }
    }

    @Override
    public final String getAppVersion() {
        return ((CoreSession) this.payload).appInfo.appVersion;
    }

    @Override
    public final String getId() {
        return ((CoreSession) this.payload).id;
    }

    @Override
    public final String getOs() {
        return ((CoreSession) this.payload).appInfo.os;
    }

    @Override
    public final long getStartNanoTime() {
        return ((CoreSession) this.payload).startTime.startNanos;
    }

    @Override
    public final long getStartTimestampMicros() {
        FilterClickListener startTime = ((CoreSession) this.payload).startTime;
        // Uses the wall-clock microseconds when the start time is marked as wall clock, else the
        // elapsed-time microseconds.
        return startTime.isWallClock() ? startTime.wallMicros : startTime.elapsedMicros;
    }

    @Override
    public final String getUuid() {
        return ((CoreSession) this.payload).identity.uuid;
    }

    @Override
    public final String getVersion() {
        return "V3";
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public final void onCaptureFailed() {
        // Both capture callbacks end in ScreenshotRequest.complete; a failure passes null in place
        // of a uri.
        ScreenshotRequest.complete(null);
    }

    @Override
    public final int getPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.payload).w0;
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.payload).getFlags();
    }

    @Override
    public final com.bumptech.glide.load.data.DataFetcher build(Uri uri) {
        // Each call builds a new asset-file-descriptor fetcher bound to the payload
        // ContentResolver and the given uri.
        return new com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher((ContentResolver) this.payload, uri);
    }

    @Override
    public final int getPaddingStart() {
        return ((ExtendedFloatingActionButton) this.payload).v0;
    }

    @Override
    public final ContentInfo getContentInfo() {
        return (ContentInfo) this.payload;
    }

    @Override
    public final void onBitmapFailedToLoad() {
    }

    @Override
    public final void onBitmapReady(Bitmap icon) {
        // The ready bitmap is wrapped with this instance in an ActionTask built with 17 and posted
        // through ThreadPools; a failed load does nothing.
        ThreadPools.post(new ActionTask(this, 17, icon));
    }

    @Override
    public final Object createState() {
        MultiTypeHolder multiTypeHolder;
        // The payload pair supplies the SourceConfig from its primary slot and the OptionSet from
        // its secondary slot.
        return new SourceState((SourceConfig) (multiTypeHolder = (MultiTypeHolder) this.payload).primary, (OptionSet) multiTypeHolder.secondary);
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public final ModelLoader build(MultiModelLoaderFactory sessionContext) {
        // The UriLoader receives this instance as its fetcher factory, so its fetches go through
        // build(Uri) and the payload ContentResolver.
        return new UriLoader(this);
    }

    @Override
    public final void teardown() {
    }

    @Override
    public final int getSource() {
        return ((ContentInfo) this.payload).getSource();
    }

    @Override
    public final void onScreenshotReady(Uri uri) {
        ScreenshotRequest.complete(uri);
    }

    @Override
    public final String toString() {
        // Kind 5 prints the wrapped ContentInfo and kind 10 appends the payload fragment; every
        // other kind uses Object's form.
        switch (kind) {
            case 5:
                return "ContentInfoCompat{" + (ContentInfo) payload + "}";
            case 10:
                return super.toString() + "{fragment=" + (com.bumptech.glide.manager.SupportRequestManagerFragment) payload + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object getDatabase() {
        return ((DatabaseHelper) this.payload).getWritableDatabase();
    }

    @Override
    public final boolean onOpenSubMenu(MenuBuilder menu) {
        // Passes the menu to the window callback with feature id 108 when a callback is set, and
        // reports the submenu as handled either way.
        Window.Callback callback = ((AppDelegateBase) this.payload).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, menu);
        }
        return true;
    }

    public final void disposeAll() {
        DisposableHandle handle = (DisposableHandle) this.payload;
        // The handle is disposed only if present and not yet disposed; the power monitor singleton
        // is then disabled and its listener's callback cleared in every case.
        if (handle != null && !handle.isDisposed()) {
            ((DisposableHandle) this.payload).dispose();
        }
        PowerMonitor powerMonitor = PowerMonitor.getInstance();
        powerMonitor.enabled = false;
        PowerListener listener = powerMonitor.listener;
        if (listener != null) {
            listener.callback = null;
        }
    }

    @Override
    public final String attachCompleter(Completer completer) {
        // The completer may be attached only once: a second call finds result already set and
        // fails the state check before overwriting it.
        StateChecks.checkState("The result can only set once!", ((FutureChain) this.payload).result == null);
        ((FutureChain) this.payload).result = completer;
        return "FutureChain[" + ((FutureChain) this.payload) + "]";
    }

    public final int getAvailableBytes() {
        // Counts the bytes between the parcel's current position and its end.
        return ((Parcel) this.payload).dataAvail();
    }

    public DispatchHolder(int i) {
        kind = i;
        // Only kind 24 gets an empty HashSet payload; every other kind leaves payload null.
        if (i != 24) {
            return;
        }
        this.payload = new HashSet<>();
    }

    public DispatchHolder(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    public DispatchHolder(ContentInfo contentInfo) {
        kind = 5;
        // A null ContentInfo throws here, so the ContentInfo getters never meet a null payload.
        this.payload = Objects.requireNonNull(contentInfo);
    }

    public DispatchHolder(String str) {
        kind = 4;
        Parcel parcel = Parcel.obtain();
        this.payload = parcel;
        // Flags 0 is Base64.DEFAULT. The decoded bytes fill a new parcel, and the position is
        // reset to 0 so readSize and readFloat start at the first byte, not at the end.
        byte[] bArr = Base64.decode(str, 0);
        ((Parcel) this.payload).unmarshall(bArr, 0, bArr.length);
        ((Parcel) this.payload).setDataPosition(0);
    }

    public DispatchHolder(Set set) {
        kind = 0;
        // With an empty set the instance ends with kind 0 and an empty HashMap payload.
        payload = new HashMap<>();
        new HashMap<>();
        Iterator it = set.iterator();
        if (it.hasNext()) {
            ValueHelpers.unsupported(it.next());
            throw null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
