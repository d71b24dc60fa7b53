/*
 * Runs SDK maintenance jobs picked by an integer: each BackgroundTask carries one taskType, and
 * run() executes the matching branch once on whatever thread calls it. The branches cover
 * bug-report uploading with a stored rate-limit window, ANR file cleanup, crash upload and
 * deletion, session duration and session sync, foreground time, low-memory pausing, UUID
 * migration, and attribute, category and pending-event syncs. A few branches only schedule another
 * instance: type 5 hands type 6 to a debouncer, and type 13 queues type 14 on the session
 * executor. Instances hold no state beyond taskType, so jobs share data only through singletons,
 * static stores and preferences.
 */
package app.task;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.instabug.apm.APMPlugin;
import com.instabug.featuresrequest.FeaturesRequestPlugin;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.util.TaskDebouncer;
import com.instabug.library.util.TimeUtils;
import com.instabug.survey.SurveyPlugin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import app.anr.AnrUploader;
import app.attrs.AttributesStore;
import app.attrsync.AttributesSyncer;
import app.bugcache.BugCacheManager;
import app.lanvalin.BugPrefs;
import app.lanvalin.BugsUploader;
import app.lanvalin.TaskHolder;
import app.categories.ReportCategoriesSync;
import compat.CompatHelpers;
import app.core3.ErrorLogger;
import app.core3.LowMemoryFlag;
import app.core3.SdkUtils;
import app.crashes.CrashHelper;
import app.crashes.CrashUploader;
import app.crashes.model.Crash;
import feedback.MultiTypeHandler;
import app.files.DirectoryLister;
import app.files.FileStore;
import user.UserIdentity;
import app.init.Initializer;
import app.lang.LazyValue;
import app.lang.Outcome;
import app.lang.VoidResult;
import app.locator.FeatureAvailability;
import logging.Logger2;
import app.logs.Analytics;
import app.pending.PendingEvents;
import app.pending.PendingEventsSyncer;
import app.prefs.PreferencesStore;
import app.prefs.PreferencesStoreEditor;
import app.reactive.NullChecks;
import app.lanvalin.ErrorListener;
import app.reports.Bug;
import app.reports.ReportUploadState;
import app.repro.ReproStorage;
import app.sessionconfig.ConfigKeys;
import app.jalsato.JalsaTo;
import app.jalsato.SessionManager;
import app.settings2.FeatureState;
import app.settings2.InstabugSdk;
import app.settings2.LottieColorCallback;
import preconditions.ParcelWriter;
import app.store.SessionProvider;
import app.store.SettingsPreferences;
import app.survey.AnnouncementStore;
import app.survey.model.Announcement;
import app.sync.SessionCleanup;
import app.sync.SessionSync;
import app.termination.TerminationsHandler;
import app.termination.TerminationsSync;
import app.text.Preconditions;
import app.util.AppUtils;
import ibg.state.KeyValuePair;
import ibg.state.SessionRecord;
import network.Request;
import network.RequestBuilder;
import network.RequestHeader;
import session.model.EndEvent;
import session.model.InMemorySession;
import session.model.SessionStartTime;
import sessionv3.V3SessionTracker;

/**
 * Runs one of several SDK background jobs, selected by {@code taskType}.
 */
public final class BackgroundTask implements Runnable {
    /**
     * Selects the branch of run(): 0 and 1 do nothing, 2 to 23 each pick a specific job, and any
     * other value falls through to the pending-events sync.
     */
    public final int taskType;

    public BackgroundTask(int taskType) {
        this.taskType = taskType;
    }

