/*
 * Collects a snapshot of device, app, user and log data into a SessionRecord. createBaseState
 * fills the device and app fields from the Context held in the context field, so that field must
 * be set through the Context constructor before building. buildState starts from that base and
 * adds console logs from readConsoleLogs, user steps, identity, network logs and user events.
 * Depending on its two flags it also adds SDK logs and experiments, and it caps list sizes by
 * limits times a scale fixed at 1.0. Under low memory, console logs, user events and SDK logs are
 * left out rather than serialized; build asks for everything.
 */
package ibg.state;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.userattrs.AppUtils;
import cache.ExperimentsCache;
import app.core3.ErrorLogger;
import db.ErrorReporter;
import device.EventStore;
import di.ServiceLocator;
import experiments.ExperimentsManager;
import flags.FeatureFlagsRegistry;
import app.settings2.InstabugSdk;
import lifecycle.ActivityTracker;
import limits.FeatureFlags;
import logging.Logger2;
import app.logs.Analytics;
import app.logs.ResponseUtils;
import logs.UserEvents;
import tokenmapping.TokenMappingConfigs;
import profiler.SessionProfilerState;
import profiling.SessionStateTask;
import settings.ContextProvider;
import app.settings2.Encoder;
import app.settings2.FeatureState;
import app.settings2.LottieColorCallback;
import app.settings2.SessionManager;
import app.instabug.core.UserStepsLog;
import app.store.PreferencesStore;
import app.store.SdkSettings;
import app.store.SessionProvider;
import user.UserIdentity;
import app.core4.CoreUtils;

import org.json.JSONException;

public final class StateBuilder implements Serializable {

    /**
     * Held as Object but cast to Context at each use, so it must be an Android Context before
     * createBaseState, buildState or getSdkLogs run; the no-arg constructor leaves it null.
     */
    public Object context;

    /** Free slot used by the survey model: the download links, then the Android link. */
    public Object mapper;

    public StateBuilder() {

    }

