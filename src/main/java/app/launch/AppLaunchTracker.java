/*
 * Turns the stage timings in the shared AppLaunchState into a cold, warm or hot launch record and
 * stores it for the current session. The constructor fetches or creates that shared state through
 * ServiceLocator, so this tracker and the stage runnables read and write the same stage map.
 * trackLaunch first checks the feature flags for the launch kind. It then builds a record only if
 * the ACTIVITY_START stage has already been recorded, and keeps it as the pending launch.
 * persistLaunch writes the record and its attributes into the app_launch tables, notifies the
 * launch listener, trims stored launches and clears the pending launch.
 */
package app.launch;

import android.content.ContentValues;

import lazy.LazyValue;

import collections.MapConversions;

import metrics.LaunchStage;
import metrics.TimeMetric;

import app.core2.MultiPurposeTask;
import app.flags.FeatureFlags;
import app.flags.SessionConfigHolder;
import app.instabug.core2.ServiceLocator;
import app.session3.SqliteSessionRepository;

import sqlite.SessionStateTask;
import attributes.LaunchAttributeBuilder;
import listeners.LaunchListener;
import model.LaunchRecord;
import apm.SessionData;
import settings.SettingsStore;
import app.database.schema.DatabaseProvider;
import logging.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import app.reactive.NullChecks;

/**
 * Builds app launch records from the recorded launch stages and stores them for the current session.
 */
public final class AppLaunchTracker {

    public final boolean enabled;
    public final LaunchAttributeBuilder utils;
    public final AppLaunchState state;
    /**
     * Resolved through LaunchDispatcher the first time getValue is called, and then cast to
     * FeatureFlags when a launch is tracked.
     */
    public final LazyValue config;

    public AppLaunchTracker(androidx.activity.e_2 sessionProvider, boolean enabled, LaunchAttributeBuilder utils) {
        this.enabled = enabled;
        this.utils = utils;

        AppLaunchState state;
        // Locking on the ServiceLocator class means concurrent constructors create only one
        // AppLaunchState and every tracker shares it.
        synchronized (ServiceLocator.class) {
            if (ServiceLocator.recorderHelper == null) {
                ServiceLocator.recorderHelper = new AppLaunchState();
            }
            state = ServiceLocator.recorderHelper;
        }
        this.state = state;
        this.config = new LazyValue(LaunchDispatcher.INSTANCE);
        // Overwrites the shared enabled flag on each construction with the inverse of the Boolean
        // the provider returns.
        state.enabled = !((Boolean) sessionProvider.a()).booleanValue();
    }

