/*
 * Runs one of many unrelated background or UI jobs, chosen by the integer taskId given at
 * construction, with payload carrying the object that job works on. run switches on taskId and
 * casts payload to the type that case expects, so each creator must pair an id with a matching
 * payload or the cast throws. The jobs cover feature-request and survey screens, startup trace
 * reporting, diagnostics and non-fatal storage, screenshot capture, session and replay syncing,
 * termination reporting and barcode rendering for loyalty cards. State is shared through static
 * holders, preferences and databases reached by locators, not through this class. Any throwable
 * escaping a case is rethrown unchecked.
 */
package app.featurerequest.ui;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.camera.core.impl.a1_2;
import androidx.fragment.app.Fragment;

import surveys.announcements.AnnouncementManager;

import persistence.AnnouncementRepository;

import app.survey.model.Announcement;

import lazy.LazyValue;
import app.common.ResultUtils;
import kotlin.Unit;
import app.common.FeatureFlag;

import callables.CaptureCallable;

import callbacks.ResultCallback;

import capture.ScreenshotCaptor;
import capture.ScreenshotRequest;

import collections.CollectionUtils;
import collections.EmptyListHolder;
import collections.ListUtils;

import com.instabug.featuresrequest.R;
import com.instabug.featuresrequest.ui.custom.SnackbarLayout;
import featurelist.FeatureListFragment;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.ui.onboarding.OnboardingActivity;
import com.instabug.survey.ui.SurveyActivity;
import com.torlarel.app.activity.NavigationBaseActivity;
import com.torlarel.app.customView.horizontalSlider.HorizontalSliderItem;
import com.torlarel.app.fragment.DiscountDetailFragment;
import com.torlarel.app.fragment.LoyaltyCardFragment;
import com.torlarel.app.fragment.LoyaltyCardModalFragment;
import com.torlarel.app.model.BarcodeData;
import com.torlarel.app.model.LoyaltyUserCard;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import comparators.FileComparator;

import compat.DrawableLoader;

import concurrency.ExecutorProvider;

import config.NonFatalConfig;

import app.core3.ErrorLogger;
import app.core3.FeatureFlags;
import storage.ResponseRepository;
import app.core3.LocaleUtils;
import app.core3.ResourceUtils;

import settings.ContextProvider;
import app.settings2.FeatureState;
import corekit.Initializer;
import app.settings2.StringKey;
import corekit.SyncScheduler;

import crashesdi.CrashesServiceLocator;

import crashvalidation.TerminationValidator;

import database.ContentValuesBuilder;
import app.database.schema.DatabaseProvider;
import database.EncryptedCursor;
import database.PendingValue;

import app.binding.DialogBinding;

import db.CoreUtils;

import dbaccess.UuidCallback;

import diagnostics.StartupTraces;

import tracking.Tracker;

import diskops.UriDeleter;

import app.dispatch2.TaggedDispatcher;

import errors.ErrorMessages;

import session.model.LifecycleEvent;

import app.exec.ThreadPools;

import featurescontrol.FeaturesController;

import app.feed.ui.TabContainerAdapter;

import app.tabs.FileUtils;

import flags.FlagSource;

import mlkit.DispatchHolder;

import targeting.ResponseRecord;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;

import lambdas.SyncLambda;

import layout.LayoutUtils;


import lifecycle.ActivityTracker;

import listeners.ScreenOffListener;

import locator.ServiceLocator;

import locks.DiagnosticsLocks;

import logging.Logger2;

import app.logs.Analytics;

import memory.MemoryUtils;


import network.Request;
import network.RequestBuilder;
import network.RequestHeader;

import nonfatal.NonFatalComponent;

import app.onboarding.ReleaseStage;

import org.json.JSONObject;

import overlay.OverlayController;

import prefs.PreferencesWriter;

import providers.NonFatalTables;
import providers.NonFatalsProvider;
import providers.OccurrencesProvider;

import query.QueryAction;

import records.NonFatalRecord;

import reflect.PropertyReference;

import replayconfig.NorlaVoConfig;

import repro.ReproScreenshotsCleaner;
import repro.ReproTracker;

import requestutil.RequestUtils;

import requests.ScreenshotRequestImpl;

import results.ResultReporter;

import screen.ActivityHolder;
import screen.ScreenOffMonitor;
import screen.ScreenOffReceiver;

import app.capture.BitmapResultListener;

import sequences.SequenceUtils;

import norlavo.SessionFileUtils;
import norlavo.SessionFiles;
import norlavo.SessionMetadataStore;
import norlavo.NorlaVoManager;
import norlavo.NorlaVoMetadata;
import norlavo.ZipFileMapper;

import sessions.SessionReporter;

import app.store.SessionProvider;
import app.store.TaskHolder;

import snackbar.InstabugSnackbar;

import sqlite.SessionStateTask;

import state.NetworkLog;
import ibg.state.SessionRecord;
import ibg.state.StateBuilder;

import storage.DatabaseManager;
import storage.InsertOperation;

import annotation.ui.AnnotationUtils;

import app.survey.model.Survey;

import surveysdb.SurveysDbHelper;

import app.sync.OfflineItemSyncer;
import app.sync.SessionExecutors;
import sync.SyncBatchFilter;

import app.task.TaskRunnable;

import terminationconfig.TerminationConfig;

import terminationdb.TerminationsDataSource;

import app.termination.TerminationSnapshot;

import app.tracking.CurrentActivityFilter;
import app.tracking.EntryToPairMapper;
import app.tracking.NullEntryFilter;
import terminationsync.TerminationSyncJob;

import app.regex.StringUtils;

import user.UserManager;

import userprefs.UserPreferences;

import utils.UiMessages;

import views.IgnoredViewsProvider;

import barcode.BarcodeGenerator;

/**
 * Both fields are final and set once, so a runner always performs the same job on the same
 * payload; only the objects reached through payload can change between runs.
 */
public final class TaskRunner implements Runnable {

    /**
     * Selects the job in run: 0 through 28 have their own cases, and any other value falls to the
     * default case, which treats payload as a LoyaltyCardModalFragment.
     */
    public final int taskId;
    /**
     * Untyped argument for the selected job; each case casts it, e.g. taskId 8 needs a NetworkLog
     * and 21 a Survey, so a mismatch fails with ClassCastException only when run executes, not
     * when the runner is built.
     */
    public final Object payload;

    /**
     * No validation happens here; the pairing of id and payload is checked only by the casts
     * inside run.
     */
    public TaskRunner(int taskId, Object payload) {
        this.taskId = taskId;
        this.payload = payload;
    }

    /**
     * Writes the NetworkLog in payload as one row of network_logs. The whole insert runs while
     * holding the Analytics class lock, so concurrent runners of this task are serialised. When
     * openDatabase returns null nothing is written and nothing is logged.
     */
    private void insertNetworkLog() {
        NetworkLog networkLog = (NetworkLog) this.payload;
        synchronized (Analytics.class) {
            Logger2.debug("IBG-Core", "inserting network log");
            SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
            if (database != null) {
                try {
                    ContentValues values = new ContentValues();
                    values.put("url", networkLog.url);
                    values.put("request", networkLog.request);
                    values.put("method", networkLog.method);
                    values.put("response", networkLog.response);
                    // Status is stored as text through string concatenation, so a status of 404 is
                    // stored as "404".
                    values.put("status", "" + networkLog.status);
                    values.put("date", networkLog.date);
                    values.put("headers", networkLog.headers);
                    values.put("response_headers", networkLog.responseHeaders);
                    values.put("response_time", Long.valueOf(networkLog.responseTime));
                    values.put("user_modified", Boolean.valueOf(networkLog.userModified));
                    database.insert("network_logs", values);
                } catch (Exception e) {
                    // Insert failures are logged and swallowed so they do not escape run; the
                    // finally block still closes the database either way.
                    CoreUtils.logError("Error while inserting network logs to DB: " + e.getMessage(), "IBG-Core", e);
                } finally {
                    database.close();
                }
            }
        }
    }