    public StateBuilder(Context context) {

        this.context = context;
    }
    public final SessionRecord createBaseState() {

        SessionRecord state = new SessionRecord();

        // The SDK version is a fixed string here, not read from configuration.
        state.sdkVersion = "12.0.0";
        state.appVersion = Encoder.getAppVersion((Context) context);
        LottieColorCallback.getInstance();
        // Seconds elapsed since the stored session timestamp, 0 when none is stored
        long lastSessionTime = 0;
        // The stored timestamp is treated as seconds: with the clock at 1,000,060,000 ms and a
        // stored 1,000,000, the duration is 60.
        if (SdkSettings.getInstance().timestamp != 0) {
            lastSessionTime = System.currentTimeMillis() / 1000 - SdkSettings.getInstance().timestamp;
        }
        state.duration = (lastSessionTime);
        state.locale = Encoder.getLocale();
        state.device = app.core3.ReactiveUtils.getDeviceName();
        state.os = CoreUtils.getOsLevelString();
        state.carrier = CoreUtils.getCarrierName((Context) context);
        state.appStatus
                = (com.bumptech.glide.d_2.startedActivityCount() > 0)
                ? "foreground"
                : "background";
        state.batteryLevel = Encoder.getBatteryLevel((Context) context);
        state.batteryState = Encoder.getBatteryState((Context) context);
        state.appPackageName = Encoder.getPackageName((Context) context);
        state.appName = CoreUtils.getAppName((Context) context);
        boolean wifiEnabled;
        // Any exception while querying connectivity, such as a null connectivity service, is
        // logged and recorded as Wi-Fi off; a Wi-Fi network that exists but is not connected also
        // counts as off.
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) ((Context) context).getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            wifiEnabled = networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            Logger2.error("IBG-Core", "Got error while get wifi state", e);
            wifiEnabled = false;
        }
        state.wifiEnabled = wifiEnabled;
        ActivityManager activityManager = (ActivityManager) ((Context) context).getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);
        // availMem is in bytes, and dividing by 1048576 truncates to whole MiB, so 1,610,612,736
        // bytes gives 1536.
        final long availableMegs = mi.availMem / 1048576L;
        state.freeMemory = (availableMegs);
        // Used memory is totalMem minus availMem from fresh MemoryInfo snapshots, in truncated
        // MiB; because each snapshot is taken separately, it need not match freeMemory exactly.
        ActivityManager availableMemoryManager = (ActivityManager) ((Context) context).getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo availableInfo = new ActivityManager.MemoryInfo();
        availableMemoryManager.getMemoryInfo(availableInfo);
        ActivityManager totalMemoryManager = (ActivityManager) ((Context) context).getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo totalInfo = new ActivityManager.MemoryInfo();
        totalMemoryManager.getMemoryInfo(totalInfo);
        state.usedMemory = ((totalInfo.totalMem - availableInfo.availMem) / 1048576L);
        state.totalMemory = (CoreUtils.getTotalMemoryMb((Context) context));
        try {
            // This local context from ContextProvider shadows the field for the storage lookup
            // only.
            Context context = ContextProvider.getContext();
            File file = null;
            if (context != null)
                file = context.getExternalCacheDir();

            // Free storage is -1 when external storage is not mounted, when no context or external
            // cache dir is available, or when any exception occurs.
            if (CoreUtils.isExternalStorageMounted()
                    && file != null) {
                // Usable bytes become MiB through two truncating divisions by 1024.
                state.freeStorage = ((file.getUsableSpace() / 1024) / 1024);
            } else {
                Logger2.warn("IBG-Core", "Got error while calculate free storage");
                state.freeStorage = (-1);
            }
        } catch (Exception e) {
            Logger2.warn("IBG-Core", "Got error while calculate free storage");
            state.freeStorage = (-1);
        }
        state.usedStorage = (CoreUtils.getUsedStorageMb());
        state.totalStorage = (CoreUtils.getTotalStorageMb());
        state.screenDensity = (CoreUtils.getScreenDensity((Context) context));
        state.screenSize = (CoreUtils.getScreenResolution((Context) context));
        // Any orientation other than landscape, including undefined, is reported as portrait.
        state.screenOrientation = (((Context) context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? "landscape" : "portrait";
        state.currentView = (com.bumptech.glide.d_2.currentScreenName());
        state.reportedAt = (System.currentTimeMillis());
        state.cpuAbi = (Build.CPU_ABI);
        state.uuid = (UserIdentity.getUuid());
        state.appToken = TokenMappingConfigs.INSTANCE.getMappedAppToken2();
        SessionProvider.getInstance();
        SdkSettings.getInstance();
        state.sessionCount = (SdkSettings.getInstance().sessionCount);

        // Receives the stored fontScale only when a context exists and the
        // DEVICE_PERFORMANCE_CLASS preference is true; otherwise 0.
        float devicePerformanceClass = InstabugSdk.getContext() != null
                && PreferencesStore.getInstance().getBoolean("DEVICE_PERFORMANCE_CLASS", false)
                ? SdkSettings.getInstance().fontScale
                : 0.0f;
        state.devicePerformanceClass = (devicePerformanceClass);
        state.featureFlags = SessionRecord.serializeFlags(FeatureFlagsRegistry.flags);
        return state;
    }

    /**
     * @param scale factor applied to the maximum number of logcat lines
     * @return buffer collection of console logs, or null when memory is low
     */
    public static LinkedList readConsoleLogs(float scale) {
        // Locks on BaseState.class, so only one thread at a time runs logcat and fills a buffer.
        synchronized (BaseState.class) {
            Context context = ContextProvider.getContext();

            // Returns null on low memory, unlike the empty list returned when the feature is off
            // or logcat fails to start; buildState stores either as-is.
            if (context != null && EventStore.isLowMemory(context)) {
                Logger2.warn("IBG-Core", "Running low on memory. Excluding Console Logs serialization from state builder.");
                return null;
            }
            LinkedList buffer = new LinkedList();
            if (SessionManager.getInstance().getFeatureState("CONSOLE_LOGS") == FeatureState.ENABLED) {
                // The line cap is 700 times scale, rounded and then passed through getLimit; at
                // scale 1.0 the request is for 700.
                int logcatMaxLines = (int) FeatureFlags.getInstance().getLimit(Math.round(700.0f * scale));

                Process process;
                try {
                    // -d dumps the log and exits instead of streaming, -t asks for the last N
                    // lines, -v time prefixes each line with a timestamp, and --pid keeps only
                    // this process's lines.
                    process = Runtime.getRuntime().exec("logcat -v time -d -t " + logcatMaxLines + " --pid=" + android.os.Process.myPid());
                } catch (Throwable t) {
                    Logger2.error("IBG-Core", "Could not read logcat log", t);
                    return buffer;
                }
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream(), Charset.forName("UTF-8")));
                try {
                    String line;

                    // Reading stops at end of stream, and an error midway keeps the lines already
                    // buffered.
                    while ((line = bufferedReader.readLine()) != null) {
                        // Skip lines too short to hold a timestamp
                        if (line.length() < 19)
                            continue;

                        // Maintain max log lines
                        if (buffer.size() >= logcatMaxLines)
                            buffer.removeFirst();

                        buffer.add(line);
                    }

                } catch (Throwable t) {
                    Logger2.error("IBG-Core", "Could not read logcat log", t);
                } finally {
                    // Runs on success or error, so the child process is ended and the reader
                    // closed either way.
                    process.destroy();
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        Logger2.error("IBG-Core", "Failed to close file reader", e);
                    }
                }

            }
            return buffer;
        }
    }


    /**
     * includeNetworkLogs gates only the SDK logs, because network logs are attached regardless;
     * includeUserSetting gates the experiments.
     */
    public final SessionRecord buildState(
            boolean includeNetworkLogs,
            boolean includeUserSetting
    ) {

        SessionRecord state = createBaseState();
        // Scale stays 1.0, so every scaled cap below equals its unscaled limit.
        float scale = 1.0f;
        state.scale = scale;

        // May be null under low memory, and it is stored as such.
        LinkedList buffer = readConsoleLogs(scale);

        state.consoleLogs = (buffer);

        List steps;
        try {
            // Keeps only the newest steps: with 130 steps and a cap of 100, subList(30, 130) drops
            // the first 30.
            int stepMaxCount = Math.round(
                    (int) FeatureFlags.getInstance().getLimit(100) * scale
            );
            steps = ((UserStepsLog) ServiceLocator.userStepsLog.getValue()).getSteps();
            if (steps.size() > stepMaxCount)
                steps = steps.subList(
                        steps.size() - stepMaxCount,
                        steps.size()
                );
        } catch (Exception e) {
            Logger2.error("IBG-Core", "Unable to get user steps", e);
            // Any failure while fetching or trimming steps leaves an empty step list.
            steps = new ArrayList();
        }

        state.userSteps = (steps);
        state.userEmail = (UserIdentity.getEmail());
        state.userName = (UserIdentity.getName());
        state.userData = (com.bumptech.glide.d_2.w());
        state.tags = (SessionProvider.getInstance().getTags());
        SessionProvider.getInstance();
        state.userAttributes = (AppUtils.getUserAttributesJson());
        state.installationId = (AppUtils.getInstallationId());

        String lastNetworkData;
        // Reads network logs under the Analytics class lock; any Throwable is reported and leaves
        // networkLogs null.
        synchronized (Analytics.class) {
            String[] temp = {null};
            try {
                temp[0] = Analytics.getNetworkLogs();
            } catch (Throwable error) {
                ErrorReporter.reportError("Error occur  while retrieve network logs" + error.getMessage(), "IBG-Core", error);
            }
            lastNetworkData = temp[0];
        }
        state.networkLogs = (lastNetworkData);

        // Stays "[]" on low memory, or when the JSON conversion throws or runs out of memory.
        String userEvents = "[]";
        if (EventStore.isLowMemory((Context) context)) {
            Logger2.warn("IBG-Core", "Running low on memory. Excluding UserEvents serialization from state builder.");
        } else {
            try {
                userEvents = com.instabug.survey.c_2.b(UserEvents.getInstance().getEvents(scale)).toString();
            } catch (JSONException e) {
                Logger2.error("IBG-Core", "Got error while parsing user events logs", e);
            } catch (OutOfMemoryError outOfMemoryError) {
                Logger2.error("IBG-Core", "Got error while parsing user events logs", outOfMemoryError);
            }
        }

        state.userEvents = (userEvents);

        // The profiler state is refreshed before it is attached, and only when the
        // SESSION_PROFILER feature is enabled; otherwise the field is left unset.
        if (SessionManager.getInstance().getFeatureState("SESSION_PROFILER") == FeatureState.ENABLED) {
            SessionProfilerState sessionProfilerState = (SessionProfilerState) SessionStateTask.getInstance().profilerState;
            sessionProfilerState.refresh();
            state.sessionProfiler = (sessionProfilerState);
        }
        // Attaches SDK logs only when requested and non-null; getSdkLogs is evaluated once for the
        // check and again for the value.
        if (includeNetworkLogs && getSdkLogs() != null) {
            state.sdkLogs = (getSdkLogs());
        }
        if (includeUserSetting) {
            ExperimentsManager.init();
            ArrayList experiments = ExperimentsCache.getExperiments();
            SessionProvider sessionProvider = SessionProvider.getInstance();
            // The cap stays 200 unless the provider, preference store and preferences all exist,
            // in which case ib_experiments_store_limit is read with 200 as its default.
            int experimentsLimit = 200;
            if (sessionProvider != null) {
                PreferencesStore preferencesStore = PreferencesStore.getInstance();
                if (preferencesStore != null) {
                    SharedPreferences preferences = (SharedPreferences) preferencesStore.preferences;
                    if (preferences != null) {
                        experimentsLimit = preferences.getInt("ib_experiments_store_limit", 200);
                    }
                }
            }
            int experimentsMaxCount = Math.round(experimentsLimit * scale);
            // Drop the oldest experiments until the stored limit is met
            if (experiments != null && experiments.size() > experimentsMaxCount) {
                // Removes from the front, so with 250 experiments and a cap of 200 the first 50
                // go.
                while (experiments.size() > 0 && experiments.size() > experimentsMaxCount) {
                    experiments.remove(0);
                }
            }
            state.experiments = (experiments);
        }
        ActivityTracker activityTracker = ActivityTracker.instance;
        // Reported as NA when there is no tracker or no current activity; otherwise it is the
        // activity's fully qualified class name.
        String activityName = "NA";
        if (activityTracker != null) {
            Activity activity = activityTracker.getCurrentActivity();
            if (activity != null) {
                activityName = activity.getClass().getName();
            }
        }
        state.currentActivity = (activityName);
        return state;
    }

    /**
     * Returns null on low memory, when that logs feature is not enabled, or when reading runs out
     * of memory, which is both reported and logged.
     */
    public final String getSdkLogs() {
        String logString = null;

        if (EventStore.isLowMemory((Context) context))
            Logger2.warn("IBG-Core", "Running low on memory. Excluding Instabug Logs serialization from state builder.");
        else {
            try {
                if (SessionManager.getInstance().getFeatureState("INSTABUG_LOGS") == FeatureState.ENABLED)
                    logString = ResponseUtils.getLogs();
            } catch (OutOfMemoryError e) {
                ErrorLogger.report(0, "Got error while parsing Instabug Logs", e);
                Logger2.error("IBG-Core", "Got error while parsing Instabug Logs", e);
            }
        }

        return logString;
    }

    /** The full state, network logs and user settings included (see buildState). */
    public final SessionRecord build() {
        return buildState(true, true);
    }
}