    /**
     * type becomes the record's screen name and name selects the launch kind; any name other than
     * cold, warm or hot returns without recording anything.
     */
    public void trackLaunch(String type, String name) {
        String sessionId;

        AppLaunchState appLaunchDataRepository = this.state;
        appLaunchDataRepository.getClass();
        FeatureFlags featureFlags = (FeatureFlags) (SessionConfigHolder) this.config.getValue();
        featureFlags.getClass();
        // Each case label is the hash code of the string checked inside it, and the equals call
        // rejects other names that share that hash.
        switch (name.hashCode()) {
            case 3059428:
                if (name.equals("cold")) {
                    SettingsStore settingsStore = featureFlags.settings;
                    // A cold launch needs a settings store with LAUNCHES_ENABLED set (default
                    // false), remote COLD_LAUNCHES_SDK_ENABLED (default true) and APM enabled; a
                    // null settings store disables it.
                    if (settingsStore != null && settingsStore.getBoolean("LAUNCHES_ENABLED", false) && ((Boolean) featureFlags.remoteConfig.get("COLD_LAUNCHES_SDK_ENABLED", Boolean.TRUE)).booleanValue() && featureFlags.isApmEnabled()) {
                        break;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 3641989:
                if (name.equals("warm")) {
                    // Warm launches skip the settings store and depend only on APM and the warm
                    // launch flag.
                    if (featureFlags.isApmEnabled() && featureFlags.isWarmAppLaunchEnabled()) {
                        break;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 103501:
                if (name.equals("hot")) {
                    SettingsStore settingsStore = featureFlags.settings;
                    // Hot launches use the same three checks as cold launches, but with the
                    // HOT_LAUNCHES_ENABLED and HOT_LAUNCHES_SDK_ENABLED keys.
                    if (settingsStore != null && settingsStore.getBoolean("HOT_LAUNCHES_ENABLED", false) && ((Boolean) featureFlags.remoteConfig.get("HOT_LAUNCHES_SDK_ENABLED", Boolean.TRUE)).booleanValue() && featureFlags.isApmEnabled()) {
                        break;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            default:
                return;
        }
        this.utils.getClass();
        HashMap particleFields = appLaunchDataRepository.stages;
        NullChecks.throwNpeNotNullMessage("appLaunchDataRepository.appLaunchStages", particleFields);
        Map map = MapConversions.toMap(particleFields);
        LaunchRecord record = null;
        // Without an ACTIVITY_START timing, record stays null and the call ends with nothing
        // pending or stored.
        if (map.get(LaunchStage.ACTIVITY_START) != null) {
            record = new LaunchRecord();
            record.screenName = type;
            record.type = name;
            String str = name;
            switch (str.hashCode()) {
                case 103501:
                    if (str.equals("hot")) {
                        // Both timing arguments are the ACTIVITY_START stage, so a hot launch is
                        // measured from that stage alone.
                        LaunchAttributeBuilder.setTimings(record, (TimeMetric) map.get(LaunchStage.ACTIVITY_START), (TimeMetric) map.get(LaunchStage.ACTIVITY_START));
                        record.attributes = LaunchAttributeBuilder.buildHotAttributes(map, appLaunchDataRepository);
                        break;
                    }
                    break;
                case 3059428:
                    if (str.equals("cold")) {
                        LaunchStage launchStage = LaunchStage.ACTIVITY_START;
                        LaunchStage launchStage2 = LaunchStage.APP_CREATION;
                        // Cold timings come from APP_CREATION and ACTIVITY_START, which together
                        // cover process creation as well as the activity stages.
                        LaunchAttributeBuilder.setTimings(record, (TimeMetric) map.get(launchStage2), (TimeMetric) map.get(launchStage));
                        HashMap buildAttributes = LaunchAttributeBuilder.buildAttributes(map, appLaunchDataRepository);
                        TimeMetric timeMetric = (TimeMetric) map.get(launchStage2);
                        buildAttributes.put("ap_on_c_mus_st", String.valueOf(timeMetric != null ? timeMetric.wallStartMicros : 0L));
                        TimeMetric timeMetric2 = (TimeMetric) map.get(launchStage2);
                        // Duration of app creation in microseconds; for example, startMicros
                        // 1000000 and endMicros 1250000 give "250000". A missing stage gives "0",
                        // as the wall start above does.
                        buildAttributes.put("ap_on_c_mus", String.valueOf(timeMetric2 != null ? timeMetric2.endMicros - timeMetric2.startMicros : 0L));
                        record.attributes = buildAttributes;
                        break;
                    }
                    break;
                case 3641989:
                    if (str.equals("warm")) {
                        // Warm timings come from ACTIVITY_CREATION and ACTIVITY_START, since the
                        // process already existed.
                        LaunchAttributeBuilder.setTimings(record, (TimeMetric) map.get(LaunchStage.ACTIVITY_CREATION), (TimeMetric) map.get(LaunchStage.ACTIVITY_START));
                        record.attributes = LaunchAttributeBuilder.buildAttributes(map, appLaunchDataRepository);
                        break;
                    }
                    break;
            }
        }
        if (record != null) {
            // The record stays pending when there is no current session, because only
            // persistLaunch clears it.
            appLaunchDataRepository.pendingLaunch = record;
            SqliteSessionRepository syncManager = (SqliteSessionRepository) ServiceLocator.getSyncManager();
            SessionData currentSessionLocked = syncManager.getCurrentSessionLocked();
            if (currentSessionLocked == null) {
                sessionId = null;
            } else {
                sessionId = currentSessionLocked.id;
            }
            if (sessionId != null) {
                persistLaunch(sessionId, record);
            }
        }
    }

    /**
     * Inserts one app_launch row, then one app_launch_attributes row per attribute, each linked to
     * the launch row id. If there is no database, j stays -1, no listener is told, but trimming
     * still runs and the pending launch is cleared.
     */
    public void persistLaunch(String sessionId, LaunchRecord lch) {
        long j = -1;
        MultiPurposeTask taskRunner = ServiceLocator.getTaskRunner();
        AppLaunchesHelper sessionStateTask = (AppLaunchesHelper) taskRunner.primary;
        if ((DatabaseProvider) sessionStateTask.database != null) {
            Logger.logInfo("inserting app launch");
            SessionStateTask openWriter = ((DatabaseProvider) sessionStateTask.database).openDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("session_id", sessionId);
            String str = lch.type;
            // A null type or screen name is left out of the row instead of being written as a
            // value.
            if (str != null) {
                contentValues.put("name", str);
            }
            String str2 = lch.screenName;
            if (str2 != null) {
                contentValues.put("screen_name", str2);
            }
            contentValues.put("start_time", Long.valueOf(lch.startTime));
            contentValues.put("duration", Long.valueOf(lch.duration));
            // The id returned here is stored in every attribute row as app_launch_id.
            j = openWriter.insert("app_launch", contentValues);
            Map map = lch.attributes;
            if (map != null) {
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    ContentValues contentValues2 = new ContentValues();
                    contentValues2.put("app_launch_id", Long.valueOf(j));
                    contentValues2.put("attribute_key", (String) entry.getKey());
                    contentValues2.put("attribute_value", (String) entry.getValue());
                    openWriter.insert("app_launch_attributes", contentValues2);
                }
            }
            // Acquires and releases the writer's lock once the inserts are done.
            synchronized (openWriter) {}
            Logger.logInfo("inserting app launch done with id " + j);
        }
        LaunchListener launchEventDispatcher = (LaunchListener) taskRunner.secondary;
        // The listener is notified only when an insert has produced a row id other than -1.
        if (launchEventDispatcher != null && j != -1) {
            launchEventDispatcher.onLaunch(sessionId);
        }
        // Runs whether or not anything was inserted, with j passed as -1 in that case.
        taskRunner.trimAppLaunches(sessionId, lch, j);
        this.state.pendingLaunch = null;
    }

}
