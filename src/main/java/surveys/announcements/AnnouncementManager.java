/*
 * Keeps a stored set of announcements in step with fetched ones and picks one to display.
 * fetchAnnouncements either starts a network fetch, limited by a stored timestamp, or goes
 * straight to showFirstValidAnnouncement. A successful fetch flows through onFetchSucceeded, which
 * prunes stored announcements missing from the new list along with their response records, merges
 * the rest through processAnnouncementChanges, then calls checkAndShowAnnouncements.
 * showFirstValidAnnouncement tests type 101 announcements against audience conditions first, falls
 * back to type 100 ones, and hands the first match to a task on the thread pool. The singleton
 * instance, the lazily built conditionChecker and the fetching flag are the shared state.
 */
package surveys.announcements;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;

import com.instabug.library.util.TimeUtils;
import com.instabug.survey.announcements.ui.activity.AnnouncementActivity;

import app.login.mapping.MultiTaskHandler;

import targeting.TaskResult;
import targeting.ConditionSet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.injection.UserAttributeUpdater;

import app.core3.ErrorLogger;
import storage.ResponseRepository;
import storage.AnnouncementStorage;

import org.json.JSONException;

import logging.Logger2;

import locale.LanguageTagParser;

import app.task.BackgroundTask;

import app.settings2.Encoder;
import app.settings2.InstabugSdk;
import app.settings2.SessionManager;
import app.settings2.ProgressViewHolder;
import app.settings2.FeatureState;

import app.exec.ThreadPools;

import prefs.FeatureFlags;

import app.migration.CompactHashing;

import filters.FilterClickListener;

import app.screenrecord.DispatchTask;
import app.view.MultiTypeHandler;
import app.store.SessionProvider;
import app.database.schema.DatabaseProvider;
import app.data2.AppDispatcher;
import persistence.AnnouncementRepository;
import persistence.AnnouncementChangeEvent;
import app.survey.model.Announcement;
import sqlite.SessionStateTask;
import targeting.PrimitiveTypeCondition;
import targeting.ResponseRecord;
import user.UserIdentity;
import flags.FlagSource;
import fetch.AnnouncementFetcher;
import country.CountryEntry;
import store.PreferenceStore;
import evaluation.ConditionEvaluator;
import db.VersionComparator;
import handlers.CallbackTask;

public final class AnnouncementManager {
    /**
     * Set by getInstance and kept from then on, so it holds whichever manager was created first.
     */
    public static AnnouncementManager instance;
    /**
     * Built on first use in showFirstValidAnnouncement from the package's version name and code,
     * then reused for all later evaluations in this manager.
     */
    public UserAttributeUpdater conditionChecker;
    public final Context context;
    /**
     * While true, showFirstValidAnnouncement returns without choosing anything; onFetchSucceeded
     * sets it to false as its very last step.
     */
    public boolean fetching = false;

    public AnnouncementManager(Context context) {
        this.context = context;
        // A null context skips the background task and only logs; fetchAnnouncements tests the
        // same field and returns immediately in that case.
        if (context != null) {
            ThreadPools.execute(new BackgroundTask(24));
        } else {
            Logger2.error("IBG-Surveys", "Couldn't sync announcements due to null context");
        }
    }

    /**
     * The context passed on the first call is the one kept; later calls return the same manager
     * and ignore their argument.
     */
    public static AnnouncementManager getInstance(Context context) {
        if (instance == null) {
            instance = new AnnouncementManager(context);
        }
        return instance;
    }

    /**
     * Returns silently when the SDK has no application context, so nothing is queued before the
     * SDK is set up.
     */
    public static void showAnnouncement(Announcement announcement) {
        String topActivityName = "";
        Context appContext = InstabugSdk.getContext();
        if (appContext == null) {
            return;
        }
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        // getRunningTasks(1) yields at most the foremost task, whose topActivity is compared with
        // AnnouncementActivity below.
        ActivityManager.RunningTaskInfo info = activityManager.getRunningTasks(1).get(0);
        ComponentName componentName = info.topActivity;
        if (componentName != null) {
            topActivityName = componentName.getClassName();
        }
        // Only one announcement screen at a time: if AnnouncementActivity is already on top, the
        // new announcement is dropped rather than queued for later.
        if (AnnouncementActivity.class.getName().equals(topActivityName)) {
            Logger2.debug("IBG-Surveys", "An announcement is being displayed. Skip showing another one");
            return;
        }
        MultiTaskHandler taskHandler = MultiTaskHandler.getInstance();
        taskHandler.getClass();
        // The DispatchTask is stored as the shared handler's target and then that same target is
        // enqueued, so the queued runnable is the one built for this announcement.
        DispatchTask dispatchTask = new DispatchTask(taskHandler, 11, announcement);
        taskHandler.target = dispatchTask;
        ProgressViewHolder.getInstance().enqueue((Runnable) taskHandler.target);
    }