    /**
     * Deletes ANR state files whose name suffix appears in no live ANR state string, then starts
     * an ANR upload if any ANRs are counted. The upload check runs after the lock is released,
     * whether or not any files were found or deleted.
     */
    private static void cleanStaleAnrFiles() {
        // Holds the ParcelWriter class lock for the whole scan, so the file list, the live-state
        // snapshot and the deletes form one step relative to other code that synchronizes on that
        // class.
        synchronized (ParcelWriter.class) {
            ArrayList<File> anrStateFiles = FileStore.findFiles("files:anr_state:");

            if (!anrStateFiles.isEmpty()) {
                Logger2.info("IBG-CR", "Found " + anrStateFiles.size() + " stale ANR state files on disk, cleaning ...");

                // Live states are read once and reused for every file; null entries are skipped
                // below.
                ArrayList<String> liveAnrStates = AppUtils.getAnrStates();

                for (File anrFile : anrStateFiles) {
                    try {
                        boolean isStale = true;

                        for (String liveState : liveAnrStates) {
                            if (liveState != null) {
                                String fileName = anrFile.getName();
                                // The suffix starts 10 characters after the start of "anr_state",
                                // which skips the marker and one separator. For a file named
                                // anr_state_ab12 the suffix is ab12, and the file is kept when any
                                // live state contains it.
                                String suffix = fileName.substring(fileName.indexOf("anr_state") + 10);

                                if (liveState.contains(suffix)) {
                                    isStale = false;
                                    break;
                                }
                            }
                        }

                        // A file with no matching live state is deleted, and when the live list is
                        // empty that means every file; a failed delete is only logged.
                        if (isStale) {
                            boolean deleted = anrFile.delete();

                            Logger2.info("IBG-CR", deleted ? "file " + anrFile.getName() + " is deleted" : "file " + anrFile.getName() + " is not deleted");
                        }
                    } catch (Exception e) {
                        // A failure on one file is logged and reported, and the loop moves on to
                        // the next file instead of ending the cleanup.
                        Logger2.error("IBG-CR", "Error: " + e.getMessage() + " while cleaning stale ANR state files");
                        ErrorLogger.report(0, "can't clean Stale ANR State Files", e);
                    }
                }
            }
        }

        if (AppUtils.getAnrCount() > 0) {
            AnrUploader.getInstance().upload();
        }
    }