    @Override
    public final void run() {
        try {
            // Arrow cases never fall through; a return inside a case leaves run entirely, while
            // the break in case 15 only leaves the switch.
            switch (this.taskId) {
                case 0 -> {
                    // Case 0 shows a confirmation snackbar on the fragment's root layout; once the
                    // fragment is detached getContext is null and nothing is shown.
                    NewFeatureFragment fragment = (NewFeatureFragment) this.payload;

                    if (fragment.getContext() != null) {
                        int messageRes = R.string.feature_requests_new_toast_message;
                        // The custom text lookup receives the default string as its fallback; the
                        // null check below still covers a lookup that returns null, using the same
                        // resource string.
                        String toastMessage = com.bumptech.glide.d_2.customTextOr(StringKey.FEATURES_REQUEST_ADD_FEATURE_TOAST, fragment.getString(messageRes));
                        RelativeLayout rootLayout = fragment.rootLayout;
                        if (toastMessage == null) {
                            toastMessage = fragment.getString(messageRes);
                        }
                        InstabugSnackbar snackbar = new InstabugSnackbar(rootLayout);
                        TextView messageView = snackbar.layout.getMessageView();
                        if (messageView != null) {
                            messageView.setText(toastMessage);
                        }
                        snackbar.style = 0;
                        TextView actionView = snackbar.layout.getActionView();
                        if (actionView != null) {
                            // -1 as an ARGB color int is opaque white.
                            actionView.setTextColor(-1);
                        }
                        // the close icon goes before the text in right-to-left layouts
                        if (LayoutUtils.isRtl(fragment.getContext())) {
                            TextView iconView = snackbar.layout.getMessageView();
                            // A missing close drawable aborts the whole runner with
                            // IllegalArgumentException, which run rethrows to its caller.
                            Drawable closeIcon = DrawableLoader.getDrawable(snackbar.context, R.drawable.ibg_core_ic_close);
                            if (closeIcon == null) {
                                throw new IllegalArgumentException("resource_id is not a valid drawable!");
                            }
                            // The size converts 24 dp to pixels as densityDpi / 160 * 24, so a 480
                            // dpi screen gives 3 * 24 = 72 px and a 420 dpi screen gives 2.625 *
                            // 24 = 63 px; the int cast drops any fraction.
                            Drawable scaledIcon = snackbar.scaleDrawable(closeIcon,
                                    (int) (snackbar.context.getResources().getDisplayMetrics().densityDpi / 160.0F * 24.0F));
                            if (iconView != null) {
                                Drawable[] compoundDrawables = iconView.getCompoundDrawables();
                                // Index 0 of getCompoundDrawables is the left slot; only it is
                                // replaced, and the top, right and bottom drawables are passed
                                // back unchanged.
                                iconView.setCompoundDrawables(scaledIcon, compoundDrawables[1],
                                        compoundDrawables[2], compoundDrawables[3]);
                            }
                        } else {
                            // In left-to-right layouts the icon goes into the right slot (index 2)
                            // instead, again keeping the other three drawables.
                            TextView iconView = snackbar.layout.getMessageView();
                            Drawable closeIcon = DrawableLoader.getDrawable(snackbar.context, R.drawable.ibg_core_ic_close);
                            if (closeIcon == null) {
                                throw new IllegalArgumentException("resource_id is not a valid drawable!");
                            }
                            Drawable scaledIcon = snackbar.scaleDrawable(closeIcon,
                                    (int) (snackbar.context.getResources().getDisplayMetrics().densityDpi / 160.0F * 24.0F));
                            if (iconView != null) {
                                Drawable[] compoundDrawables = iconView.getCompoundDrawables();
                                iconView.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1],
                                        scaledIcon, compoundDrawables[3]);
                            }
                        }
                        SnackbarLayout snackbarLayout = snackbar.layout;
                        snackbarLayout.c = 3000;
                        snackbarLayout.setBackgroundColor(fragment.getResources().getColor(R.color.ib_fr_new_feature_toast_bg));
                        TextView snackbarText = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
                        // show is only called when a snackbar_text view exists in the layout, so a
                        // layout without that id leaves the snackbar unshown after all the styling
                        // above.
                        if (snackbarText != null) {
                            snackbarText.setTextColor(-1);
                            snackbar.show();
                        }
                    }
                }
                case 1 -> {

                    // Case 1 records the current user UUID on the presenter's draftText and posts
                    // follow-up work carrying that UUID and the entered name.
                    NewFeaturePresenter featureFetcher = (NewFeaturePresenter) this.payload;

                    featureFetcher.getClass();
                    String uuid = featureFetcher.draftText = UserManager.getUuid();
                    TaskHolder settings = TaskHolder.getInstance();
                    // entered_name falls back to the empty string when there is no holder, no
                    // preferences, or no stored key.
                    String enteredName = "";
                    if (settings != null) {
                        SharedPreferences preferences = (SharedPreferences) TaskHolder.getInstance().first;
                        if (preferences != null) {
                            enteredName = preferences.getString("entered_name", "");
                        }
                    }
                    // The follow-up work runs on the thread pool, not on this thread; the UUID is
                    // read once above, so the presenter field and the posted task see the same
                    // value.
                    ThreadPools.post(new TaskRunnable(featureFetcher, uuid, enteredName, 25));
                }
                case 2 -> {
                    // Case 2 reports startup spans. All reads and writes happen while holding the
                    // payload's lock, and the static fields are scaled by 1000 in place so the
                    // logged differences read as microseconds.
                    StartupTraces startupTraces = (StartupTraces) this.payload;
                    synchronized (startupTraces) {
                        // Because the scaled values are written back into the static fields, each
                        // run of this case multiplies them again; tracesReported is set only after
                        // every span has been handled.
                        StartupTraces.coreInitStart *= 1000;
                        StartupTraces.coreInitEnd *= 1000;
                        if (FeatureFlags.isFeatureEnabled("core-cp-init")) {
                            CoreUtils.recordTrace(StartupTraces.coreInitStart, StartupTraces.coreInitEnd, "core-cp-init");
                            Logger2.verbose("core-cp-init trace executed in "
                                    + (StartupTraces.coreInitEnd - StartupTraces.coreInitStart) + " microseconds");
                        }
                        // The crash and apm spans are only recorded when their start is non-zero
                        // after scaling; zero stays zero, so a start that was never recorded skips
                        // the trace.
                        long crashInitStart = StartupTraces.crashInitStart *= 1000;
                        StartupTraces.crashInitEnd *= 1000;
                        if (crashInitStart != 0L && FeatureFlags.isFeatureEnabled("cr-cp-init")) {
                            CoreUtils.recordTrace(StartupTraces.crashInitStart, StartupTraces.crashInitEnd, "cr-cp-init");
                            Logger2.verbose("cr-cp-init trace executed in "
                                    + (StartupTraces.crashInitEnd - StartupTraces.crashInitStart) + " microseconds");
                        }
                        long apmInitStart = StartupTraces.apmInitStart *= 1000;
                        StartupTraces.apmInitEnd *= 1000;
                        if (apmInitStart != 0L && FeatureFlags.isFeatureEnabled("apm-cp-init")) {
                            CoreUtils.recordTrace(StartupTraces.apmInitStart, StartupTraces.apmInitEnd, "apm-cp-init");
                            Logger2.verbose("apm-cp-init trace executed in "
                                    + (StartupTraces.apmInitEnd - StartupTraces.apmInitStart) + " microseconds");
                        }
                        // builder-main is scaled only inside the flag check, so with that flag off
                        // its fields keep their unscaled values.
                        if (FeatureFlags.isFeatureEnabled("builder-main")) {
                            StartupTraces.builderMainStart *= 1000;
                            StartupTraces.builderMainEnd *= 1000;
                            CoreUtils.recordTrace(StartupTraces.getBuilderMainStart(), StartupTraces.getBuilderMainEnd(), "builder-main");
                            Logger2.verbose("builder-main trace executed in "
                                    + (StartupTraces.getBuilderMainEnd() - StartupTraces.getBuilderMainStart()) + " microseconds");
                        }
                        if (StartupTraces.builderBgEnd != 0L && FeatureFlags.isFeatureEnabled("builder-bg")) {
                            // Only builderBgStart is scaled in place here; the end is scaled
                            // inside the expression and the field keeps its old value. Example:
                            // start 2 and end 5 record 2000 to 5000 and log 3000 microseconds,
                            // while builderBgEnd stays 5. The guard tests the unscaled end against
                            // zero.
                            CoreUtils.recordTrace(StartupTraces.builderBgStart *= 1000, StartupTraces.builderBgEnd * 1000, "builder-bg");
                            Logger2.verbose("builder-bg trace executed in "
                                    + (StartupTraces.builderBgEnd * 1000 - StartupTraces.builderBgStart) + " microseconds");
                        }
                        StartupTraces.tracesReported = true;
                    }
                }
                case 3 -> {
                    // Case 3 syncs stored diagnostics once the configured interval has passed
                    // since the last non-fatal sync.
                    TaggedDispatcher dispatcher = (TaggedDispatcher) this.payload;
                    a1_2 companion;
                    // The instance is built while holding the diagnostics lock, so its
                    // construction does not overlap other code holding that lock.
                    synchronized (DiagnosticsLocks.lock) {
                        companion = new a1_2(2);
                    }
                    DispatchHolder target = (DispatchHolder) dispatcher.target;

                    SessionProvider.getInstance();
                    // The interval is in minutes and defaults to 1440; it is multiplied by 60000
                    // below, so the default is 86,400,000 ms, one day.
                    int n11 = 1440;
                    if (TaskHolder.getInstance() != null) {
                        SharedPreferences preferences = (SharedPreferences) TaskHolder.getInstance().first;
                        if (preferences != null) {
                            n11 = preferences.getInt("ib_diagnostics_sync_interval", 1440);
                        }
                    }
                    long currentTimeMillis = System.currentTimeMillis();
                    SessionProvider.getInstance();
                    long nonFatalLastSyncDate;
                    if (TaskHolder.getInstance() != null) {
                        SharedPreferences preferences = (SharedPreferences) TaskHolder.getInstance().first;
                        // With a holder but no preferences the last sync counts as 0, so the
                        // elapsed time is the whole epoch time and syncing proceeds.
                        nonFatalLastSyncDate = 0L;
                        if (preferences != null) {
                            nonFatalLastSyncDate = preferences.getLong("ib_non_fatals_last_sync", 0L);
                        }
                    } else {
                        // Without a holder the last sync is taken as now and the interval stays
                        // 1440, so the elapsed time is about zero, the one-day check fails and
                        // nothing is synced.
                        nonFatalLastSyncDate = System.currentTimeMillis();
                    }

                    List list = null;
                    // Example: with 60 minutes stored, a last sync 90 minutes ago gives 5,400,000
                    // ms >= 3,600,000 ms and the list is taken; at 30 minutes the list stays null
                    // and nothing is sent.
                    if (currentTimeMillis - nonFatalLastSyncDate >= n11 * 60000L) {
                        list = companion.a;
                    }
                    if (list != null) {
                        Logger2.debug("IBG-Core", "Sync Interval Passed syncing some exceptions");
                        Object result;
                        try {
                            // The sync's throwable is captured into result instead of escaping,
                            // and it is logged only when the target is non-null.
                            a1_2.b(target, list);
                            result = Unit.INSTANCE;
                        } catch (Throwable th2) {
                            result = Analytics.createFailure(th2);
                        }
                        Throwable syncError = ResultUtils.exceptionOrNull(result);
                        if (syncError != null && target != null) {
                            Logger2.exception("IBG-Core", "Something went wrong while syncing Diagnostics", syncError);
                        }
                    }
                }
                case 4 -> {
                    // Case 4 stores a non-fatal: it finds or inserts its row, trims the table to
                    // its configured maximum, then records an occurrence with a saved state file,
                    // up to the per-non-fatal occurrence limit.
                    NonFatalRecord nonFatal = (NonFatalRecord) this.payload;

                    NonFatalComponent component = ServiceLocator.getNonFatalComponent();

                    // Nothing happens without a component or with the config disabled; an ignored
                    // entry is logged and leaves run at once.
                    if (component != null) {
                        NonFatalConfig config = component.config;
                        if (config.enabled) {
                            if (ErrorLogger.isIgnored(nonFatal, config.ignoreList)) {
                                Logger2.warn("IBG-Core", "NonFatal " + nonFatal.exceptionType + " - " + nonFatal.fileName + " was ignored");
                                return;
                            }

                            NonFatalTables nonFatalTables = component.tables;
                            NonFatalsProvider userNonFatalsProvider = nonFatalTables.nonFatalsProvider;
                            // -1 means no row id yet; it stays -1 when the lookup finds nothing or
                            // throws, which sends control into the insert path below.
                            long insertedNonFatalId = -1L;
                            if (nonFatal != null) {
                                DatabaseManager nonFatalsDatabase = userNonFatalsProvider.database;
                                if (nonFatalsDatabase != null) {
                                    ArrayList<PendingValue> args = new ArrayList<>();
                                    if (nonFatal.exceptionType != null) {
                                        PendingValue pendingValue = new PendingValue(nonFatal.exceptionType, true);
                                        args.add(pendingValue);
                                    }
                                    if (nonFatal.declaringClass != null) {
                                        PendingValue pendingValue2 = new PendingValue(nonFatal.declaringClass, true);
                                        args.add(pendingValue2);
                                    }
                                    if (nonFatal.fileName != null) {
                                        PendingValue pendingValue3 = new PendingValue(nonFatal.fileName, true);
                                        args.add(pendingValue3);
                                    }
                                    if (nonFatal.methodName != null) {
                                        PendingValue pendingValue4 = new PendingValue(nonFatal.methodName, true);
                                        args.add(pendingValue4);
                                    }
                                    if (nonFatal.lineNumber != 0) {
                                        PendingValue pendingValue5 = new PendingValue(String.valueOf(nonFatal.lineNumber), true);
                                        args.add(pendingValue5);
                                    }

                                    EncryptedCursor cursor = null;
                                    try {
                                        cursor = nonFatalsDatabase.rawQuery(args, "SELECT id FROM non_fatal where exception_type = ? and declaring_class = ? and file_name = ? and method_name = ? and line_number = ?");

                                        if (cursor != null) {
                                            Cursor rawCursor = cursor.cursor;
                                            // Only the first matching row's id is used.
                                            if (rawCursor.moveToFirst()) {
                                                insertedNonFatalId = cursor.getLong(rawCursor.getColumnIndex("id"));
                                            }
                                        }
                                    } catch (Exception e11) {
                                        Logger2.exception("IBG-Core", "Something went wrong while retrieving non-fatal id", e11);
                                    } finally {
                                        if (cursor != null) {
                                            cursor.close();
                                        }
                                    }
                                }
                            } else {
                                userNonFatalsProvider.getClass();
                            }
                            NonFatalConfig nonFatalConstraints = nonFatalTables.constraints;
                            OccurrencesProvider nonFatalOccurrencesProvider = nonFatalTables.occurrencesProvider;

                            // Trimming below only runs on this path, i.e. when the non-fatal was
                            // newly inserted; a repeat of a known non-fatal goes straight to the
                            // occurrence step.
                            if (insertedNonFatalId == -1L) {
                                DatabaseManager insertDatabase = userNonFatalsProvider.database;
                                if (insertDatabase != null) {
                                    try {
                                        ContentValuesBuilder nonFatalCV = new ContentValuesBuilder();

                                        long id = nonFatal.id;

                                        // An id of -1 means none was set on the record, so no id
                                        // column is written.
                                        if (id != -1L) {
                                            nonFatalCV.putLong("id", id, true);
                                        }

                                        String exceptionType = nonFatal.exceptionType;
                                        if (exceptionType != null) {
                                            nonFatalCV.putString("exception_type", exceptionType, true);
                                        }

                                        String declaringClass = nonFatal.declaringClass;
                                        if (declaringClass != null) {
                                            nonFatalCV.putString("declaring_class", declaringClass, true);
                                        }

                                        String fileName = nonFatal.fileName;
                                        if (fileName != null) {
                                            nonFatalCV.putString("file_name", fileName, true);
                                        }

                                        String methodName = nonFatal.methodName;
                                        if (methodName != null) {
                                            nonFatalCV.putString("method_name", methodName, true);
                                        }

                                        // line_number and priority are written even when zero, and
                                        // message is passed through without a null check.
                                        nonFatalCV.putInt("line_number", nonFatal.lineNumber, true);

                                        String message = nonFatal.message;
                                        nonFatalCV.putString("message", message, true);

                                        String stackTrace = nonFatal.stackTrace;
                                        if (stackTrace != null) {
                                            nonFatalCV.putString("stackTrace", stackTrace, true);
                                        }

                                        nonFatalCV.putInt("priority", nonFatal.priority, true);

                                        // A null row id from runSafely is mapped to -1, which ends
                                        // the case at the check below.
                                        Long rowId = (Long) insertDatabase.runSafely("DB insertion with on conflict replace failed", new InsertOperation("non_fatal", nonFatalCV, 2));
                                        insertedNonFatalId = rowId == null ? -1L : rowId.longValue();
                                    } catch (Exception e12) {
                                        Logger2.exception("IBG-Core", "Something went wrong while inserting non-fatal", e12);
                                    }
                                }
                                // A non-fatal that could not be stored ends the case here, so
                                // neither trimming nor an occurrence happens.
                                if (insertedNonFatalId == -1L) {
                                    return;
                                }

                                // trims the stored non-fatals down to the configured limit
                                int maxNonFatals = nonFatalConstraints.maxNonFatals;
                                DatabaseManager trimDatabase = userNonFatalsProvider.database;
                                List<Long> nonFatalsToDelete;
                                ArrayList<NonFatalRecord> nonFatals;

                                // Trimming only starts when the stored count exceeds maxNonFatals;
                                // the excess over that limit is the number of rows to delete.
                                if (trimDatabase != null && (nonFatals = userNonFatalsProvider.getAllNonFatals()).size() > maxNonFatals) {
                                    int numberOfNonFatalsToDelete = nonFatals.size() - maxNonFatals;
                                    List<Long> nonFatalsToDeleteIds = new ArrayList<>();
                                    Iterator<NonFatalRecord> iterator = nonFatals.iterator();

                                    // First pass picks records whose priority is not 1, in list
                                    // order, removing each from the list so the second pass cannot
                                    // pick it again.
                                    while (iterator.hasNext() && nonFatalsToDeleteIds.size() < numberOfNonFatalsToDelete) {
                                        NonFatalRecord n = iterator.next();

                                        if (n.priority != 1) {
                                            nonFatalsToDeleteIds.add(Long.valueOf(n.id));
                                            iterator.remove(); // Remove non-fatal from list when found match of constraint
                                        }
                                    }

                                    int i = 0;

                                    // Second pass fills any shortfall from the front of what is
                                    // left, which by now holds only priority 1 records. Example:
                                    // 12 stored, max 10, so 2 to delete; with a single record of
                                    // another priority, that one and the first remaining record
                                    // are chosen.
                                    while (nonFatalsToDeleteIds.size() < numberOfNonFatalsToDelete) {
                                        nonFatalsToDeleteIds.add(Long.valueOf(nonFatals.get(i).id));
                                        i++;
                                    }

                                    nonFatalsToDelete = nonFatalsToDeleteIds;
                                } else {
                                    nonFatalsToDelete = null;
                                }

                                if (nonFatalsToDelete != null) {

                                    // For each id to delete, its occurrence rows' state_file
                                    // values are read and those files removed before the non-fatal
                                    // rows themselves are deleted.
                                    for (Long nonFatalId : nonFatalsToDelete) {
                                        long id = nonFatalId;
                                        String[] stateFiles = null;

                                        if (nonFatalOccurrencesProvider.database != null) {
                                            EncryptedCursor cursor = null;

                                            try {
                                                ArrayList<PendingValue> args = new ArrayList<>();
                                                args.add(new PendingValue(String.valueOf(id), true));
                                                DatabaseManager stateFilesDatabase = nonFatalOccurrencesProvider.database;
                                                String[] columns = {"state_file"};

                                                cursor = DatabaseManager.query(stateFilesDatabase, "non_fatal_occurrence", columns, "non_fatal_id = ?", args, 128);

                                                if (cursor != null) {
                                                    Cursor rawCursor = cursor.cursor;
                                                    if (rawCursor.moveToFirst()) {
                                                        // The array is sized from the cursor count, one slot
                                                        // per occurrence row of this id.
                                                        stateFiles = new String[rawCursor.getCount()];
                                                        int i = 0;

                                                        do {
                                                            stateFiles[i] = cursor.getString(rawCursor.getColumnIndexOrThrow("state_file"));
                                                            i++;
                                                        } while (rawCursor.moveToNext());
                                                    }
                                                }
                                                if (cursor != null) {
                                                    cursor.close();
                                                }
                                            } catch (Exception e12) {
                                                Logger2.exception("IBG-Core", "Something went wrong while getting non fatal state files", e12);
                                                // On a read error no files of that id are deleted,
                                                // but its non-fatal row is still deleted below.
                                                stateFiles = null;
                                            } finally {
                                                if (cursor != null && !cursor.cursor.isClosed()) {
                                                    cursor.close();
                                                }
                                            }
                                        }

                                        if (stateFiles != null) {
                                            for (String stateFile : stateFiles) {
                                                // state_file holds the URI string written when the
                                                // occurrence was stored (File.toURI), so Uri.parse
                                                // turns it back into a reference to that file.
                                                UriDeleter stateFileProvider = new UriDeleter(Uri.parse(stateFile));
                                                synchronized (stateFileProvider) {
                                                    stateFileProvider.delete();
                                                }
                                            }
                                        }
                                    }
                                }

                                if (trimDatabase != null && nonFatalsToDelete != null) {
                                    try {
                                        // Builds a comma-separated id list; ids [4, 9] give the
                                        // statement DELETE  FROM non_fatal WHERE id IN(4,9).
                                        StringBuilder ids = new StringBuilder();
                                        for (int i = 0; i < nonFatalsToDelete.size(); i++) {
                                            ids.append(String.valueOf(nonFatalsToDelete.get(i)));
                                            if (i < nonFatalsToDelete.size() - 1) {
                                                ids.append((CharSequence) ",");
                                            }
                                        }
                                        String sql = "DELETE  FROM non_fatal WHERE id IN(" + ids.toString() + ")";
                                        QueryAction query = new QueryAction(sql, 5);
                                        // The delete runs later on the diagnostics DB executor,
                                        // not within this call, so the rows may still exist while
                                        // the occurrence step below runs.
                                        ThreadPools.getExecutor("IBG-diagnostics-db-executor").execute(new TaskRunnable(trimDatabase, "DB execution a sql failed", query, 27));
                                    } catch (Exception e13) {
                                        Logger2.exception("IBG-Core", "Something went wrong while trimming non-fatal table", e13);
                                    }
                                }
                            }

                            if (insertedNonFatalId != -1L) {
                                DatabaseManager occurrencesDatabase = nonFatalOccurrencesProvider.database;
                                // -1 means unknown; it stays -1 when there are no rows or the
                                // query throws, and -1 is below any non-negative limit, so an
                                // occurrence is still recorded.
                                int occurrencesCount = -1;
                                if (occurrencesDatabase != null) {
                                    ArrayList<PendingValue> args = new ArrayList<>();
                                    args.add(new PendingValue(String.valueOf(insertedNonFatalId), true));
                                    EncryptedCursor cursor = null;
                                    try {
                                        cursor = occurrencesDatabase.rawQuery(args, "SELECT *  FROM non_fatal_occurrence where non_fatal_id = ?");
                                        if (cursor != null) {
                                            Cursor rawCursor = cursor.cursor;
                                            // The count is read only after moveToFirst succeeds,
                                            // i.e. when at least one row exists.
                                            if (rawCursor.moveToFirst()) {
                                                occurrencesCount = rawCursor.getCount();
                                            }
                                        }
                                    } catch (Exception e12) {
                                        Logger2.exception("IBG-Core", "Something went wrong while retrieving occurrences count", e12);
                                    } finally {
                                        if (cursor != null) {
                                            try {
                                                cursor.close();
                                            } catch (Exception e13) {
                                                Logger2.exception("IBG-Core", "Cursor not closed", e13);
                                            }
                                        }
                                    }
                                }
                                // Occurrences beyond maxOccurrences are dropped: with a limit of
                                // 5, five stored rows skip saving, while four allow one more.
                                if (occurrencesCount < nonFatalConstraints.maxOccurrences) {
                                    Context appContext = ServiceLocator.getContext();
                                    File statesFile = null;
                                    if (appContext != null) {
                                        // The current app state is captured and written to a
                                        // timestamped .txt file under the app's files directory,
                                        // and the returned URI is kept on the state object.
                                        SessionRecord state = new StateBuilder(appContext).build();
                                        statesFile = new File(appContext.getFilesDir().getAbsolutePath() + File.pathSeparator +
                                                "non_fatal_state" + File.pathSeparator + System.currentTimeMillis() + ".txt");
                                        try {
                                            Uri savedNonFatalState = Tracker.getInstance(appContext)
                                                    .submit(new FlagSource(statesFile, state.getHashId(), 25))
                                                    .execute();
                                            state.uri = savedNonFatalState;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            // A failed save clears the file reference, so no
                                            // occurrence row is written for this report.
                                            statesFile = null;
                                        }
                                    }
                                    if (statesFile != null) {
                                        long occurrenceReportedAt = System.currentTimeMillis();
                                        String stateFilePath = statesFile.toURI().toString();
                                        DatabaseManager occurrenceInsertDatabase = nonFatalOccurrencesProvider.database;

                                        long occurrenceId = -1L;
                                        if (occurrenceInsertDatabase != null) {
                                            try {
                                                ContentValuesBuilder nonFatalOccurrenceCV = new ContentValuesBuilder();
                                                nonFatalOccurrenceCV.putLong("non_fatal_id", insertedNonFatalId, true);
                                                if (stateFilePath != null) {
                                                    nonFatalOccurrenceCV.putString("state_file", stateFilePath, true);
                                                }
                                                nonFatalOccurrenceCV.putLong("reported_at", occurrenceReportedAt, true);
                                                Long rowId = (Long) occurrenceInsertDatabase.runSafely("DB insertion with on conflict failed", new InsertOperation("non_fatal_occurrence", nonFatalOccurrenceCV, 1));
                                                occurrenceId = rowId == null ? -1L : rowId.longValue();
                                            } catch (Exception e12) {
                                                Logger2.exception("IBG-Core", "Something went wrong while inserting non-fatal occurrence", e12);
                                            }
                                        }
                                        // If the occurrence row could not be inserted, the state
                                        // file just written is deleted so no file is left without
                                        // a row pointing to it.
                                        if (occurrenceId == -1L) {
                                            statesFile.delete();
                                        }
                                    }
                                }
                                // This debug line is logged whether or not an occurrence was
                                // stored; only a missing non-fatal row logs the error below.
                                Logger2.debug("IBG-Core", nonFatal.exceptionType + " has been reported");
                            } else {
                                Logger2.error("IBG-Core", "Something went wrong! NonFatal not reported!!");
                            }
                        }
                    }
                }
                // Case 5 starts the Initializer in payload on the thread running this task.
                case 5 -> ((Initializer) this.payload).start();
                case 6 -> {
                    // Case 6 applies the saved visibility value to each view key; a null or empty
                    // map does nothing. The Integer values are unboxed, so a null value would
                    // throw NullPointerException.
                    HashMap<View, Integer> visibility = (HashMap<View, Integer>) this.payload;
                    if (visibility != null && visibility.size() != 0) {
                        for (Map.Entry<View, Integer> entry : visibility.entrySet()) {
                            View view = entry.getKey();
                            Integer vState = entry.getValue();
                            view.setVisibility(vState);
                        }
                    }
                }
                case 7 -> {
                    PreferencesWriter preferencesWriter = (PreferencesWriter) this.payload;
                    // Case 7: SharedPreferences.Editor.commit writes synchronously, blocking this
                    // thread until the write finishes, and its boolean result is ignored.
                    preferencesWriter.editor.commit();
                }
                case 8 -> {
                    // Case 8 delegates to insertNetworkLog, which reads payload as a NetworkLog.
                    insertNetworkLog();
                }
                case 9 -> {
                    OverlayController overlayController = (OverlayController) this.payload;
                    overlayController.update();
                }
                case 10 -> {
                    // Case 10 opens the onboarding screen over the current activity, only when one
                    // exists and is not finishing.
                    ReleaseStage stage = (ReleaseStage) this.payload;
                    Activity topActivity = ActivityTracker.INSTANCE.getCurrentActivity();

                    if (topActivity != null && !topActivity.isFinishing()) {

                        Intent onboardingIntent = new Intent(topActivity, OnboardingActivity.class);
                        onboardingIntent.putExtra("welcome_state", stage);

                        // resolveActivity is checked first so a missing onboarding activity is
                        // reported as an error instead of startActivity throwing
                        // ActivityNotFoundException out of run.
                        if (topActivity.getPackageManager().resolveActivity(onboardingIntent, 0) != null) {
                            topActivity.startActivity(onboardingIntent);
                        } else {
                            String failureMessage = "Failed to show welcome message with state: " + stage + "\ndue to error at: ";
                            Throwable ex = new ActivityNotFoundException("OnboardingActivity");

                            // The report text is the failure message, a line break, then the
                            // exception message or an empty string when that message is null.
                            ErrorLogger.report(0, AnnotationUtils.newBuilder(failureMessage, "\n")
                                    .append(ex.getMessage() != null ? ex.getMessage() : "").toString(), ex);
                        }
                    }
                }
                case 11 -> {
                    // Case 11 reports a null bitmap from a custom screenshot provider to the
                    // listener as an IllegalArgumentException.
                    BitmapResultListener screenshotCapturingListener = (BitmapResultListener) this.payload;

                    Object result;

                    try {
                        screenshotCapturingListener.onError(new IllegalArgumentException("Null Bitmap from Custom Screenshot Provider"));
                        result = Unit.INSTANCE;
                    } catch (Throwable th2) {
                        result = Analytics.createFailure(th2);
                    }
                    // If the listener's onError itself throws, that throwable is reported and
                    // logged, and then handed to the listener's onError again below.
                    Throwable captureError = ResultUtils.exceptionOrNull(result);
                    if (captureError != null) {
                        String message = ErrorMessages.format("error while capturing screen shot using screenshotProvider", captureError);
                        ErrorLogger.report(0, message, captureError);
                        Logger2.exception("IBG-Core", message, captureError);
                    }

                    Throwable r = ResultUtils.exceptionOrNull(result);

                    if (r != null) {
                        screenshotCapturingListener.onError(r);
                    }
                }

                case 12 -> {
                    // Case 12 captures a screenshot of the requesting activity, which is held only
                    // weakly, failing the listener when that activity is gone.
                    ScreenshotRequest request = (ScreenshotRequest) this.payload;

                    ScreenshotRequestImpl requestImpl = (ScreenshotRequestImpl) request;

                    Reference activityReference = (WeakReference) ((ActivityHolder) requestImpl.activityHolder).reference;

                    Activity lanvaLinActivity;

                    // A cleared reference, or an activity that is finishing or destroyed, counts
                    // as no activity.
                    if (activityReference == null || (lanvaLinActivity = (Activity) activityReference.get()) == null
                            || (lanvaLinActivity.isFinishing() || lanvaLinActivity.isDestroyed())) {
                        lanvaLinActivity = null;
                    }

                    if (lanvaLinActivity == null) {
                        ((BitmapResultListener) requestImpl.listener).onError(new Exception("Can't capture screenshot due to null activity"));
                    } else {
                        Activity activity = lanvaLinActivity;
                        BitmapResultListener callback = (BitmapResultListener) requestImpl.listener;

                        // Under low memory no capture is attempted: the callback gets an error and
                        // a short toast (duration 0 is Toast.LENGTH_SHORT) shows a localized
                        // message.
                        if (MemoryUtils.isLowMemory(activity)) {
                            Logger2.error("IBG-Core", "Couldn't take initial screenshot due to low memory");
                            callback.onError(new Throwable("Your activity is currently in low memory"));

                            Locale locale = com.bumptech.glide.d_2.q(activity);

                            Toast.makeText(
                                    activity,
                                    LocaleUtils.getLocalizedString(
                                            com.instabug.library.R.string.instabug_str_capturing_screenshot_error,
                                            activity,
                                            locale,
                                            null
                                    ),
                                    0
                            ).show();
                        } else {
                            Logger2.debug("IBG-Core", "start capture screenshot");

                            IgnoredViewsProvider rectsProvider = (IgnoredViewsProvider) requestImpl.rectsProvider;
                            // A capture callable is first submitted to the IO pool, and its Future
                            // is passed, together with the request, into the ResultCallback handed
                            // to the captor.
                            Future future = ThreadPools.submitIOTask(new CaptureCallable(activity, 3, rectsProvider));

                            ((ScreenshotCaptor) requestImpl.captor).capture(activity, new ResultCallback(requestImpl, future));
                        }
                    }
                }
                case 13 -> {
                    // Case 13 hands a session lifecycle event to the session reporter; any
                    // throwable becomes a report and a log entry instead of escaping run.
                    LifecycleEvent e = (LifecycleEvent) this.payload;
                    SessionReporter sessionReporter = SessionReporter.INSTANCE;
                    // The failure message is built before handling, so it names the event even
                    // when handling throws.
                    String failureMessage = "Something went wrong while handling " + e;

                    Object result;
                    try {
                        Logger2.debug("IBG-Core", "session " + e + " event happen at " + e.timestampMicros);
                        sessionReporter.handle(e);
                        result = Unit.INSTANCE;
                    } catch (Throwable th2) {
                        result = Analytics.createFailure(th2);
                    }

                    Throwable handlingError = ResultUtils.exceptionOrNull(result);
                    if (handlingError != null) {
                        String message = ErrorMessages.format(failureMessage, handlingError);
                        ErrorLogger.report(0, message, handlingError);
                        Logger2.exception("IBG-Core", message, handlingError);
                    }
                }

                case 14 -> {
                    // Case 14 syncs offline session items with the given batch filter and then
                    // schedules the next sync, both only while the features controller reports
                    // enabled.
                    SyncBatchFilter batchingFilter = (SyncBatchFilter) this.payload;

                    if (((FeaturesController) SessionExecutors.featuresController.getValue()).isEnabled()) {

                        ((OfflineItemSyncer) SessionExecutors.sessionStoreLazy.getValue()).sync(batchingFilter);

                        ((SyncScheduler) SessionExecutors.scheduler.getValue()).schedule();
                    }
                }
                case 15 -> {
                    // Case 15 uploads screenshot archives of replay sessions and clears sessions
                    // whose screenshots are gone.
                    NorlaVoManager replayManager = (NorlaVoManager) this.payload;
                    SessionMetadataStore metadataStore = null;
                    if (((NorlaVoConfig) replayManager.sessionConfigurations).isEnabled()) {
                        metadataStore = replayManager.sessionMetadataHandler;
                    }
                    // A disabled configuration leaves the store null, and break ends this case
                    // without touching any session.
                    if (metadataStore == null) {
                        break;
                    }
                    // Sessions in either ready status are queried, mapped to metadata and files
                    // pairs by one lambda with null results dropped, then filtered by a second
                    // lambda.
                    Iterator sessionsIterator = SequenceUtils.filter(SequenceUtils.mapNotNull(CollectionUtils.asSequence(metadataStore.queryByStatus("READY_FOR_SYNC", "READY_FOR_SCREENSHOTS_SYNC")), new SyncLambda(8, replayManager)), new SyncLambda(9, replayManager)).iterator();
                    while (sessionsIterator.hasNext()) {
                        FeatureFlag pair = (FeatureFlag) sessionsIterator.next();

                        NorlaVoMetadata session = (NorlaVoMetadata) pair.first;
                        SessionFiles snapshotsFiles = (SessionFiles) pair.second;
                        // Only READY_FOR_SCREENSHOTS_SYNC sessions are handled here;
                        // READY_FOR_SYNC sessions come out of the query but are skipped.
                        if (!Objects.equals(session.status, "READY_FOR_SCREENSHOTS_SYNC")) {
                            continue;
                        }

                        // With no screenshots file left the session is finished: it is marked
                        // SYNCED, its directory is deleted when present, and then its metadata
                        // record is deleted.
                        if (!snapshotsFiles.getScreenshotsFile().exists()) {
                            String id = session.id;
                            SessionMetadataStore store = replayManager.sessionMetadataHandler;
                            store.updateStatus(id, "SYNCED");
                            File file = snapshotsFiles.getSessionDirectory();
                            if (!file.exists()) {
                                file = null;
                            }
                            if (file != null) {
                                FileUtils.deleteRecursively(file);
                            }
                            store.delete(session.id);
                            continue;
                        }
                        ResultCallback uploadCallback = new ResultCallback(session, replayManager, snapshotsFiles, 29, 0);
                        Request uploadRequest = SessionFileUtils.buildRequest(pair, ZipFileMapper.INSTANCE, "/sessions/:session_id/attachments");
                        // When no request can be built for the pair, the session is left unchanged
                        // and is picked up again by a later run's query.
                        if (uploadRequest == null) {
                            continue;
                        }
                        // The upload runs on this thread, so sessions are sent one after another;
                        // the callback carries the session, manager and files.
                        replayManager.networkManager.doRequestOnSameThread(2, uploadRequest, uploadCallback);
                    }
                }
                case 16 -> {
                    // Case 16 hooks a screen-off listener into the monitor when the
                    // SCREEN_OFF_MONITOR feature state is ENABLED.
                    app.flags.FlagSource flagSource = (app.flags.FlagSource) this.payload;
                    if (com.bumptech.glide.d_2.o("SCREEN_OFF_MONITOR") == FeatureState.ENABLED) {
                        ScreenOffMonitor screenOffMonitor = (ScreenOffMonitor) ((LazyValue) flagSource.first).getValue();
                        if (screenOffMonitor != null) {
                            ScreenOffListener sessionListener = (ScreenOffListener) ((LazyValue) flagSource.second).getValue();
                            ScreenOffReceiver screenOffReceiver = (ScreenOffReceiver) screenOffMonitor;
                            // The receiver is registered only while it has no listener yet; later
                            // runs just swap the listener, so it is not registered a second time.
                            if (screenOffReceiver.listener == null) {
                                IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
                                screenOffReceiver.context.registerReceiver(screenOffReceiver, filter);
                            }
                            screenOffReceiver.listener = sessionListener;
                        }
                    }
                }
                case 17 -> {
                    UuidCallback response = (UuidCallback) this.payload;
                    // Case 17 persists the current UUID and reports it to the callback; when no
                    // UUID is set nothing is saved and the callback is not called.
                    if (UserManager.uuid != null) {
                        String uuid = UserManager.uuid;
                        SessionProvider.getInstance().getClass();
                        UserPreferences.saveUuid(SessionProvider.getContext(), uuid);
                        if (response != null) {
                            response.onUuid(UserManager.uuid);
                        }
                    }
                }
                case 18 -> {
                    ReproScreenshotsCleaner cleaner = (ReproScreenshotsCleaner) this.payload;
                    // Case 18 trims repro screenshot directories down to four, removing those that
                    // sort first.
                    List dirs = cleaner.listDirectories(false);
                    Object result;
                    try {
                        int size = dirs.size();
                        result = Unit.INSTANCE;
                        // Nothing is trimmed with four directories or fewer; six directories give
                        // 2 to delete, leaving 4.
                        if (size >= 5) {
                            int dirsToDelete = dirs.size() - 4;
                            Object deltaResult;
                            // Deleting one directory counts as normal; deleting more builds a Max
                            // delta exceeded failure for reportFailure, yet the deletion below
                            // still proceeds.
                            if (dirsToDelete <= 1) {
                                deltaResult = result;
                            } else {
                                try {
                                    throw new IllegalStateException("Max delta exceeded.");
                                } catch (Throwable th3) {
                                    deltaResult = Analytics.createFailure(th3);
                                }
                            }
                            ResultReporter.reportFailure(deltaResult, "Repro screenshots dirs exceeded max allowed delta.", false, 6);
                            // Directories are sorted with the FileComparator and removed from the
                            // front of the sorted list, so the comparator's order decides which
                            // ones are deleted.
                            ArrayList sortedDirs = CollectionUtils.toMutableList(CollectionUtils.sortedWith(dirs, new FileComparator(17)));
                            int deleted = 0;
                            while (deleted < dirsToDelete) {
                                // The counter advances before the null check, so the loop ends
                                // after dirsToDelete turns even if the list runs out first.
                                deleted++;
                                File oldestDir = (File) ListUtils.removeFirstOrNull(sortedDirs);
                                if (oldestDir == null) {
                                    continue;
                                }
                                FileUtils.deleteRecursively(oldestDir);
                            }
                        }
                    } catch (Throwable th2) {
                        result = Analytics.createFailure(th2);
                    }
                    // result stays Unit unless sizing, sorting or deleting threw; reportFailure
                    // receives it either way.
                    ResultReporter.reportFailure(result, "Couldn't trim repro screenshots old dirs.", false, 6);
                }

                case 19 -> ((ReproTracker) this.payload).start();

                case 20 -> {
                    // Case 20 attaches stored user responses to announcements and writes back
                    // those that have one.
                    AnnouncementManager announcementManager = (AnnouncementManager) this.payload;
                    announcementManager.getClass();
                    ArrayList<Announcement> announcements = AnnouncementRepository.getAllAnnouncements();
                    if (!announcements.isEmpty()) {
                        String userUUID = UserManager.getUuid();
                        ArrayList<Announcement> announcementsToSync = new ArrayList<>();
                        for (Announcement announcement : announcements) {
                            // Responses are looked up by the current user UUID and the
                            // announcement id; announcements with no response are left out of the
                            // update.
                            ResponseRecord interaction = ResponseRepository.findResponse(userUUID, 1, announcement.id);
                            if (interaction != null) {
                                announcement.interaction = interaction;
                                announcementsToSync.add(announcement);
                            }
                        }
                        if (!announcements.isEmpty()) {
                            AnnouncementRepository.updateAll(announcementsToSync);
                        }
                    }
                }
                case 21 -> {
                    // Case 21 inserts the survey while holding the SurveysDbHelper class lock;
                    // errors are logged with their message and swallowed.
                    Survey survey = (Survey) this.payload;

                    synchronized (SurveysDbHelper.class) {
                        SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
                        try {
                            SurveysDbHelper.insert(database, survey);
                        } catch (Exception e) {
                            CoreUtils.logError("survey insertion failed due to " + e.getMessage(), "IBG-Surveys", e);
                        }
                    }
                }

                case 22 -> {
                    // Case 22 closes the thanks page only if a fragment tagged THANKS_FRAGMENT is
                    // found in the activity's fragment manager.
                    SurveyActivity surveyActivity = (SurveyActivity) this.payload;

                    Fragment tFrag = surveyActivity.getSupportFragmentManager().findFragmentByTag("THANKS_FRAGMENT");

                    if (tFrag != null) {
                        surveyActivity.closeThanksPage(tFrag);
                    }
                }
                case 23 -> {
                    // Case 23 reads every stored termination and, per entry, either passes it to
                    // the sync job's state handling or reports it as a user termination.
                    TerminationSyncJob syncJob = (TerminationSyncJob) this.payload;

                    Logger2.debug("IBG-CR", "Starting terminations sync job");

                    CrashesServiceLocator serviceLocator = CrashesServiceLocator.INSTANCE;
                    ExecutorProvider executorProvider = ExecutorProvider.INSTANCE;

                    Context context = ContextProvider.getContext();
                    // Without a context nothing is read or sent.
                    if (context != null) {
                        TerminationsDataSource terminationsSource = serviceLocator.getTerminationsDataSource();
                        EmptyListHolder emptyList = EmptyListHolder.INSTANCE;
                        Object fetched = null;

                        // The cursor is read into a list; an empty or null cursor gives the shared
                        // empty list, and any throwable becomes a failure value that getOrDefault
                        // below replaces with the empty list.
                        try {
                            Logger2.debug("IBG-CR", "DB->Retrieving all terminations");
                            DatabaseProvider databaseProvider = DatabaseProvider.getInstance();
                            EncryptedCursor cursor = TerminationsDataSource.queryAll(terminationsSource, databaseProvider);
                            if (cursor != null) {
                                try {
                                    if (cursor.cursor.moveToFirst()) {
                                        ArrayList list = new ArrayList<>();
                                        fetched = list;
                                        do {
                                            list.add(TerminationsDataSource.fromCursor(context, cursor, false));
                                        } while (cursor.cursor.moveToNext());
                                    } else {
                                        fetched = emptyList;
                                    }
                                } catch (Throwable th3) {
                                    // The cursor is closed with the throwable attached before
                                    // rethrowing, and closed normally after a successful read.
                                    ResourceUtils.closeFinally(cursor, th3);
                                    throw th3;
                                }
                                ResourceUtils.closeFinally(cursor, null);
                            }
                            if (fetched == null) {
                                fetched = emptyList;
                            }
                        } catch (Throwable th2) {
                            fetched = Analytics.createFailure(th2);
                        }
                        Iterable queuedTerminations = (List) TerminationsDataSource.getOrDefault(fetched, emptyList, "Failed to retrieve terminations");
                        ArrayList<TerminationSnapshot> terminations = new ArrayList<>();
                        for (Object obj : queuedTerminations) {
                            // Only entries with attempt above zero are kept.
                            if (((TerminationSnapshot) obj).attempt > 0) {
                                terminations.add((TerminationSnapshot) obj);
                            }
                        }
                        for (TerminationSnapshot terminationSnapshot : terminations) {
                            terminationSnapshot.getClass();
                            terminationSnapshot.stepProvider = SessionRecord.load(context, terminationSnapshot.stateUri);
                            // Entries past their first attempt go to handleState; first-attempt
                            // entries are reported unless the validator considers them a crash, in
                            // which case they are skipped.
                            if (terminationSnapshot.attempt != 1) {
                                syncJob.handleState(terminationSnapshot);
                                continue;
                            }
                            if (((TerminationValidator) syncJob.validator.getValue()).isConsideredCrash(terminationSnapshot)) {
                                continue;
                            }

                            // The request is a POST carrying the saved state, the id as both
                            // header and parameter when present, and the filtered state items as
                            // parameters.
                            RequestBuilder requestBuilder = new RequestBuilder();
                            requestBuilder.url = "/crashes/android_user_termination";
                            requestBuilder.httpMethod = "POST";
                            RequestUtils.appendState(requestBuilder, terminationSnapshot.stepProvider);
                            String valueOf = (String) terminationSnapshot.ids.second;
                            if (valueOf != null) {
                                requestBuilder.addHeader(new RequestHeader("id", valueOf));
                                requestBuilder.addParam(new RequestHeader("id", valueOf));
                            }

                            SessionRecord f12 = terminationSnapshot.stepProvider;
                            if (f12 != null) {
                                // State items must pass NullEntryFilter, entries matching
                                // CurrentActivityFilter are removed, and the rest become request
                                // parameters through EntryToPairMapper.
                                Iterator it2 = SequenceUtils.mapEntries(SequenceUtils.filterOutEntries(SequenceUtils.filterEntries(CollectionUtils.asSequence(f12.getStateItems()), NullEntryFilter.INSTANCE), CurrentActivityFilter.INSTANCE), EntryToPairMapper.INSTANCE).iterator();
                                while (it2.hasNext()) {
                                    RequestHeader logHeader = (RequestHeader) it2.next();
                                    requestBuilder.addParam(logHeader);
                                }
                            }
                            SessionRecord f13 = terminationSnapshot.stepProvider;
                            long j11 = terminationSnapshot.terminationId;
                            // reported_at is set to the termination id when there is no state, the
                            // state asks to override it, or its reportedAt is zero; a failure here
                            // is reported but the request is still sent.
                            if (f13 == null || f13.overrideReportedAt || f13.reportedAt == 0L) {
                                Object b12;
                                try {
                                    requestBuilder.addParam(new RequestHeader("reported_at", j11));
                                    b12 = requestBuilder;
                                } catch (Throwable th3) {
                                    b12 = Analytics.createFailure(th3);
                                }
                                Throwable th4 = ResultUtils.exceptionOrNull(b12);
                                if (th4 != null) {
                                    ErrorLogger.report(0, "Failed to update reported_at in termination reporting request.", th4);
                                }
                            }

                            // The title parameter is the JSON object {"error":{name, exception,
                            // message, stackTrace}} serialised to a string; exception is the
                            // message prefixed with User Termination: and stackTrace is empty.
                            JSONObject s1 = new JSONObject();
                            JSONObject s2 = new JSONObject();
                            s2.put("name", "User Termination");
                            TerminationConfig terminationConfig = (TerminationConfig) CrashesServiceLocator.getTerminationConfig();
                            terminationConfig.getClass();
                            PropertyReference property = TerminationConfig.properties[1];

                            // The threshold is divided by 1000 with integer division, so 5000
                            // becomes 5 seconds and 5999 also becomes 5.
                            long seconds = ((Number) terminationConfig.thresholdDelegate.getValue(terminationConfig, property)).longValue() / 1000;
                            String str2 = String.format("The user terminated the app then relaunched it within %d seconds", Arrays.copyOf(new Object[]{Long.valueOf(seconds)}, 1));
                            s2.put("exception", "User Termination: " + str2);

                            String str3 = String.format("The user terminated the app then relaunched it within %d seconds", Arrays.copyOf(new Object[]{Long.valueOf(seconds)}, 1));
                            s2.put("message", str3);
                            s2.put("stackTrace", "");
                            s1.put("error", s2);

                            requestBuilder.addParam(new RequestHeader("title", s1.toString()));
                            Request requestFinal = requestBuilder.build();

                            // The holder passed as callback carries the sync job and the snapshot;
                            // the request is sent on this thread, so entries are reported one
                            // after another.
                            TaskHolder responseHolder = new TaskHolder(syncJob, terminationSnapshot, 25);
                            Logger2.debug("IBG-CR", "Reporting termination " + j11);
                            NetworkManager networkManager = (NetworkManager) syncJob.networkManager.getValue();
                            networkManager.doRequestOnSameThread(1, requestFinal, responseHolder);
                        }
                    }
                }
                case 24 -> {
                    NavigationBaseActivity navigationActivity = (NavigationBaseActivity) this.payload;
                    navigationActivity.updateNavigation();
                }
                // Case 25 scrolls the slider's list back to its first item.
                case 25 -> {
                    ((HorizontalSliderItem) this.payload).recyclerView.scrollToPosition(0);
                }
                case 26 -> {
                    TabContainerAdapter it = (TabContainerAdapter) this.payload;
                    it.notifyDataSetChanged();
                }
                case 27 -> {
                    // Case 27 stores how many description characters are visible, then refreshes
                    // the description.
                    DiscountDetailFragment detailsFragment = (DiscountDetailFragment) this.payload;

                    if (detailsFragment.descriptionText.getLayout() != null) {
                        // The visible count is the text length minus the characters ellipsized on
                        // the last line; 300 characters with 120 ellipsized give 180. Before the
                        // view is laid out getLayout is null and the previous count is kept.
                        int visibleCharCount = detailsFragment.descriptionText.getText().length() - detailsFragment.descriptionText.getLayout().getEllipsisCount(detailsFragment.descriptionText.getLayout().getLineCount() - 1);
                        detailsFragment.visibleCharCount = visibleCharCount;
                    }

                    detailsFragment.refreshDescription();
                }
                case 28 -> {
                    // Case 28 renders the card's code on the badge image: hidden with no code,
                    // loaded from a URL for the image format, text only for the text format, and a
                    // generated barcode for the listed barcode formats.
                    LoyaltyCardFragment cardFragment = (LoyaltyCardFragment) this.payload;
                    LoyaltyUserCard c1 = cardFragment.getLOYALTYUSERCARD();
                    BarcodeData code = c1 == null ? null : c1.getCode();
                    // With no card, no code, or a code marked as not existing, the badge is made
                    // invisible and the code text is not set.
                    if (code == null || !code.getExists()) {
                        ((ImageView) cardFragment.getBinding().badgeImage).setVisibility(View.INVISIBLE);
                    } else {
                        ((TextView) cardFragment.getBinding().codeText).setText(code.getValue());
                        String key = code.getEncodeFormat();
                        if (key != null) {
                            // This is a string switch in expanded form: each case number is the
                            // hashCode of a format name and equals confirms the match. Recognised
                            // barcode formats break out to generation below; every other format
                            // returns from run.
                            switch (key.hashCode()) {
                                case -1310471633:
                                    if (!key.equals("ean_13")) {
                                        return;
                                    }
                                    break;
                                case -867705627:
                                    if (!key.equals("code_128")) {
                                        return;
                                    }
                                    break;
                                case -548859227:
                                    if (!key.equals("PDF 417 (beta)")) {
                                        return;
                                    }
                                    break;
                                case 3556653:
                                    // For the text format the code value set above is all that is
                                    // shown; the equals result is unused and the case returns
                                    // either way.
                                    key.equals("text");
                                    return;
                                case 96274059:
                                    if (!key.equals("ean_8")) {
                                        return;
                                    }
                                    break;
                                case 100313435:
                                    if (!key.equals("image")) {
                                        return;
                                    }
                                    // The image format loads the URL into the badge with Picasso
                                    // and returns, skipping barcode generation.
                                    Picasso.get().load(code.getImageUrl()).into((ImageView) cardFragment.getBinding().badgeImage);
                                    return;
                                case 111486730:
                                    if (!key.equals("upc_a")) {
                                        return;
                                    }
                                    break;
                                case 111486734:
                                    if (!key.equals("upc_e")) {
                                        return;
                                    }
                                    break;
                                case 563217739:
                                    if (!key.equals("qr_code")) {
                                        return;
                                    }
                                    break;
                                default:
                                    return;
                            }
                            int width;
                            int height;
                            // QR codes are drawn square at the badge's height; other formats span
                            // the screen width at 45% of that height, so a 400 px badge gives
                            // 400x400 or, on a 1080 px screen, 1080x180. getHeight is 0 before the
                            // view is laid out.
                            if (StringUtils.equals(code.getEncodeFormat(), "qr_code", true)) {
                                width = ((ImageView) cardFragment.getBinding().badgeImage).getHeight();
                                height = ((ImageView) cardFragment.getBinding().badgeImage).getHeight();
                            } else {
                                width = cardFragment.getResources().getDisplayMetrics().widthPixels;
                                height = (int) (((ImageView) cardFragment.getBinding().badgeImage).getHeight() * 0.45);
                            }

                            BarcodeGenerator barCodeWriter = new BarcodeGenerator(code.getValue(), code.getEncodeFormat(), width, height);
                            // On success the error text is hidden (8 is View.GONE); if generation
                            // throws, its message is shown to the user and the error text is made
                            // visible (0 is View.VISIBLE).
                            try {
                                Bitmap c12 = barCodeWriter.getImageBitmap();
                                ((ImageView) cardFragment.getBinding().badgeImage).setImageBitmap(c12);
                                View view = cardFragment.getBinding().errorText;
                                view.setVisibility(8);
                            } catch (Exception exception) {
                                String str = exception.getMessage();
                                UiMessages.show(cardFragment.getActivity(), str);
                                View view = cardFragment.getBinding().errorText;
                                view.setVisibility(0);
                            }
                        }
                    }
                }

                default -> {
                    // Any taskId without its own case lands here, so payload must be a
                    // LoyaltyCardModalFragment; the rendering mirrors case 28 against the dialog
                    // binding's views.
                    LoyaltyCardModalFragment modalFragment = (LoyaltyCardModalFragment) this.payload;
                    LoyaltyUserCard c12 = modalFragment.userCard;
                    BarcodeData code = c12 == null ? null : c12.getCode();
                    if (code == null || !code.getExists()) {
                        // Without a usable code the image is hidden and the status text is not
                        // set.
                        DialogBinding binding = modalFragment.binding;
                        ((ImageView) binding.ratingStar).setVisibility(View.INVISIBLE);
                    } else {
                        DialogBinding binding = modalFragment.binding;
                        binding.txtStatus.setText(code.getValue());
                        String key = code.getEncodeFormat();
                        if (key != null) {
                            // Same format dispatch as case 28: recognised barcode formats fall out
                            // to generation, image loads the URL, and text or unknown formats
                            // return.
                            switch (key.hashCode()) {
                                case -1310471633:
                                    if (!key.equals("ean_13")) {
                                        return;
                                    }
                                    break;
                                case -867705627:
                                    if (!key.equals("code_128")) {
                                        return;
                                    }
                                    break;
                                case -548859227:
                                    if (!key.equals("PDF 417 (beta)")) {
                                        return;
                                    }
                                    break;
                                case 3556653:
                                    key.equals("text");
                                    return;
                                case 96274059:
                                    if (!key.equals("ean_8")) {
                                        return;
                                    }
                                    break;
                                case 100313435: {
                                    if (!key.equals("image")) {
                                        return;
                                    }
                                    RequestCreator b11 = Picasso.get().load(code.getImageUrl());
                                    DialogBinding imageBinding = modalFragment.binding;
                                    b11.into((ImageView) imageBinding.ratingStar);
                                    return;
                                }
                                case 111486730:
                                    if (!key.equals("upc_a")) {
                                        return;
                                    }
                                    break;
                                case 111486734:
                                    if (!key.equals("upc_e")) {
                                        return;
                                    }
                                    break;
                                case 563217739:
                                    if (!key.equals("qr_code")) {
                                        return;
                                    }
                                    break;
                                default:
                                    return;
                            }
                            int width;
                            // Unlike case 28, the height is the full image height for every format
                            // and only the width differs: a 300 px tall view on a 1080 px screen
                            // gives 300x300 for QR codes and 1080x300 otherwise.
                            if (StringUtils.equals(code.getEncodeFormat(), "qr_code", true)) {
                                width = ((ImageView) modalFragment.binding.ratingStar).getHeight();
                            } else {
                                width = modalFragment.getResources().getDisplayMetrics().widthPixels;
                            }
                            int height = ((ImageView) modalFragment.binding.ratingStar).getHeight();
                            BarcodeGenerator barCodeWriter = new BarcodeGenerator(code.getValue(), code.getEncodeFormat(), width, height);
                            // Success hides otpTitle; an exception shows its message to the user
                            // and makes otpTitle visible.
                            try {
                                Bitmap c13 = barCodeWriter.getImageBitmap();
                                ((ImageView) modalFragment.binding.ratingStar).setImageBitmap(c13);
                                View view = modalFragment.binding.otpTitle;
                                view.setVisibility(8);
                            } catch (Exception exception) {
                                String str = exception.getMessage();
                                UiMessages.show(modalFragment.getActivity(), str);
                                View view = modalFragment.binding.otpTitle;
                                view.setVisibility(0);
                            }
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // Every throwable from any case is rethrown as is, not wrapped, so callers see its
            // original type and stack trace.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions (such as org.json.JSONException) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast only satisfies the compiler's view of T; at runtime the same
        // throwable is thrown, and the method never returns normally.
        throw (T) thrown;
    }
}
