/*
 * Bundles many unrelated background and UI jobs into one Runnable: a caller picks the job with an
 * integer kind and passes two untyped objects that the job casts to the types it needs. run()
 * switches on kind and either calls a private helper or does the work inline. The helpers drain a
 * reference queue, release a counter, run an action inside a scope, store UI traces, act on report
 * requests and bind screenshots. The inline jobs include the SDK build, feature-request list and
 * detail updates, attachment and video views, SQL execution, and callback-reporting disk or bound
 * operations. execute() holds the state-file write, which run() follows by passing the file's Uri
 * or the error to a ResultCallback in payload. Some branches pass this task itself to new helper
 * objects, so later callbacks read the same target and payload.
 */
package app.task3;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.compose.ui.platform.t1_2;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import apmconfig.ApmSettings;
import apmlog.ApmLogger;
import apmmodel.ApmSession;
import trace.UiTrace;
import apmsession.SessionHandler;

import app.bugreport2.ReportAction;
import app.bugreport2.ReportFragment;
import app.bugreport2.ReportPresenter;
import app.bugreport2.ReportView;
import app.core.ClickAction;
import app.core.Dispatcher;
import app.core.StateHolder;
import app.core3.CoreSubscriptions;
import app.core3.ErrorLogger;
import app.settings2.ColorTheme;
import app.settings2.FeatureState;
import app.settings2.LottieColorCallback;
import app.repro.config.ReproConfigurations;
import app.settings2.SdkBuilder;
import app.settings2.SdkCore;
import app.settings2.SdkState;
import app.settings2.SdkStateManager;
import app.settings2.SessionManager;

import attachmentui.ImagePreviewFragment;
import attachmentui.MessageListState;
import attachmentui.VideoLoadCallback;
import attachmentui.VideoViewHolder;

import ui.reporting.BaseFragment;
import bindings.ImageBinding;
import bitmaps.BitmapCallback;
import caches.BitmapCache;
import caches.DrawableCache;
import util.callback.ResultCallback;
import checks.Checks;

import com.google.android.gms.internal.mlkit_vision_barcode_bundled.k2_2;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.instabug.chat.R;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.ui.custom.CircularImageView;

import androidx.core.content.ContextCompat;
import concurrency.CallbackExecutor;
import configs.ConfigRegistry;
import consumers.CoreEventConsumer;
import coresettings.CorePreferences;
import app.store.SdkSettings;
import app.store.SettingsManager;
import sqlite.SessionStateTask;
import deprecation.DeprecationNotifier;
import dialogs.ProgressDialogHelper;
import diskops.DiskOperation;
import downloads.DownloadResult;
import com.google.android.gms.tasks.TaskCompletionSource;
import eventbus.CoreEventBus;
import eventbus.EventBus;
import executors.SerialExecutor;

import featuredetail.AttachmentCallback;
import featuredetail.FeatureDetailFragment;
import featuredetail.FeatureDetailPresenter;
import featuredetail.FeatureDetailView;
import featurelist.FeatureListFragment;
import featurelist.FeatureListPresenter;
import featurelist.FeatureListView;
import featuremodel.CommentEntry;
import featuremodel.FeatureRequest;
import featuremodel.FeatureStatus;
import featuremodel.FeaturesPage;
import featuremodel.StatusChange;
import featuremodel.Timeline;
import featuremodel.TimelineEntry;
import frames.FrameCallback;

import holders.RefCounter;
import holders.ViewBundle;
import imagecallbacks.ImageLoadCallback;
import invocation.InvocationManager;
import invocation.InvocationSettingsHolder;
import invocationoptions.InvocationOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.instabug.core2.ServiceLocator;
import logging.Logger2;
import metadata.SessionMetaRepository;
import modes.ModeMapper;
import mvp.BasePresenter;
import operations.BoundOperation;
import operations.ScopeCloser;
import paging.PageTracker;
import store.PreferenceStore;
import references.CleanableReference;
import refs.HolderRef;
import repro.ReproModesEvent;
import scopes.ResourceScope;
import screen.ScreenMetrics;
import screenwatch.ScreenWatcher;
import sdkstatus.SdkStatus;
import sessionmeta.SessionMetaHandler;
import sessionmeta.SessionMetaTask;
import sessions.FieldBuilder;
import shared.IndexedRunnable;
import statefile.StateRecord;
import stateregistry.StateRegistry;
import app.dispatch4.SubscriptionHandle;
import threading.ThreadPool;
import timeline.TimelineAdapter;
import tint.DrawableTint;
import tracestore.UiTraceStore;
import lifecycle.ActivityTracker;
import uitrace.UiTraceHandler;
import app.core4.CoreUtils;
import uiutils.ListViewUtils;
import utils.BuildTiming;
import utils.VideoFrameTask;

/**
 * One Runnable whose work is chosen by kind. The meaning and type of target and payload differ per
 * kind, and a mismatched object fails with ClassCastException only when run() executes. Any kind
 * outside 6 to 28 (0 to 5 included) falls through to the state-file write.
 */
public final class ActionTask implements Runnable {
    /**
     * Receiver of the action; for most kinds it is the object whose fields are read or whose
     * methods are called.
     */
    public final Object target;
    /**
     * Data for the action, such as a bitmap, a session, a download result, a FeatureState or a
     * ResultCallback, depending on kind; several kinds accept null here.
     */
    public final Object payload;
    // Selects which action run() performs.
    public final int kind;