    /**
     * Merges fetched announcements into the stored table one by one. Each is looked up by id;
     * stored ones are compared with their saved copy, and unstored ones are inserted only when not
     * yet answered, so an answered announcement arriving for the first time is not saved. Null
     * entries are skipped.
     */
    public static void processAnnouncementChanges(ArrayList list) {
        for (Announcement announcement : (ArrayList<Announcement>) list) {
            if (announcement == null) continue;
            long announcementId = announcement.id;
            DatabaseProvider provider = DatabaseProvider.getInstance();
            boolean found = false;
            SessionStateTask database = provider.openDatabase();
            // Look up whether the announcement is already stored; a failed lookup counts as not stored
            try {
                Throwable throwable;
                try {
                    // The id is bound as a selection argument; moveToFirst returns true only when
                    // at least one row matches it.
                    Cursor cursor = database.query("announcement_table", null, "announcement_id=? ",
                            new String[]{String.valueOf(announcementId)}, null);
                    if (cursor != null) {
                        boolean exists;
                        try {
                            exists = cursor.moveToFirst();
                        } catch (Throwable t) {
                            try {
                                cursor.close();
                            } catch (Throwable inner) {
                                t.addSuppressed(inner);
                            }
                            throw t;
                        }
                        cursor.close();
                        found = exists;
                    }
                } catch (OutOfMemoryError e) {
                    // Both out-of-memory errors and ordinary exceptions are reported and leave
                    // found false, so a failed lookup sends the announcement into the insert
                    // branch.
                    throwable = e;
                    ErrorLogger.report(0, "check announcement Existing failed due to " + throwable.getMessage(), throwable);
                } catch (Exception e2) {
                    throwable = e2;
                    ErrorLogger.report(0, "check announcement Existing failed due to " + throwable.getMessage(), throwable);
                }
            } finally {
                // Closed in finally so the handle is released whether the lookup succeeded, was
                // reported, or threw something neither handler catches.
                database.close();
            }
            if (found) {
                // The stored copy is what the incoming announcement is compared against; if it
                // cannot be read, both change flags stay false.
                Announcement updatedAnnouncement = FilterClickListener.getAnnouncement(announcement.id);
                boolean isStateChanged = updatedAnnouncement != null && updatedAnnouncement.answered != announcement.answered;
                // A title change counts only when the incoming title is non-null and differs from
                // the stored one; for example stored "Hi" with incoming null gives false.
                boolean isTitleChanged = updatedAnnouncement != null && announcement.content.title != null &&
                        !announcement.content.title.equals(updatedAnnouncement.content.title);
                // Status 0 announcements are prepared again even when already stored; other
                // statuses are left as stored.
                if (announcement.status == 0) {
                    AnnouncementStorage.prepare(announcement);
                }
                if (isStateChanged || isTitleChanged) {
                    // One event carries both flags, so answered state and title changing together
                    // raise a single event rather than two.
                    ThreadPools.execute(new AnnouncementChangeEvent(0, announcement, isStateChanged, isTitleChanged));
                }
            } else if (!announcement.answered) {
                AnnouncementStorage.prepare(announcement);
                FilterClickListener.insertAnnouncement(announcement);
            }
        }
    }

    /**
     * A failed fetch still tries to show something from the announcements already stored.
     */
    public final void onFetchFailed(Throwable throwable) {
        Logger2.error("IBG-Surveys", "Announcement Fetching Failed due to " + throwable.getMessage());
        checkAndShowAnnouncements();
    }