    @Override
    public final void run() {
        // Apart from 0 sharing the empty body of 1, each case ends in break or return, so one call
        // runs exactly one job.
        switch (taskType) {
            case 0:
            case 1:
                break;
            case 2:
                cleanStaleAnrFiles();
                break;
            case 3:
                APMPlugin.a();
                return;
            case 4:
                // Bug upload: each cached bug is handled according to its status, and nothing
                // happens without an application context.
                if (InstabugSdk.getContext() != null) {
                    Context context = InstabugSdk.getContext();
                    // The running flag is raised before the loop and checked before each bug, and
                    // the method returns as soon as it reads false, so the rest of this batch is
                    // skipped. Nothing in this method lowers it.
                    BugsUploader.running = true;
                    // The dispatcher must be a BugCacheManager, otherwise this cast throws.
                    BugCacheManager dispatcher = (BugCacheManager) SdkUtils.getDispatcher();
                    List<Bug> bugs = dispatcher.retrieveBugs(context);

                    Logger2.debug("IBG-BR", "Found " + bugs.size() + " bugs in cache");
                    for (Bug bugCacheRecord : bugs) {
                        if (!BugsUploader.running) {
                            return;
                        }

                        // READY_TO_BE_SENT bugs get the full report request. Bugs with only logs
                        // or only attachments pending go to the follow-up uploads below, and any
                        // other status is skipped.
                        if (bugCacheRecord.status.equals(ReportUploadState.READY_TO_BE_SENT)) {
                            Logger2.debug("IBG-BR", "Uploading bug: " + bugCacheRecord);
                            BugsUploader.rateLimiter.getClass();

                            PreferencesStore handler = BugPrefs.getPreferences();
                            // Missing preferences or keys read as 0, and a 0 in either value turns
                            // the rate-limit check off.
                            long lastRequestStartedAt = handler == null ? 0L : handler.getLong("last_bug_reporting_request_started_at", 0L);
                            handler = BugPrefs.getPreferences();
                            long rateLimitedUntil = handler == null ? 0L : handler.getLong("bug_reporting_rate_limited_until", 0L);
                            long timeStamp = System.currentTimeMillis();

                            // Skip the upload while the rate limit window is active
                            if (lastRequestStartedAt != 0 && rateLimitedUntil != 0 &&
                                    timeStamp > lastRequestStartedAt && timeStamp < rateLimitedUntil) {

                                // Example: started at 1000, limited until 5000, now 3000 gives
                                // 1000 < 3000 < 5000, so the bug goes to the rate-limited handler
                                // and no request is made; at 6000 the upload proceeds. The message
                                // is only a debug log.
                                ParcelWriter.handleRateLimitedBug(bugCacheRecord, context);
                                Logger2.debug("IBG-BR", String.format("You've reached the maximum number of requests in %s. " +
                                        "You can read more about our rate limiting policy at this link: " +
                                        "https://docs.instabug.com/docs/rate-limits", "Bug Reporting"));

                            } else {
                                // The start time is written before the request is built, so the
                                // next rate-limit check compares against this attempt. If
                                // preferences are unavailable the write is skipped with no error.
                                long start = System.currentTimeMillis();
                                PreferencesStore putter = BugPrefs.getPreferences();
                                SharedPreferences.Editor putterEditor = putter == null ? null : putter.edit();
                                if (putterEditor != null) {
                                    ((PreferencesStoreEditor) putterEditor).putLong("last_bug_reporting_request_started_at", start).apply();
                                }

                                TaskHolder legacyTaskHolder = TaskHolder.getLegacyInstance();
                                // This handler, built from the current bug, is wrapped in the
                                // ErrorListener passed to the network call below.
                                MultiTypeHandler postponedExecution = new MultiTypeHandler(bugCacheRecord, context, 21);

                                legacyTaskHolder.getClass();
                                Logger2.debug("IBG-BR", "Reporting bug request started");

                                RequestBuilder requestBuilder = new RequestBuilder();
                                // Builds a POST to /bugs whose parameters are the title, the
                                // attachment count, the joined categories, the device state's
                                // report fields and, in some cases, reported_at.
                                requestBuilder.url = "/bugs";
                                requestBuilder.httpMethod = "POST";
                                CompatHelpers.applyEmojiFont(requestBuilder, bugCacheRecord.deviceState);

                                String screenName = bugCacheRecord.title;
                                requestBuilder.addParam(new RequestHeader("title", screenName));

                                // getAttachments must return a CopyOnWriteArrayList, otherwise
                                // this cast throws ClassCastException.
                                Integer attachmentsSize = ((CopyOnWriteArrayList) bugCacheRecord.getAttachments()).size();
                                requestBuilder.addParam(new RequestHeader("attachments_count", attachmentsSize));

                                List<String> screenNames = bugCacheRecord.categories;
                                StringBuilder allScreenNames = new StringBuilder();

                                // Joins categories with commas and no trailing separator: [a, b,
                                // c] becomes "a,b,c", while a null or empty list sends an empty
                                // string.
                                if (screenNames != null && screenNames.size() != 0) {
                                    for (int i3 = 0; i3 < screenNames.size() - 1; i3++) {
                                        allScreenNames.append(screenNames.get(i3)).append(",");
                                    }

                                    allScreenNames.append(screenNames.get(screenNames.size() - 1));
                                }

                                String screens = allScreenNames.toString();
                                requestBuilder.addParam(new RequestHeader("categories", screens));

                                // Each report field becomes a parameter only when both its key and
                                // value are non-null; a null device state adds none.
                                if (bugCacheRecord.deviceState != null) {
                                    ArrayList<KeyValuePair> sessionFields = bugCacheRecord.deviceState.getReportFields();
                                    List<String> standardParamsKeys = Arrays.asList(SessionRecord.REPORT_KEYS);

                                    for (int i3 = 0; i3 < sessionFields.size(); i3++) {
                                        String key = sessionFields.get(i3).key;
                                        Object value = sessionFields.get(i3).value;

                                        if (key != null && value != null) {
                                            requestBuilder.addParam(new RequestHeader(key, value));
                                        }
                                    }
                                }

                                // reported_at is sent only when the device state is missing,
                                // partial or has capturedAt 0. The value comes from the reportedAt
                                // string, and a value of 0, null or unparsable text leaves it out.
                                if (bugCacheRecord.deviceState == null ||
                                        bugCacheRecord.deviceState.partial || bugCacheRecord.deviceState.capturedAt == 0) {

                                    long bugCreationDate = 0L;

                                    try {
                                        String bugReportedAt = bugCacheRecord.reportedAt;
                                        bugCreationDate = bugReportedAt != null ? Long.parseLong(bugReportedAt) : 0L;
                                        if (bugCreationDate != 0) {
                                            requestBuilder.addParam(new RequestHeader("reported_at", bugCreationDate));
                                        }
                                    } catch (Exception exception) {
                                        // A parse failure is reported but does not stop the
                                        // upload; the request goes out without reported_at.
                                        ErrorLogger.report(0,
                                                "Failed to update reported_at in bug reporting request.", exception);
                                    }
                                }

                                Request reportSavingJobRequest = requestBuilder.build();

                                // The built request is stored on the legacy holder and then sent
                                // on the calling thread through the holder's secondary, which must
                                // be a NetworkManager or the cast throws.
                                legacyTaskHolder.primary = reportSavingJobRequest;

                                ((NetworkManager) legacyTaskHolder.secondary).doRequestOnSameThread(
                                        1, reportSavingJobRequest, new ErrorListener(postponedExecution, context, 20));
                            }
                        } else if (bugCacheRecord.status.equals(ReportUploadState.LOGS_READY_TO_BE_UPLOADED)) {
                            Logger2.info("IBG-BR", "Bug: " + bugCacheRecord + " already uploaded but has unsent logs, uploading now");
                            // Follow-up upload for a bug whose report already went out but whose
                            // logs did not.
                            BugsUploader.uploadLogs(bugCacheRecord, context);
                        } else if (bugCacheRecord.status.equals(ReportUploadState.ATTACHMENTS_READY_TO_BE_UPLOADED)) {
                            Logger2.info("IBG-BR", "Bug: " + bugCacheRecord + " already uploaded but has unsent attachments, uploading now");
                            BugsUploader.uploadAttachments(bugCacheRecord, context);
                        }
                    }
                } else {
                    BugsUploader lanvaLinServiceLocator = BugsUploader.INSTANCE;
                    Logger2.debug("IBG-BR", "Context was null during Bugs syncing");
                }
                return;
            case 5:
                // Hands a type-6 task to the category debouncer instead of fetching directly, so
                // repeated requests go through the debouncer rather than each fetching at once.
                ReportCategoriesSync.debouncer.debounce(new BackgroundTask(6));
                return;
            case 6:
                {
                    TaskDebouncer i_settingsHandler = ReportCategoriesSync.debouncer;
                    if (InstabugSdk.getContext() != null) {
                        try {
                            // A failed fetch is logged and swallowed, so the debounced run always
                            // finishes normally.
                            ReportCategoriesSync.fetch();
                        } catch (Exception e) {
                            Logger2.errorWithCause("IBG-BR", "Error occurred while getting report categories", e);
                        }
                    } else {
                        Logger2.debug("IBG-BR", "Context was null while getting report categories");
                    }
                    return;
                }
            case 7:
                {
                    ArrayList<String> stringStringHashMap = AttributesStore.getStringAttributes();
                    ArrayList<String> stringLongHashMap = AttributesStore.getLongAttributes();

                    // Attribute sync starts only when at least one string or long attribute is
                    // stored; when both lists are empty nothing is sent.
                    if (!stringStringHashMap.isEmpty() || !stringLongHashMap.isEmpty()) {
                        AttributesSyncer.getInstance().sync();
                    }
                    return;
                }
            case 8:
                if (InstabugSdk.getContext() != null) {
                    try {
                        // Crashes are synced before their attachments. An exception in the first
                        // call skips the second and is only logged.
                        CrashUploader.syncCrashes(InstabugSdk.getContext());
                        CrashUploader.syncCrashAttachments(InstabugSdk.getContext());
                    } catch (Exception e) {
                        Logger2.errorWithCause("IBG-CR", "Error " + e.getMessage() + "occurred while uploading crashes", e);
                    }
                } else {
                    Logger2.debug("IBG-CR", "Context was null while uploading Crashes");
                }
                return;
            case 9:
                // Deletes every stored crash together with its video and attachments; with no
                // context nothing is deleted.
                if (InstabugSdk.getContext() != null) {
                    ArrayList<String> crashesIDs = CrashHelper.getCrashIds();

                    // The ID list is consumed from the front, and index 0 is removed after every
                    // crash, failed lookups included, so the loop ends after one pass over the
                    // snapshot.
                    while (crashesIDs.size() > 0) {
                        String crashId = crashesIDs.get(0);
                        Crash crash = CrashHelper.getLatestCrash(InstabugSdk.getContext(), crashId);

                        if (crash == null) {
                            Logger2.error("IBG-CR", "Something went wrong while retrieving crash " + crashId + " while deleting all crashes");
                            crashesIDs.remove(0);
                            continue;
                        }

                        // The video is removed only when both the device state and its URI exist.
                        // Attachments are always passed for deletion, and the crash record is
                        // deleted only if it has an id.
                        if (crash.deviceState != null) {
                            Uri video = crash.deviceState.videoUri;

                            if (video != null) {
                                ParcelWriter.deleteVideo(video);
                            }
                        }

                        ParcelWriter.deleteAttachments(crash);

                        if (crash.id != null) {
                            CrashHelper.deleteCrashById(crash.id);
                        }

                        crashesIDs.remove(0);
                    }
                }
                return;
            case 10:
                {
                    TerminationsHandler terminationsHandler = TerminationsHandler.INSTANCE;
                    // Terminations are handled before they are synced, and the sync receives the
                    // context even when it is null.
                    TerminationsHandler.handle();
                    TerminationsSync.sync(0, InstabugSdk.getContext());
                    return;
                }
            case 11:
                FeaturesRequestPlugin.a();
                return;
            case 12:
                Initializer.getInstance().start();
                return;
            case 13:
                {
                    SessionManager sessionManager = SessionManager.INSTANCE;
                    ((Executor) SessionManager.executor.getValue()).execute(new BackgroundTask(14));
                    return;
                }
            case 14:
                {
                    SessionManager sessionManager = SessionManager.INSTANCE;
                    Object result = null;
                    try {
                        // With no current session, result stays null and nothing is written.
                        InMemorySession session = V3SessionTracker.currentSession;

                        if (session != null) {
                            SessionStartTime startTime = session.startTime;
                            // Uses the primary start time when present and falls back to the other
                            // one; both are in microseconds.
                            long us = startTime.hasPrimary() ? startTime.primaryMicros : startTime.fallbackMicros;

                            Number duration = TimeUtils.currentTimeStampMicroSeconds() - us;
                            // A negative duration, such as a start later than now, is dropped
                            // rather than stored.
                            if (duration.longValue() < 0) {
                                duration = null;
                            }

                            if (duration != null) {
                                // Example: a start at 2,000,000 µs and now at 5,500,000 µs give
                                // 3,500,000, which is stored under the session id in the
                                // ibg_session_duration preferences with an asynchronous apply.
                                long durationMicro = duration.longValue();

                                LazyValue lazy = ConfigKeys.config;
                                Context context = InstabugSdk.getContext();
                                // A null context or editor skips the write without any error.
                                SharedPreferences prefs = context == null ? null : context.getSharedPreferences("ibg_session_duration", 0);
                                SharedPreferences.Editor edit = prefs == null ? null : prefs.edit();

                                if (edit != null) {
                                    SharedPreferences.Editor contin = edit.putLong(session.sessionId, durationMicro);

                                    if (contin != null) {
                                        contin.apply();
                                        result = VoidResult.INSTANCE;
                                    }
                                }
                            }
                        }
                    } catch (Throwable badLocation) {
                        // Any Throwable, errors included, is wrapped instead of escaping run(),
                        // and is then extracted, reported and logged below.
                        result = Analytics.wrapFailure(badLocation);
                    }

                    Throwable exception = Outcome.exceptionOf(result);

                    if (exception != null) {
                        String message = Preconditions.describe("Something went wrong while updating session duration", exception);
                        ErrorLogger.report(0, message, exception);
                        Logger2.errorWithCause("IBG-Core", message, exception);
                    }
                    return;
                }
            case 15:
                {
                    Object unit;
                    try {
                        LazyValue bitmapProcessor = ConfigKeys.config;
                        // Already-synced sessions are cleared before the remaining ones are
                        // synced. A throw from either call is wrapped, reported and logged in the
                        // same way as in the duration branch.
                        SessionCleanup.clearSyncedSessions();
                        SessionSync.syncSessions();
                        unit = VoidResult.INSTANCE;
                    } catch (Throwable routineJump) {
                        unit = Analytics.wrapFailure(routineJump);
                    }

                    Throwable throwable = Outcome.exceptionOf(unit);
                    if (throwable != null) {
                        String bugReportMessage = Preconditions.describe("Something Went Wrong while syncing Sessions", throwable);
                        ErrorLogger.report(0, bugReportMessage, throwable);
                        Logger2.errorWithCause("IBG-Core", bugReportMessage, throwable);
                    }
                    return;
                }
            case 16:
                {
                    // The refresh happens before the EndEvent is posted; case 18 runs the same
                    // refresh without the post.
                    LottieColorCallback.getInstance().refresh();

                    SessionManager sessionManager = SessionManager.INSTANCE;
                    JalsaTo.post(new EndEvent(), false);
                    return;
                }
            case 17:
                {
                    SessionProvider lastForegroundTimeProvider = SessionProvider.getInstance();
                    // Stores the current wall-clock time as ib_last_foreground_time using commit,
                    // which writes synchronously on this thread. A missing settings instance or
                    // editor skips the write.
                    long lastForegroundTimeUpdated = System.currentTimeMillis();
                    lastForegroundTimeProvider.getClass();

                    if (SettingsPreferences.getInstance() != null) {
                        SharedPreferences.Editor timeEditor = (SharedPreferences.Editor) SettingsPreferences.getInstance().editor;
                        if (timeEditor != null) {
                            timeEditor.putLong("ib_last_foreground_time", lastForegroundTimeUpdated).commit();
                        }
                    }
                    return;
                }
            case 18:
                LottieColorCallback.getInstance().refresh();
                return;
            case 19:
                {
                    SessionProvider memoryAvail = SessionProvider.getInstance();
                    memoryAvail.getClass();
                    // Pauses the SDK and raises LowMemoryFlag only when DISABLE_ON_LOW_MEMORY
                    // resolves to ENABLED; false is the default passed for the lookup.
                    FeatureState disable = SessionProvider.getFeatureState("DISABLE_ON_LOW_MEMORY", false);

                    if (disable == FeatureState.ENABLED) {
                        ErrorLogger.report(1, "Disabling Instabug temporaily",
                                new androidx.camera.core.impl.q_2("Device is running low on memory", 6));
                        InstabugSdk.pause();
                        LowMemoryFlag.triggered = true;
                    }

                    return;
                }
            case 20:
                {
                    // Chooses between restoring the stored MD5 UUID and generating a new one,
                    // depending on whether any plugin has recorded activity.
                    Logger2.debug("IBG-Core", "migrate UUID");

                    SessionProvider memoryAvail = SessionProvider.getInstance();
                    memoryAvail.getClass();

                    String md5UUID = null;
                    if (SettingsPreferences.getInstance() != null) {
                        SharedPreferences prefs = (SharedPreferences) SettingsPreferences.getInstance().preferences;
                        if (prefs != null) {
                            // md5UUID stays null when the settings instance, the preferences or
                            // the key is missing.
                            md5UUID = prefs.getString("ib_md5_uuid", null);
                        }
                    }

                    // Latest activity time reported by any registered plugin
                    long lastActivityTime;
                    // Reads the plugin list under PluginsManager.lock, and the activity time is 0
                    // if plugins are not loaded. Example: plugins reporting 0, 900 and 250 give
                    // 900.
                    synchronized (com.instabug.library.core.plugin.PluginsManager.lock) {
                        if (!com.instabug.library.core.plugin.PluginsManager.checkLoaded("getLastActivityTime()")) {
                            lastActivityTime = 0L;
                        } else {
                            lastActivityTime = 0L;
                            for (com.instabug.library.core.plugin.Plugin plugin : (ArrayList<com.instabug.library.core.plugin.Plugin>) com.instabug.library.core.plugin.PluginsManager.plugins) {
                                long pluginActivityTime = plugin.getLastActivityTime();
                                if (pluginActivityTime > lastActivityTime) {
                                    lastActivityTime = pluginActivityTime;
                                }
                            }
                        }
                    }

                    boolean isUserHasActivity = lastActivityTime != 0;
                    Logger2.info("IBG-Core", NullChecks.concatValue("isUserHasActivity: ", isUserHasActivity));

                    // Any nonzero activity restores the stored UUID, even when it is null. With no
                    // activity a new UUID is generated, and a null old value is only logged.
                    if (isUserHasActivity) {
                        UserIdentity.restoreUuid(md5UUID);
                    } else {
                        UserIdentity.generateUuid();

                        if (md5UUID == null) {
                            Logger2.info("IBG-Core", "New UUID is null");
                        }
                    }

                    return;
                }
            case 21:
                {
                    // The storage locator must return a ReproStorage or the cast throws; a null
                    // directory skips this branch.
                    File repros = ((ReproStorage) FeatureAvailability.getStorage()).getDirectory();

                    if (repros != null) {
                        ArrayList<File> files = DirectoryLister.listFiles(repros);
                        for (File f : files) {
                            // Only files that FileStore does not track are passed to encryptFile,
                            // by path.
                            if (!FileStore.isTracked(f.getPath())) {
                                com.bumptech.glide.d_2.encryptFile(f.getPath());
                            }
                        }
                    }
                    return;
                }
            case 22:
                SurveyPlugin.d();
                return;
            case 23:
                {
                    ArrayList<Announcement> aas = AnnouncementStore.getAll();
                    for (Announcement aa : aas) {
                        // Every stored announcement has its status set to 0 and is written back
                        // one at a time.
                        aa.status = 0;
                        AnnouncementStore.update(aa);
                    }
                    return;
                }
            default:
                // Any unlisted type, including negative values and values above 23, syncs pending
                // events, and only when some exist.
                if (!PendingEvents.getAll().isEmpty()) {
                    PendingEventsSyncer.getInstance().sync();
                }
                return;
        }
    }
}