    /**
     * Fixes kind at 13, so run() sends these two objects to updateViewPosition().
     */
    public ActionTask(t1_2 target, LottieColorCallback payload) {
        this.kind = 13;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Stores the arguments as given; the caller picks kind so that target and payload match the
     * casts in that kind's branch.
     */
    public ActionTask(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Argument roles differ from the other three-argument constructor: the first object becomes
     * payload and the second becomes target, and only the position of the int tells the two
     * overloads apart.
     */
    public ActionTask(Object target, Object payload, int kind) {
        this.kind = kind;
        this.payload = target;
        this.target = payload;
    }

    /**
     * Fixes kind at 16 and wraps the context in a WeakReference, so this task alone does not keep
     * the context from being collected.
     */
    public ActionTask(ScreenWatcher watcher, Context context) {
        this.kind = 16;
        this.target = watcher;
        this.payload = new WeakReference<>(context);
    }

    /**
     * Takes references from the queue in payload, one at a time, for as long as the set in target
     * has entries; queue.remove() blocks until a reference is enqueued.
     */
    private void drainReferenceQueue() {
        ReferenceQueue queue = (ReferenceQueue) payload;
        Set pending = (Set) target;

        while (!pending.isEmpty()) {
            // An interrupt while waiting is swallowed, and the loop checks the set again, so an
            // interrupt by itself does not stop the draining.
            try {
                CleanableReference reference = (CleanableReference) queue.remove();
                // remove() returning false means the reference had already left its registry, so
                // it is skipped and its cleanup does not run again through this loop.
                if (!reference.registry.remove(reference)) {
                    continue;
                }

                // The referent is cleared before the cleanup action runs.
                reference.clear();
                reference.cleanup.run();
            } catch (InterruptedException ignored) {
            }
        }
    }

    /**
     * Decrements the shared counter and releases it at zero, then empties both image caches and
     * completes the task source with null; the cache clearing and completion happen on every call,
     * not only when the count reaches zero.
     */
    private void releaseAndClear() {
        RefCounter counter = (RefCounter) payload;
        TaskCompletionSource source = (TaskCompletionSource) target;
        int remaining = ((AtomicInteger) counter.count).decrementAndGet();
        // A negative count would mean more releases than acquisitions, and checkState fails on it.
        // Example: a count of 1 becomes 0, so release() runs and active is set false; a count of 2
        // becomes 1 and only the caches are cleared.
        Checks.checkState(remaining >= 0);
        if (remaining == 0) {
            counter.release();
            ((AtomicBoolean) counter.active).set(false);
        }

        DrawableCache.entries.clear();
        BitmapCache.entries.clear();
        // A TaskCompletionSource accepts one result; a second setResult on the same source throws,
        // so each source should be completed by only one such task.
        source.setResult(null);
    }

    /**
     * Runs the Runnable in target while a ScopeCloser for the scope in payload is open, and closes
     * it on both the normal and the failing path.
     */
    private void runWithResource() {
        ResourceScope scope = (ResourceScope) payload;
        Runnable action = (Runnable) target;

        ScopeCloser closer = new ScopeCloser(scope);

        try {
            action.run();
        } catch (Throwable error) {
            // On failure the closer is still closed before the original error is rethrown; an
            // error from closing is attached to it as suppressed and does not replace it.
            try {
                closer.close();
            } catch (Throwable closeError) {
                try {
                    // addSuppressed is looked up by reflection; if the lookup or the call fails,
                    // the close error is dropped and the action's error still propagates.
                    Throwable.class.getDeclaredMethod("addSuppressed", Throwable.class).invoke(error, closeError);
                } catch (Exception ignored) {
                }
            }

            // Rethrowing the caught Throwable compiles because the try block can only throw
            // unchecked exceptions from Runnable.run(), so the precise-rethrow rule applies.
            throw error;
        }

        // Reached only after a normal run; the failing path has already closed the scope above.
        closer.close();
    }

    /**
     * Attaches the trace in payload to the current APM session, inserts it, then trims that
     * session's traces to the per-request limit and the whole store to the store limit; with no
     * session, or when the insert fails, it logs an error instead.
     */
    private void saveUiTrace() {
        UiTraceStore store = ServiceLocator.getUiTraceStore();
        ApmSession session = ((UiTraceHandler) target).sessionProvider.getCurrentSession();
        String sessionId;
        if (session != null) {
            sessionId = session.id;
        } else {
            sessionId = null;
        }
        String message;
        // Without a session id the trace is not stored at all.
        if (sessionId != null) {
            UiTrace trace = (UiTrace) payload;
            trace.sessionId = sessionId;
            // An insert result of -1 is treated as failure and leads to the error message at the
            // end.
            if (store.insert(trace) != -1L) {
                SessionMetaHandler metaHandler = ((UiTraceHandler) target).sessionMetaHandler;
                // The per-session trim happens only when a meta handler exists; the store-wide
                // trim below runs in either case.
                if (metaHandler != null) {
                    metaHandler.onUiTraceAdded(sessionId);
                    ApmSettings requestSettings = ((UiTraceHandler) target).settings;
                    PreferenceStore requestPreferences = requestSettings.preferences;
                    // Falls back to 200 when there is no preference store; the same 200 is the
                    // default passed to getLong when the key is missing, and the limit policy may
                    // then adjust it.
                    long requestLimit = requestPreferences != null
                            ? requestPreferences.getLong("KEY_UI_TRACE_LIMIT_PER_REQUEST", 200L) : 200L;
                    long limit = requestSettings.limitPolicy.applyLimit(requestLimit);
                    int deleted;
                    if (store.database != null) {
                        // Deletes all of this session's traces except the newest limit rows by id.
                        // The session id is bound twice, once for the outer clause and once for
                        // the subquery. Example: with limit 200 and 205 rows, the subquery keeps
                        // the 200 highest ids and the 5 oldest are deleted.
                        String[] args = {sessionId, sessionId, String.valueOf(limit)};
                        SessionStateTask database = store.database.openDatabase();
                        deleted = database.delete("apm_ui_traces",
                                "session_id = ? AND id NOT IN (SELECT id FROM apm_ui_traces where session_id = ? ORDER BY id DESC LIMIT ?)",
                                args);
                        synchronized (database) {
                        }
                    } else {
                        // -1 marks that there was no database; like 0, it skips the dropped-traces
                        // notice.
                        deleted = -1;
                    }

                    // Only a positive count is reported, telling the meta handler how many traces
                    // of this session were removed.
                    if (deleted > 0) {
                        ((UiTraceHandler) target).sessionMetaHandler.onUiTracesDropped(deleted, sessionId);
                    }
                }

                ApmSettings storeSettings = ((UiTraceHandler) target).settings;
                PreferenceStore storePreferences = storeSettings.preferences;
                // The store-wide cap defaults to 1000 the same way and is applied after the
                // per-session trim.
                long storeLimit = storePreferences != null
                        ? storePreferences.getLong("KEY_UI_TRACE_STORE_LIMIT", 1000L) : 1000L;
                store.trimTo(storeSettings.limitPolicy.applyLimit(storeLimit));
                return;
            }

            message = "Session meta data was not updated. Failed to save UITrace";
        } else {
            message = "UITrace was not inserted. APM session is null";
        }

        // Reached only when the session is missing or the insert failed; the successful path
        // returns before this.
        ApmLogger.logError(message);
    }

    /**
     * Acts unless the action is SEND_BUG with pending work, so a send waits while pendingCount is
     * non-zero. Otherwise it dismisses a visible progress dialog and then calls the presenter
     * method that matches the action.
     */
    private void handleBugAction() {
        ReportPresenter presenter = (ReportPresenter) target;
        if (presenter.action != ReportAction.SEND_BUG || presenter.pendingCount == 0) {
            // The view is cast to the concrete fragment to reach its progress dialog.
            ReportFragment fragment = (ReportFragment) (ReportView) payload;
            ProgressDialogHelper dialog = fragment.progressDialog;
            if (dialog != null && dialog.isShowing()) {
                fragment.progressDialog.dismiss();
            }

            switch (presenter.action) {
                case SEND_BUG:
                    presenter.sendBug();
                    break;
                case TAKE_EXTRA_SCREENSHOT:
                    presenter.takeExtraScreenshot();
                    break;
                case RECORD_VIDEO:
                    presenter.recordVideo();
                    break;
                // Any other action only gets the dialog dismissed.
                default:
                    break;
            }
        }
    }

    /**
     * Shows the bitmap in the bound circular image view; a null bitmap leaves the current image in
     * place.
     */
    private void setScreenshotImage() {
        ViewBundle bundle = (ViewBundle) ((BoundOperation) target).binding;
        CircularImageView imageView = (CircularImageView) bundle.imageView;
        Bitmap bitmap = (Bitmap) payload;
        if (bitmap != null) {
            // Resource id 0 removes the view's background, so only the bitmap is drawn.
            imageView.setBackgroundResource(0);
            imageView.setImageBitmap(bitmap);
        }

        // When flag a of the bound controller is false, the controller is passed to t1_2.l.
        // Otherwise the loading view is made visible, and the check against 0 (View.VISIBLE) skips
        // views that are already visible.
        if (!((t1_2) ((ViewBundle) ((BoundOperation) target).binding).controller).a) {
            t1_2.l((t1_2) ((ViewBundle) ((BoundOperation) target).binding).controller);
        } else if (((View) ((ViewBundle) ((BoundOperation) target).binding).loadingView).getVisibility() != 0) {
            ((View) ((ViewBundle) ((BoundOperation) target).binding).loadingView).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Any exception, including checked ones such as IOException from the file calls, is rethrown
     * through sneakyThrow, so neither this method nor run() has to declare it.
     */
    public final void execute() {
        try {
            switch (kind) {
                case 13:
                    // Reached only when execute() is called directly with kind 13; run() sends
                    // kind 13 to updateViewPosition() instead.
                    t1_2.a((t1_2) target, (LottieColorCallback) payload);
                    return;
                default:
                    StateRecord record = (StateRecord) target;
                    // createNewFile returns false when the file already exists; that is only
                    // logged, and the write below still replaces the contents.
                    if (!((File) record.file).createNewFile()) {
                        Logger2.verbose("IBG-Core",
                                "State file" + ((File) record.file).getAbsolutePath() + "already exists");
                    }

                    // append is false, so any existing content is truncated before the write.
                    FileOutputStream stream = new FileOutputStream((File) record.file, false);
                    // UTF8 is an accepted alias of the UTF-8 charset.
                    OutputStreamWriter writer = new OutputStreamWriter(stream, Charset.forName("UTF8"));
                    // Closing the writer in finally flushes the text and closes the underlying
                    // stream even if write throws part way through.
                    try {
                        writer.write((String) record.content);
                    } finally {
                        writer.close();
                    }
                    return;
            }
        } catch (Throwable error) {
            // sneakyThrow always throws; the throw keyword only tells the compiler that this path
            // does not return.
            throw sneakyThrow(error);
        }
    }

    /**
     * Moves the weakly held view down to the current activity's top inset, then makes the same
     * t1_2.a call that execute() makes for kind 13.
     */
    public final void updateViewPosition() {
        View view;
        if (((t1_2) target).d != null) {
            view = (View) ((WeakReference) ((t1_2) target).d).get();
        } else {
            view = null;
        }

        // Both the view and a current activity are needed; if either is missing, only the final
        // call runs.
        if (view != null && ActivityTracker.instance.getCurrentActivity() != null) {
            view.setY(ScreenMetrics.getTopInset(ActivityTracker.instance.getCurrentActivity()));
        }

        t1_2.a((t1_2) target, (LottieColorCallback) payload);
    }

    /**
     * Several kinds change views directly (12 to 14 and 17 to 23), and Android allows view changes
     * only on the main thread, so those tasks must be run there.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 6:
                drainReferenceQueue();
                break;
            case 7:
                releaseAndClear();
                break;
            case 8:
                runWithResource();
                break;
            case 9: {
                // Builds a SessionMetaTask from the repository and the session in payload and runs
                // it through the repository's serial executor with executeForResult.
                SessionMetaRepository repository = ((SessionHandler) ((FieldBuilder) target).handler).metaRepository;
                ApmSession session = (ApmSession) payload;
                ((Integer) ((SerialExecutor) repository.executor)
                        .executeForResult(new SessionMetaTask(repository, session, 0), 0)).intValue();
                break;
            }
            case 10: {
                SerialExecutor executor = ((SessionHandler) target).executor;
                // Wraps this task in a Dispatcher with code 20; any exception from dispatching
                // goes to the executor's error TaskCompletionSource and is not thrown further.
                Dispatcher dispatcher = new Dispatcher(20, this);

                try {
                    dispatcher.dispatch();
                } catch (Exception error) {
                    ((TaskCompletionSource) executor.errorHandler).setException(error);
                }
                break;
            }
            case 11:
                saveUiTrace();
                break;
            case 12:
                handleBugAction();
                break;
            case 13:
                updateViewPosition();
                break;
            case 14:
                setScreenshotImage();
                break;
            case 15: {
                // new Handler() binds to the calling thread's Looper, so this kind must run on a
                // thread that has one, such as the main thread, or the constructor throws.
                ScreenWatcher watcher = (ScreenWatcher) target;
                watcher.handler = new Handler();
                // This constructor gives the new task kind 16, with the context held only weakly.
                watcher.task = new ActionTask(watcher, (Context) payload);
                // The shared EventBus is created on first use, before the watcher's consumer
                // subscribes to it.
                if (EventBus.instance == null) {
                    EventBus.instance = new EventBus(13);
                }

                // The subscription handle is kept on the watcher.
                watcher.subscription = EventBus.instance.subscribe(watcher.eventConsumer);
                break;
            }
            case 16:
                // Posts to the main thread only while SdkStatus reports active; otherwise nothing
                // happens.
                if (SdkStatus.isActive()) {
                    ThreadPool.runOnMain(new IndexedRunnable(11, this));
                }
                break;
            case 17: {
                // The preview fragment is reached through the request's argument; if its image
                // view is gone, the result is ignored.
                Object owner = ((IndexedRunnable) ((ImageLoadCallback) target).request).argument;
                if (((ImagePreviewFragment) owner).imageView != null) {
                    ImagePreviewFragment fragment = (ImagePreviewFragment) owner;
                    Bitmap bitmap = (Bitmap) payload;
                    // A null bitmap is treated as a failed load; the error toast is shown only if
                    // the fragment still has an activity.
                    if (bitmap != null) {
                        fragment.imageView.setImageBitmap(bitmap);
                    } else if (fragment.getActivity() != null) {
                        Toast.makeText(fragment.getActivity(), R.string.instabug_str_image_loading_error, Toast.LENGTH_SHORT).show();
                    }

                    // 0 is View.VISIBLE; the progress view is hidden whether or not the image
                    // loaded.
                    if (fragment.progressView.getVisibility() == 0) {
                        fragment.progressView.setVisibility(View.GONE);
                    }
                }
                break;
            }
            case 18: {
                // After a video download, this hides the progress view, shows the play button,
                // extracts a frame from the downloaded file in the background and makes the
                // container clickable. Each view is null-checked on its own, so a holder with
                // missing views still gets the others updated.
                VideoLoadCallback callback = (VideoLoadCallback) target;
                View progressView = ((VideoViewHolder) ((HolderRef) callback.holderRef).holder).progressView;
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }

                ImageView playButton = ((VideoViewHolder) ((HolderRef) callback.holderRef).holder).playButton;
                if (playButton != null) {
                    playButton.setVisibility(View.VISIBLE);
                }

                String path = ((DownloadResult) payload).file.getPath();
                FrameCallback frameCallback = new FrameCallback(22, this);
                // Frame extraction reads the file path on a background thread; the FrameCallback
                // gets this task, so it can reach the same callback and download result.
                ThreadPool.runInBackground(new VideoFrameTask(path, 9, frameCallback));
                View container = ((VideoViewHolder) ((HolderRef) callback.holderRef).holder).container;
                if (container != null) {
                    // The click action also receives this task, with the same target and payload.
                    container.setOnClickListener(new ClickAction(6, this));
                }
                break;
            }
            case 19: {
                // Sets the loaded bitmap; for the last message only, a pending scroll is done
                // once.
                BitmapCallback callback = (BitmapCallback) target;
                ((ImageView) ((ImageBinding) callback.binding).imageView).setImageBitmap((Bitmap) payload);
                ImageBinding binding = (ImageBinding) callback.binding;
                if (binding.isLastItem) {
                    Object state = binding.listState;
                    // Example: with 12 messages the list selects index 11, and clearing
                    // scrollPending keeps later image loads from scrolling again.
                    if (((MessageListState) state).scrollPending) {
                        ((MessageListState) state).listView.setSelection(((MessageListState) state).messages.size() - 1);
                        ((MessageListState) ((ImageBinding) callback.binding).listState).scrollPending = false;
                    }
                }
                break;
            }
            case 20: {
                // Merges a loaded page of feature requests into the paging state and then
                // refreshes the list fragment; a null or empty item list leaves the paging state
                // untouched, but the fragment is still refreshed.
                List items = ((FeaturesPage) payload).items;
                Object owner = target;
                if (items != null && items.size() > 0) {
                    com.bumptech.glide.manager.t_2 request = (com.bumptech.glide.manager.t_2) owner;
                    // When flag b of the request is set, the tracker is reset and put back to page
                    // 1 before the new items are added.
                    if (request.b) {
                        StateHolder resetHolder = (StateHolder) request.c;
                        ((PageTracker) resetHolder.value).reset();
                        ((PageTracker) resetHolder.value).page = 1;
                    }

                    StateHolder addHolder = (StateHolder) request.c;
                    List newItems = ((FeaturesPage) payload).items;
                    ((PageTracker) addHolder.value).addItems(newItems);
                    boolean hasNextPage = ((FeaturesPage) payload).hasNextPage;
                    StateHolder pageHolder = (StateHolder) request.c;
                    // Example: on page 1 with hasNextPage true, the tracker moves to page 2;
                    // without a next page, the holder's flag is cleared and the page stays at 1.
                    if (hasNextPage) {
                        ((PageTracker) pageHolder.value).page++;
                    } else {
                        pageHolder.flag = false;
                    }
                }

                FeatureListPresenter presenter = (FeatureListPresenter) ((com.bumptech.glide.manager.t_2) owner).d;
                FeatureListView view = presenter.view;
                if (view != null) {
                    androidx.fragment.app.Fragment fragment = (BaseFragment) view;
                    // Views are touched only while the fragment is added and has a context, so a
                    // result that arrives after that changes nothing on screen.
                    if (fragment.isAdded() && fragment.getContext() != null) {
                        FeatureListFragment listFragment = (FeatureListFragment) view;
                        SwipeRefreshLayout refreshLayout = listFragment.swipeRefreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.setRefreshing(false);
                        }

                        // With no items after the merge, the empty view is shown when online and
                        // the offline view otherwise, so the two causes of an empty screen look
                        // different.
                        if (presenter.pagination.count() == 0) {
                            if (NetworkManager.isOnline()) {
                                listFragment.showEmptyView();
                            } else {
                                listFragment.showOfflineView();
                            }
                        } else {
                            if (listFragment.listView != null) {
                                listFragment.showList();
                                BaseAdapter adapter = listFragment.adapter;
                                if (adapter != null) {
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            ProgressBar progress = listFragment.loadMoreProgress;
                            BasePresenter basePresenter = listFragment.presenter;
                            if (basePresenter != null && progress != null) {
                                // While more pages remain, the load-more spinner stays visible; on
                                // the last page the list's scroll listener is removed and the
                                // spinner is hidden.
                                if (((FeatureListPresenter) basePresenter).pagination.hasMore) {
                                    progress.setVisibility(View.VISIBLE);
                                } else {
                                    AbsListView listView = listFragment.listView;
                                    if (listView != null) {
                                        listView.setOnScrollListener(null);
                                    }

                                    progress.setVisibility(View.GONE);
                                }
                            }

                            listFragment.loadMoreProgress = progress;
                            // The loading flag is cleared only on this non-empty path; the
                            // empty-result path leaves it as it was.
                            listFragment.isLoading = false;
                        }
                    }
                }
                break;
            }
            case 21: {
                // Repaints the vote button for the feature request in payload, choosing the
                // stroke, fill, text and icon colors from the theme and the liked state.
                FeatureDetailFragment fragment = (FeatureDetailFragment) target;
                // Runs only while the fragment is added, not being removed, has a context and has
                // a vote button.
                if (fragment.isAdded() && !fragment.isRemoving() && fragment.getContext() != null && fragment.voteButton != null) {
                    TextView voteCountView = fragment.voteCountView;
                    ImageView voteIcon = fragment.voteIcon;
                    if (voteIcon != null && voteCountView != null) {
                        voteIcon.setImageResource(com.instabug.featuresrequest.R.drawable.ibg_fr_ic_vote_arrow_white);
                        GradientDrawable background = (GradientDrawable) fragment.voteButton.getBackground();
                        // The vote count is passed as the argument of the localized votes string.
                        voteCountView.setText(fragment.getString(com.instabug.featuresrequest.R.string.feature_request_votes_count,
                                Integer.valueOf(((FeatureRequest) payload).voteCount)));
                        Drawable iconDrawable;
                        int tintColor;
                        // There are four cases. Light and liked: white stroke and fill,
                        // primary-colored text and icon. Light and not liked: stroke from a color
                        // resource, transparent fill, white text and icon. Any other theme and not
                        // liked: primary stroke, transparent fill, primary text and icon. Other
                        // theme and liked: primary stroke and fill, white text and icon.
                        if (SdkCore.getTheme() == ColorTheme.InstabugColorThemeLight) {
                            if (((FeatureRequest) payload).liked) {
                                // dpToPx turns the 2 dp stroke width into pixels for this
                                // context's screen density.
                                background.setStroke(CoreUtils.dpToPx(2.0F, fragment.getContext()),
                                        ContextCompat.getColor(fragment.getContext(), android.R.color.white));
                                background.setColor(ContextCompat.getColor(fragment.getContext(), android.R.color.white));
                                SettingsManager.getInstance();
                                voteCountView.setTextColor(SdkSettings.getInstance().primaryColor);
                                iconDrawable = fragment.voteIcon.getDrawable();
                                tintColor = app.store.SdkSettings.getInstance().primaryColor;
                            } else {
                                background.setStroke(CoreUtils.dpToPx(2.0F, fragment.getContext()),
                                        ContextCompat.getColor(fragment.getContext(),
                                                com.instabug.featuresrequest.R.color.ib_fr_toolbar_vote_btn_stroke_color));
                                background.setColor(ContextCompat.getColor(fragment.getContext(), android.R.color.transparent));
                                voteCountView.setTextColor(ContextCompat.getColor(fragment.getContext(), android.R.color.white));
                                iconDrawable = fragment.voteIcon.getDrawable();
                                tintColor = ContextCompat.getColor(fragment.getContext(), android.R.color.white);
                            }
                        } else if (!((FeatureRequest) payload).liked) {
                            background.setStroke(CoreUtils.dpToPx(2.0F, fragment.getContext()), app.store.SdkSettings.getInstance().primaryColor);
                            background.setColor(ContextCompat.getColor(fragment.getContext(), android.R.color.transparent));
                            SettingsManager.getInstance();
                            voteCountView.setTextColor(SdkSettings.getInstance().primaryColor);
                            iconDrawable = fragment.voteIcon.getDrawable();
                            tintColor = app.store.SdkSettings.getInstance().primaryColor;
                        } else {
                            background.setStroke(CoreUtils.dpToPx(2.0F, fragment.getContext()), app.store.SdkSettings.getInstance().primaryColor);
                            SettingsManager.getInstance();
                            background.setColor(SdkSettings.getInstance().primaryColor);
                            voteCountView.setTextColor(ContextCompat.getColor(fragment.getContext(), android.R.color.white));
                            iconDrawable = fragment.voteIcon.getDrawable();
                            tintColor = ContextCompat.getColor(fragment.getContext(), android.R.color.white);
                        }

                        // The icon drawable is tinted with the color chosen in the branch above.
                        DrawableTint.setTint(iconDrawable, tintColor);
                        fragment.voteCountView = voteCountView;
                        View voteButton = fragment.voteButton;
                        if (voteButton != null) {
                            voteButton.setBackground(background);
                        }
                    }
                }
                break;
            }
            case 22: {
                // Rebuilds the timeline list from the Timeline in payload, then looks for a status
                // change to decide whether commenting and voting stay available; an empty or null
                // timeline only shows the empty view.
                FeatureDetailPresenter presenter = (FeatureDetailPresenter) target;
                if (presenter.view != null) {
                    ArrayList entries = ((Timeline) payload).entries;
                    if (entries != null && entries.size() > 0) {
                        FeatureDetailView detailView = presenter.view;
                        Timeline timeline = (Timeline) payload;
                        FeatureDetailFragment fragment = (FeatureDetailFragment) detailView;
                        ListView timelineList = fragment.timelineList;
                        if (timelineList != null) {
                            // A new list and a new adapter are made on every load, so entries from
                            // an earlier load are not kept.
                            fragment.timelineEntries = new ArrayList<>();
                            fragment.timelineAdapter = null;
                            fragment.timelineAdapter = new TimelineAdapter(fragment.timelineEntries, fragment);
                            timelineList.setAdapter(fragment.timelineAdapter);
                            fragment.timelineEntries.addAll(timeline.entries);
                            fragment.timelineAdapter.notifyDataSetChanged();
                            View emptyView = fragment.emptyView;
                            if (emptyView != null) {
                                emptyView.setVisibility(View.GONE);
                            }

                            // The list is invalidated and passed to ListViewUtils.fitHeight after
                            // the adapter has been told about the new entries.
                            timelineList.invalidate();
                            ListViewUtils.fitHeight(timelineList);
                        }

                        fragment.timelineList = timelineList;
                        FeatureDetailFragment detail = (FeatureDetailFragment) presenter.view;
                        if (detail.timelineEntries.size() > 0) {
                            // Only the first StatusChange found while the comment view and vote
                            // button exist decides the result, and the loop then stops. Completed
                            // hides commenting and disables voting; any other status shows
                            // commenting and enables voting.
                            for (int index = 0; index < detail.timelineEntries.size(); ++index) {
                                TimelineEntry entry = (TimelineEntry) detail.timelineEntries.get(index);
                                if (entry instanceof StatusChange) {
                                    View commentView = detail.commentView;
                                    if (commentView != null && detail.voteButton != null) {
                                        if (((StatusChange) entry).newStatus == FeatureStatus.Completed) {
                                            commentView.setVisibility(View.GONE);
                                            detail.voteButton.setEnabled(false);
                                        } else {
                                            commentView.setVisibility(View.VISIBLE);
                                            detail.voteButton.setEnabled(true);
                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    } else {
                        View emptyView = ((FeatureDetailFragment) presenter.view).emptyView;
                        if (emptyView != null) {
                            emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            }
            case 23: {
                // XOR with true flips the comment's expanded flag, and the timeline list is then
                // passed to fitHeight again.
                CommentEntry comment = (CommentEntry) payload;
                comment.expanded ^= true;
                FeatureDetailFragment fragment = (FeatureDetailFragment) (FeatureDetailView) ((TimelineAdapter) target).view;
                ListViewUtils.fitHeight(fragment.timelineList);
                break;
            }
            case 24: {
                // Stores the downloaded file's absolute path on the comment even if the file does
                // not exist; a missing file is only logged, and the adapter is refreshed either
                // way.
                AttachmentCallback callback = (AttachmentCallback) target;
                CommentEntry comment = (CommentEntry) callback.comment;
                DownloadResult result = (DownloadResult) payload;
                comment.attachmentPath = result.file.getAbsolutePath();
                if (!((DownloadResult) payload).file.exists()) {
                    Logger2.error("IBG-FR", "Asset Entity downloading got FileNotFoundException error");
                }

                ((TimelineAdapter) callback.adapter).notifyDataSetChanged();
                break;
            }
            case 25: {
                // Builds the SDK from the SdkBuilder in target, with the requested FeatureState in
                // payload. The start time is recorded before any check, but the end time is set
                // only after a valid token.
                BuildTiming.buildStartTime = System.currentTimeMillis();
                SdkBuilder builder = (SdkBuilder) target;
                // Without an application nothing happens; a null or blank token only logs a
                // warning.
                if (builder.application != null) {
                    String token = builder.token;
                    if (token != null && !token.trim().isEmpty()) {
                        // The core event consumer is subscribed only once; later builds keep the
                        // existing subscription.
                        if (CoreSubscriptions.eventSubscription == null) {
                            CoreSubscriptions.eventSubscription =
                                    (SubscriptionHandle) CoreEventBus.getInstance().subscribe(new CoreEventConsumer(4));
                        }
                        Logger2.debug("IBG-Core",
                                "Building Instabug From BG thread, thread name: " + Thread.currentThread().getName());
                        SdkStateManager stateManager = SdkStateManager.create(builder.application);
                        // Replaces the global SdkCore instance with one backed by a new state
                        // manager for this application.
                        SdkCore.instance = new SdkCore(stateManager);
                        Context appContext = builder.appContext;
                        if (Logger2.callback == null) {
                            Logger2.callback = new LottieColorCallback(appContext);
                        }

                        FeatureState requestedState = (FeatureState) payload;
                        FeatureState enabledState = FeatureState.ENABLED;
                        // Any state other than ENABLED, including null, counts as disabled here
                        // and in the saved preference below.
                        boolean enabled = requestedState == enabledState;
                        SessionManager.getInstance().setFeatureState("INSTABUG", !enabled ? FeatureState.DISABLED : enabledState);
                        // The state is BUILDING during the deprecation checks and plugin setup; it
                        // becomes ENABLED or DISABLED only in the configuration block below.
                        stateManager.setState(SdkState.BUILDING);

                        for (Integer api : (ArrayList<Integer>) builder.deprecatedApis) {
                            if (DeprecationNotifier.instance == null) {
                                DeprecationNotifier.instance = new DeprecationNotifier();
                            }
                            int apiCode = api;
                            // The deprecation notice is logged only when the SDK is built and
                            // enabled, the app is debuggable and the API code is 18 or 19; each of
                            // the two codes gives the message a different ending.
                            if (SdkCore.isBuilt() && SdkCore.isEnabled()) {
                                Context context = SdkCore.getContext();
                                // 2 is ApplicationInfo.FLAG_DEBUGGABLE.
                                if (context != null && (2 & context.getApplicationInfo().flags) != 0
                                        && (apiCode == 19 || apiCode == 18)) {
                                    Log.i("INSTABUG",
                                            new StringBuilder("\n\nIn this release, we\u2019re improving the in-app communication experience. Now, your end user will have a unified experience while sending you a report independently from its type. Whether it is a bug, improvement, or question, they\u2019ll see the same experience.\n\nThe Chats class and its methods have been deprecated, and while they still function, they will be completely removed in a future release. For more details about this API\u2019s replacement, check the docs here: ")
                                            .append("https://docs.instabug.com/docs/android-sdk-8-6-migration-guide#section-"
                                            .concat(apiCode != 18 ? apiCode != 19 ? "" : "setstate" : "show"))
                                            .append(".\n\nIf you have any questions please reach out to us through contactus@instabug.com.")
                                            .toString());
                                }
                            }
                        }

                        SettingsManager.getInstance();
                        SdkSettings.getInstance().token = builder.token;
                        Context pluginContext = builder.appContext;
                        Logger2.verbose("IBG-Core", "Initializing plugins");
                        // Plugins are created once under the manager's lock; a later build finds
                        // the list already set and skips this block.
                        synchronized (com.instabug.library.core.plugin.PluginsManager.lock) {
                            if (com.instabug.library.core.plugin.PluginsManager.plugins == null) {
                                com.instabug.library.core.plugin.PluginsManager.plugins = new ArrayList<>();
                                String[] pluginClasses = {"com.instabug.crash.CrashPlugin",
                                        "com.instabug.ndkcrash.NDKCrashPlugin", "com.instabug.survey.SurveyPlugin",
                                        "com.instabug.chat.ChatPlugin", "com.instabug.bug.BugPlugin",
                                        "com.instabug.featuresrequest.FeaturesRequestPlugin",
                                        "com.instabug.apm.APMPlugin"};

                                // Each plugin class is loaded by name, so a module that is absent
                                // is logged and skipped and the build goes on; the native crash
                                // plugin gets its own message.
                                for (int index = 0; index < 7; index++) {
                                    String className = pluginClasses[index];

                                    try {
                                        // newInstance needs an accessible no-argument constructor;
                                        // failures to create the object map to the instantiation
                                        // and access catches below.
                                        com.instabug.library.core.plugin.Plugin plugin =
                                                (com.instabug.library.core.plugin.Plugin) Class.forName(className).newInstance();
                                        plugin.init(pluginContext);
                                        com.instabug.library.core.plugin.PluginsManager.plugins.add(plugin);
                                        Logger2.debug("IBG-Core", "pluginClassPath: " + className);
                                    } catch (ClassNotFoundException notFound) {
                                        if (className.equals("com.instabug.ndkcrash.NDKCrashPlugin")) {
                                            Logger2.error("IBG-Core", "NDK Plugin wasn't loaded");
                                        } else {
                                            Logger2.error("IBG-Core", "ClassNotFoundException Can't get: " + className);
                                        }
                                    } catch (InstantiationException instantiation) {
                                        Logger2.error("IBG-Core", "InstantiationException Can't get: " + className);
                                    } catch (IllegalAccessException illegalAccess) {
                                        Logger2.error("IBG-Core", "IllegalAccessException Can't get: " + className);
                                    }
                                }
                            }
                        }

                        // The enabled flag is saved with apply(), which commits to memory at once
                        // and writes to disk asynchronously.
                        Object editor = new CorePreferences(builder.appContext).editor.getValue();
                        ((SharedPreferences.Editor) editor).putBoolean("sdk_last_state_enabled", enabled).apply();
                        LottieColorCallback.initialize(SettingsManager.getInstance());

                        // The configuration steps share one try: an exception stops the remaining
                        // steps and is logged, and the build end time is still recorded
                        // afterwards.
                        try {
                            StateRecord currentRecord = StateRegistry.current;
                            ConfigRegistry.instance.register(builder.configurations);
                            ReproConfigurations reproConfigurations = builder.reproConfigurations;
                            if (SettingsManager.getInstance() != null) {
                                SdkSettings.getInstance().reproConfigurations = reproConfigurations;
                            }

                            // The mapped reproduction modes are wrapped in a ReproModesEvent and
                            // passed to c_2.B.
                            com.bumptech.glide.c_2.B(new ReproModesEvent(ModeMapper.map(reproConfigurations.modes)));
                            stateManager.prepare();
                            // The final state is set between prepare() and commit().
                            stateManager.setState(enabled ? SdkState.ENABLED : SdkState.DISABLED);
                            stateManager.commit();
                            InvocationSettingsHolder settingsHolder = InvocationManager.getInstance().settingsHolder;
                            InvocationOptions options = builder.invocationOptions;
                            // The invocation options are applied only when the SDK ended up
                            // enabled.
                            if (SdkCore.isEnabled()) {
                                settingsHolder.settings.options = options;
                                if (!com.bumptech.glide.d_2.I()) {
                                    InvocationSettingsHolder.apply();
                                }
                            }

                            InvocationManager.getInstance().refresh();
                            InvocationManager.getInstance().setInvocationEvents(builder.invocationEvents);
                            // -1 means no custom offset was given, so the existing offset is kept.
                            if (builder.customOffset != -1) {
                                InvocationSettingsHolder offsetHolder = InvocationManager.getInstance().settingsHolder;
                                int offset = builder.customOffset;
                                offsetHolder.settings.offset = offset;
                                InvocationSettingsHolder.apply();
                            }

                            SdkBuilder.finishBuild(builder);
                            SdkBuilder.notifyBuilt(builder, enabled);
                            Logger2.debug("IBG-Core", "SDK Built");
                        } catch (Exception error) {
                            Logger2.error("IBG-Core", "Error while building the sdk: ", error);
                        }

                        BuildTiming.setBuildEndTime(System.currentTimeMillis());
                    } else {
                        Logger2.warn("IBG-Core", "Invalid application token. Abort building the SDK");
                    }
                }
                break;
            }
            case 26: {
                // Opens the database holder and runs the SQL text in payload; a closed database or
                // a failure is logged, not thrown.
                SessionStateTask manager = (SessionStateTask) target;
                manager.open();

                try {
                    if (manager.isOpen()) {
                        manager.database.execSQL((String) payload);
                    } else {
                        manager.logFailure("DB execution a sql failed");
                    }
                } catch (Exception error) {
                    ErrorLogger.report(0, "DB execution a sql failed: " + error.getMessage() + Arrays.toString(error.getStackTrace()), error);
                    manager.logFailure("DB execution a sql failed due to: " + error.getMessage() + Arrays.toString(error.getStackTrace()));
                } catch (OutOfMemoryError error) {
                    // OutOfMemoryError is an Error, not an Exception, so it needs its own catch;
                    // it is reported the same way as other failures.
                    ErrorLogger.report(0, "DB execution a sql failed: " + error.getMessage() + Arrays.toString(error.getStackTrace()), error);
                    manager.logFailure("DB execution a sql failed due to: " + error.getMessage() + Arrays.toString(error.getStackTrace()));
                }
                break;
            }
            case 27:
                try {
                    // Passes the boolean from perform(), or any Throwable it throws, to the
                    // optional callback in payload; with no callback, a failure is swallowed.
                    boolean success = ((BoundOperation) target).perform();
                    ResultCallback callback = (ResultCallback) payload;
                    if (callback != null) {
                        callback.onResult(success);
                    }
                } catch (Throwable error) {
                    ResultCallback callback = (ResultCallback) payload;
                    if (callback != null) {
                        callback.onError(error);
                    }
                }
                break;
            case 28: {
                // Without a callback, the disk operation is not run at all.
                ResultCallback callback = (ResultCallback) payload;
                if (callback != null) {
                    try {
                        callback.onResult(((DiskOperation) target).execute());
                    } catch (Exception error) {
                        // Only I/O failures are reported; anything else propagates.
                        if (!(error instanceof IOException)) {
                            throw error;
                        }
                        ((ResultCallback) payload).onError(error);
                    }
                }
                break;
            }
            default: {
                try {
                    // execute() rethrows any failure from creating or writing the file unchanged
                    // through sneakyThrow, so this catch receives it, including IOException.
                    execute();
                } catch (Throwable error) {
                    k2_2.I(error, new StringBuilder("Error while writing state file"), "IBG-Core");
                    // After a failed write, onError is called and onResult below is skipped.
                    if ((ResultCallback) payload != null) {
                        ((ResultCallback) payload).onError(error);
                    }
                    return;
                }

                ResultCallback callback = (ResultCallback) payload;
                if (callback != null) {
                    // On success the callback gets a file Uri for the written state file.
                    callback.onResult(Uri.fromFile((File) ((StateRecord) target).file));
                }
                break;
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // as is; the RuntimeException return type lets callers write throw sneakyThrow(error).
        throw (T) thrown;
    }
}