    /**
     * Order matters: the locale is recorded, response records and rows for announcements missing
     * from the list are removed, then the list is merged and display is attempted, so
     * checkAndShowAnnouncements sees the pruned and merged table.
     */
    public final void onFetchSucceeded(ArrayList list) {
        Logger2.debug("IBG-Surveys", "Announcement Fetching Succeeded");
        // With the SDK disabled nothing is stored, removed or shown, and fetching is left
        // unchanged.
        if (!InstabugSdk.isEnabled()) {
            return;
        }
        if (context != null) {
            Object parser = LanguageTagParser.INSTANCE;
            // The language tag derived from the context is saved under
            // announcement_last_retrieved_locale; nothing is saved when FlagSource or its editor
            // is null.
            String languageTag = LanguageTagParser.toLanguageTag(com.bumptech.glide.d_2.q(context));
            if (FlagSource.getInstance() != null) {
                FlagSource flagSource = FlagSource.getInstance();
                SharedPreferences.Editor editor = (SharedPreferences.Editor) flagSource.editor;
                if (editor != null) {
                    editor.putString("announcement_last_retrieved_locale", languageTag);
                    ((SharedPreferences.Editor) flagSource.editor).apply();
                }
            }
        }
        for (Announcement announcement : (ArrayList<Announcement>) list) {
            AppDispatcher dispatcher;
            ConditionSet targeting;
            if (announcement.type == 101) {
                dispatcher = AppDispatcher.getInstance();
                targeting = announcement.audience.conditions.conditionSet;
            } else if (announcement.type == 100) {
                dispatcher = AppDispatcher.getInstance();
                targeting = announcement.audience.conditions.conditionSet;
            } else {
                continue;
            }
            int value = targeting.value;
            dispatcher.getClass();
        }
        // Membership in the new list is decided by Announcement's equals. For each stored
        // announcement no longer present, the current user's response record is collected so all
        // of them are removed in one call, and only when at least one was found.
        ArrayList existingAnnouncements = AnnouncementRepository.getAllAnnouncements();
        String userId = UserIdentity.getUuid();
        ArrayList recordsToDelete = new ArrayList();
        for (Announcement announcement : (ArrayList<Announcement>) existingAnnouncements) {
            if (!list.contains(announcement)) {
                ResponseRecord record = ResponseRepository.findResponse(userId, 1, announcement.id);
                if (record != null) {
                    recordsToDelete.add(record);
                }
            }
        }
        if (!recordsToDelete.isEmpty()) {
            ResponseRepository.removeResponses(recordsToDelete);
        }
        // The stored list is read again. Each delete runs in its own transaction while holding the
        // AnnouncementRepository class lock, so it does not interleave with other code
        // synchronized on that class.
        for (Announcement announcement : (ArrayList<Announcement>) AnnouncementRepository.getAllAnnouncements()) {
            if (!list.contains(announcement)) {
                String announcementId = String.valueOf(announcement.id);
                synchronized (AnnouncementRepository.class) {
                    SessionStateTask database = DatabaseProvider.getInstance().openDatabase();
                    String[] whereArgs = {announcementId};
                    database.beginTransaction();
                    try {
                        database.delete("announcement_table", "announcement_id=? ", whereArgs);
                        database.setTransactionSuccessful();
                    } finally {
                        // endTransaction commits only if setTransactionSuccessful was reached; if
                        // delete threw, the change is rolled back and the database is still
                        // closed.
                        database.endTransaction();
                        database.close();
                    }
                }
            }
        }
        // Merging after pruning leaves the table holding only announcements from this fetch when
        // display is attempted.
        processAnnouncementChanges(list);
        checkAndShowAnnouncements();
        fetching = false;
    }

    /**
     * Fetches only when a context exists, LAST_FETCHED_AT in the instabug preferences is positive
     * and the ANNOUNCEMENTS feature reports ENABLED; otherwise it returns without fetching or
     * showing anything.
     */
    public final void fetchAnnouncements(String language) {
        if (context == null) {
            return;
        }
        try {
            SessionManager.getInstance().getClass();
            Context appContext = InstabugSdk.getContext();
            if (appContext != null) {
                PreferenceStore store = FeatureFlags.getPreferences(appContext, "instabug");
                long lastFetchedAt = 0L;
                if (store != null) {
                    lastFetchedAt = store.getLong("LAST_FETCHED_AT", 0L);
                }
                if (lastFetchedAt > 0L && com.bumptech.glide.d_2.o("ANNOUNCEMENTS") == FeatureState.ENABLED) {
                    long now = TimeUtils.currentTimeMillis();
                    long lastFetchTime = 0L;
                    AppDispatcher.getInstance().getClass();
                    if (FlagSource.getInstance() != null) {
                        SharedPreferences prefs = (SharedPreferences) FlagSource.getInstance().preferences;
                        if (prefs != null) {
                            lastFetchTime = prefs.getLong("announcements_last_fetch_time", 0L);
                        }
                    } else {
                        // With no FlagSource the last fetch time becomes -1, so the elapsed check
                        // passes for any realistic current time and a fetch starts; missing
                        // preferences leave it at 0 with the same practical effect.
                        lastFetchTime = -1L;
                    }
                    // Ten second throttle: with now at 50000 and a last fetch at 45000 the gap is
                    // 5000, so stored announcements are shown instead; at 60001 the gap is 15001
                    // and a network fetch starts.
                    if (now - lastFetchTime > 10000L) {
                        if (AnnouncementFetcher.instance == null) {
                            // The fetcher is created once and then shared; the handler built next
                            // is given this manager.
                            AnnouncementFetcher.instance = new AnnouncementFetcher(1);
                        }
                        AnnouncementFetcher fetcher = AnnouncementFetcher.instance;
                        MultiTypeHandler callback = new MultiTypeHandler(27, this);
                        fetcher.fetch(language, callback);
                    } else {
                        showFirstValidAnnouncement();
                    }
                }
            }
        } catch (JSONException e) {
            // A JSONException raised while starting the fetch goes through onFetchFailed, which
            // falls back to showing from stored announcements, and is then reported.
            onFetchFailed(e);
            Logger2.reportError("IBG-Surveys", "Something went wrong while fetching announcements", e);
        }
    }

    /**
     * Chooses one announcement to show. Type 101 announcements are checked against audience
     * conditions and repetition; only if none qualify are type 100 ones considered, with a
     * narrower version-based test. The first qualifying one in repository order is handed to a
     * CallbackTask on the thread pool.
     */
    public final void showFirstValidAnnouncement() {
        if (!com.bumptech.glide.d_2.G("ANNOUNCEMENTS")) return;
        FeatureState feature = com.bumptech.glide.d_2.o("ANNOUNCEMENTS");
        if (feature != FeatureState.ENABLED) return;
        if (fetching) return;
        if (conditionChecker == null) {
            conditionChecker = new UserAttributeUpdater(
                    Encoder.getPackageInfo(context).versionName,
                    Encoder.getVersionCode(context),
                    0
            );
        }
        UserAttributeUpdater checker = conditionChecker;
        // Type 101 announcements are always evaluated first; type 100 ones are only looked at when
        // this pass produces nothing.
        ArrayList modal = AnnouncementRepository.getAnnouncementsByType(101);
        ArrayList valid = new ArrayList();
        if (modal.size() > 0) {
            for (Object o : modal) {
                Announcement announcement = (Announcement) o;
                UserAttributeUpdater.logMessage("checkStringCondition(announcement: " + announcement + ")");
                // Primitive conditions are folded left to right with the announcement's operator;
                // the same operator later joins the primitive, custom attribute and user event
                // results.
                ArrayList primitives = announcement.audience.conditions.getPrimitiveConditions();
                String op = announcement.audience.conditions.operator;
                int count = primitives == null ? 0 : primitives.size();
                UserAttributeUpdater.logMessage("checkPrimitiveTypes(primitiveTypesConditions: " + count + ", conditionsOperator: " + op + ")");
                // The start value matters only when there are no primitive conditions: true for
                // "and", false otherwise. With one or more conditions the first result replaces
                // it.
                boolean overall = op.equals("and");
                for (int i = 0; i < count; i++) {
                    PrimitiveTypeCondition cond = (PrimitiveTypeCondition) primitives.get(i);
                    UserAttributeUpdater.logMessage("checkPrimitiveType(primitiveTypeCondition: " + cond + ")");
                    String key = cond.key;
                    boolean passed;
                    // A condition with no key, or with a key not handled below, counts as failed
                    // and is still folded into the result.
                    if (key == null) {
                        passed = false;
                    } else {
                        String userValue;
                        switch (key) {
                            case "app_version":
                                UserAttributeUpdater.logMessage("validateAppVersion(condition: " + cond + ")");
                                String condVal = cond.value;
                                String version = null;
                                if (condVal != null) {
                                    // Both sides are reduced to their first run of dotted digits,
                                    // for example "v2.10.1-beta" becomes "2.10.1", before
                                    // comparing.
                                    Matcher m = Pattern.compile("\\d+(\\.\\d+)*").matcher(condVal);
                                    if (m.find()) {
                                        version = m.group(0);
                                    }
                                }
                                userValue = null;
                                if (checker.versionName != null) {
                                    Matcher m2 = Pattern.compile("\\d+(\\.\\d+)*").matcher(checker.versionName);
                                    if (m2.find()) {
                                        userValue = m2.group(0);
                                    }
                                }
                                // If the condition value has no digits it is matched as a string
                                // against checker.appVersion instead; if only the app's version
                                // name lacks digits the condition fails.
                                if (version != null) {
                                    if (userValue == null) {
                                        passed = false;
                                    } else {
                                        try {
                                            // Only the exact results -1, 1 and 0 are checked, and
                                            // a NumberFormatException from the comparison makes
                                            // the condition fail.
                                            int cmp = VersionComparator.compare(userValue, version);
                                            String cond2 = cond.operator;
                                            if (cond2 == null) {
                                                passed = false;
                                            } else {
                                                switch (cond2) {
                                                    case "less_than":
                                                        passed = cmp == -1;
                                                        break;
                                                    case "greater_than":
                                                        passed = cmp == 1;
                                                        break;
                                                    case "equal":
                                                        passed = cmp == 0;
                                                        break;
                                                    case "not_equal":
                                                        passed = cmp != 0;
                                                        break;
                                                    default:
                                                        passed = false;
                                                        break;
                                                }
                                            }
                                        } catch (NumberFormatException e) {
                                            passed = false;
                                        }
                                    }
                                } else {
                                    passed = ConditionEvaluator.matchesStringCondition(cond, checker.appVersion);
                                }
                                break;
                            case "app_version_v2":
                                passed = checker.validateAppVersion2(cond);
                                break;
                            case "android_version":
                                UserAttributeUpdater.logMessage("validateOSApiLevel(condition: " + cond + ")");
                                // The device API level is compared as a number: SDK 33 with
                                // less_than 34 passes, with equal 34 fails.
                                int sdk = Build.VERSION.SDK_INT;
                                UserAttributeUpdater.logMessage("Build.VERSION.SDK_INT: " + sdk);
                                String val = cond.value;
                                if (val != null && cond.operator != null) {
                                    int target = Integer.parseInt(val);
                                    switch (cond.operator) {
                                        case "less_than":
                                            passed = sdk < target;
                                            break;
                                        case "greater_than":
                                            passed = sdk > target;
                                            break;
                                        case "equal":
                                            passed = sdk == target;
                                            break;
                                        case "not_equal":
                                            passed = sdk != target;
                                            break;
                                        default:
                                            passed = false;
                                            break;
                                    }
                                } else {
                                    passed = false;
                                }
                                break;
                            case "country":
                                String key2 = null;
                                if (FlagSource.getInstance() != null) {
                                    SharedPreferences prefs = (SharedPreferences) FlagSource.getInstance().preferences;
                                    if (prefs != null) {
                                        key2 = prefs.getString("survey_resolve_country_code", null);
                                    }
                                }
                                // The stored country is JSON text; when no CountryEntry results
                                // the condition fails. Only equal is supported, compared ignoring
                                // case, so "us" matches "US".
                                CountryEntry entry = (CountryEntry) CompactHashing.fromJson(key2);
                                if (entry != null) {
                                    String name = entry.code;
                                    String opCond = cond.operator;
                                    if ("equal".equals(opCond)) {
                                        String expected = cond.value;
                                        passed = expected != null && expected.equalsIgnoreCase(name);
                                    } else {
                                        passed = false;
                                    }
                                } else {
                                    passed = false;
                                }
                                break;
                            case "sessions_count":
                                SessionProvider.getInstance().getClass();
                                // Compares the session count numerically: 5 sessions with
                                // greater_than 3 passes, with less_than 5 fails.
                                int actual = SessionProvider.getSessionCount();
                                UserAttributeUpdater.logMessage("checkSessionCountCondition(condition: " + cond + "). actualSessionCount: " + actual);
                                String val2 = cond.value;
                                if (val2 != null && cond.operator != null) {
                                    int target = Integer.parseInt(val2);
                                    switch (cond.operator) {
                                        case "less_than":
                                            passed = actual < target;
                                            break;
                                        case "greater_than":
                                            passed = actual > target;
                                            break;
                                        case "equal":
                                            passed = actual == target;
                                            break;
                                        case "not_equal":
                                            passed = actual != target;
                                            break;
                                        default:
                                            passed = false;
                                            break;
                                    }
                                } else {
                                    passed = false;
                                }
                                break;
                            case "last_seen":
                                long target;
                                String val3;
                                if ((cond.operator == null) || (val3 = cond.value) == null) {
                                    passed = false;
                                } else {
                                    target = Long.parseLong(val3);
                                    long lastSeen = com.bumptech.glide.d_2.userLastSeen();
                                    long now = TimeUtils.currentTimeMillis();
                                    // Elapsed time is truncated to whole days: 47 hours since last
                                    // seen gives 1, so greater_than 1 fails while equal 1 passes.
                                    int days = (int) TimeUnit.DAYS.convert(now - lastSeen, TimeUnit.MILLISECONDS);
                                    UserAttributeUpdater.logMessage("checkLastSeenTimestamp(condition: " + cond + "). daysSinceLastSeen: " + days);
                                    switch (cond.operator) {
                                        case "less_than":
                                            passed = days < target;
                                            break;
                                        case "greater_than":
                                            passed = days > target;
                                            break;
                                        case "equal":
                                            passed = days == target;
                                            break;
                                        case "not_equal":
                                            passed = days != target;
                                            break;
                                        default:
                                            passed = false;
                                            break;
                                    }
                                }
                                break;
                            case "email":
                                String email = UserIdentity.getUserEmail();
                                UserAttributeUpdater.logMessage("validateUserEmail(condition: " + cond + "). userEmail: " + email);
                                // The user's email is matched with the same string rules used for
                                // app_version values that contain no digits.
                                passed = ConditionEvaluator.matchesStringCondition(cond, email);
                                break;
                            default:
                                passed = false;
                                break;
                        }
                    }
                    // Results are folded from the second condition on: for [true, false] with
                    // "and" the value goes true then false; with "or" it goes true then true. Any
                    // operator other than "or" folds with AND here.
                    if (i != 0) {
                        if ("or".equals(op)) {
                            passed |= overall;
                        } else {
                            passed &= overall;
                        }
                    }
                    overall = passed;
                }
                UserAttributeUpdater.logMessage("primitiveTypesValidity: " + overall);
                TaskResult target = announcement.audience.conditions;
                ArrayList attrs = target.customAttributes;
                String attrOp = target.operator;
                // Custom attributes and user events are judged separately by ConditionEvaluator,
                // each with the same operator as the primitive conditions.
                boolean attrsValid = ConditionEvaluator.checkCustomAttributes(attrOp, attrs);
                UserAttributeUpdater.logMessage("customAttributesValidity: " + attrsValid);
                target = announcement.audience.conditions;
                ArrayList evts = target.userEvents;
                String evtOp = target.operator;
                boolean evtsValid = ConditionEvaluator.checkUserEvents(evtOp, evts);
                UserAttributeUpdater.logMessage("userEventsValidity: " + evtsValid);
                // An announcement with no conditions of any kind skips this filter. Otherwise the
                // three results are joined with OR when the operator is "or" and with AND for any
                // other value; failure moves on to the next announcement.
                if ((announcement.audience.conditions.userEvents.size() > 0
                        || announcement.audience.conditions.customAttributes.size() > 0
                        || announcement.audience.conditions.getPrimitiveConditions().size() > 0)
                        && !("or".equals(announcement.audience.conditions.operator) ? overall || attrsValid || evtsValid
                              : overall && attrsValid && evtsValid)) {
                    continue;
                }
                // Passing the audience test is not enough: shouldShow must also allow another
                // showing before the announcement is kept.
                boolean show = announcement.shouldShow();
                UserAttributeUpdater.logMessage("validateShowingRepetition(announcement: " + announcement + "). ShouldShow ? " + show);
                if (show) {
                    valid.add(announcement);
                }
            }
        }
        // The type 100 pass runs only when no type 101 announcement qualified, and its result
        // replaces the empty list.
        if (valid.isEmpty()) {
            ArrayList misc = AnnouncementRepository.getAnnouncementsByType(100);
            ArrayList valid2 = new ArrayList();
            if (misc.size() > 0) {
                for (Object o : misc) {
                    Announcement announcement = (Announcement) o;
                    if (InstabugSdk.getContext() == null) continue;
                    Context ctx = InstabugSdk.getContext();
                    try {
                        String pkg = Encoder.getPackageName(ctx);
                        // Install and update times come from the package entry; a package that
                        // cannot be found skips the announcement after printing the stack trace.
                        long installTime = ctx.getPackageManager().getPackageInfo(pkg, 0).firstInstallTime;
                        long updateTime = ctx.getPackageManager().getPackageInfo(pkg, 0).lastUpdateTime;
                        // Only apps that were updated since install are eligible
                        if (installTime == updateTime) continue;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        continue;
                    }
                    // Only the first app_version_v2 primitive condition is used; other conditions
                    // on type 100 announcements are not evaluated here, and one without such a
                    // condition is skipped.
                    PrimitiveTypeCondition versionCond = null;
                    if (announcement != null) {
                        UserAttributeUpdater.logMessage("getTargetVersionCondition(announcementId: " + announcement.id + ")");
                        Iterator cit = announcement.audience.conditions.getPrimitiveConditions().iterator();
                        while (cit.hasNext()) {
                            PrimitiveTypeCondition candidate = (PrimitiveTypeCondition) cit.next();
                            String key3 = candidate.key;
                            if (key3 != null && key3.equals("app_version_v2")) {
                                versionCond = candidate;
                                UserAttributeUpdater.logMessage("condition: " + versionCond);
                                break;
                            }
                        }
                    } else {
                        UserAttributeUpdater.logMessage("getTargetVersionCondition(announcement: null)");
                    }
                    if (versionCond == null || !checker.validateAppVersion2(versionCond)) continue;
                    boolean show = announcement.shouldShow();
                    UserAttributeUpdater.logMessage("validateShowingRepetition(announcement: " + announcement + "). ShouldShow ? " + show);
                    // Unlike the type 101 pass, a type 100 announcement also needs status 1 in
                    // addition to shouldShow.
                    if (show && announcement.status == 1) {
                        valid2.add(announcement);
                    }
                }
            }
            valid = valid2;
        }
        Announcement result = null;
        if (valid.size() > 0) {
            // Repository order decides the winner; the other valid announcements are only counted
            // in the log.
            result = (Announcement) valid.get(0);
            UserAttributeUpdater.logMessage("getFirstValidAnnouncement:" + valid.size() + " available announcements");
            UserAttributeUpdater.logMessage("getFirstValidAnnouncement: " + result);
        } else {
            UserAttributeUpdater.logMessage("getFirstValidAnnouncement: no valid announcements. Returning null...");
        }
        if (result != null) {
            // Nothing is queued when no announcement qualified.
            ThreadPools.execute(new CallbackTask(this, 14, result));
        }
    }

    /**
     * Triggers selection when any type 101 announcement's shouldShow is true, or failing that when
     * any type 100 announcement is stored at all. The choice itself is still made by
     * showFirstValidAnnouncement, which repeats these checks.
     */
    public final void checkAndShowAnnouncements() {
        ArrayList modal = AnnouncementRepository.getAnnouncementsByType(101);
        ArrayList misc = AnnouncementRepository.getAnnouncementsByType(100);
        if (modal.size() > 0) {
            for (Object obj : modal) {
                Announcement ann = (Announcement) obj;
                if (ann.shouldShow()) {
                    showFirstValidAnnouncement();
                    return;
                }
            }
        }
        // Type 101 announcements that exist but may not show do not block this check; control
        // falls through to it.
        if (misc.size() > 0) {
            showFirstValidAnnouncement();
        }
    }
}
