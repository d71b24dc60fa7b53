/*
 * Decides whether a log may be written and, if so, writes it to the current span folder. storeLog
 * checks these conditions in order: the guard is running, the log type is enabled and available in
 * the config, the guard is not blocked, the session byte total is under its cap, and the count in
 * the current window is under its maximum. When all pass, it submits a MultiTypeHandler under
 * "SR-dir-exec" and waits for the result. The returned byte count then updates the guard's
 * counters, which are shared with ScreenshotLogWriter.
 */
package norlavo;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.util.TimeUtils;
import config.DefaultReplayConfig;
import config.ReplayConfig;
import app.logging.SrLogger;
import app.exec.OrderedExecutor;
import app.exec.TaskExecutor;
import model.BaseActivity;
import prefs.ConfigWriter;
import reflect.ConfigProperty;
import app.view.MultiTypeHandler;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

/**
 * Stores Session Replay logs in the local disk.
 */
public final class NorlaVoStore implements ContinuationListener {

    public final NorlaVoDirectory directory;
    public final ScreenshotStorageGuard loggingController;
    public final TaskExecutor executor;

    public NorlaVoStore(
            OrderedExecutor executor,
            NorlaVoDirectory filesDirectory,
            ScreenshotStorageGuard loggingController) {
        Intrinsics.checkNotNullParameter(filesDirectory, "filesDirectory");
        Intrinsics.checkNotNullParameter(loggingController, "loggingController");
        this.executor = executor;
        this.directory = filesDirectory;
        this.loggingController = loggingController;
    }

    /**
     * Stores the log into the disk.
     */
    public final boolean storeLog(BaseActivity logData) throws InterruptedException, ExecutionException {
        // Returns true only when the write task returns a byte count; every early exit returns
        // false.
        ScreenshotStorageGuard controller = loggingController;
        Intrinsics.checkNotNullParameter(logData, "log");
        boolean stored = false;
        if (controller.running) {
            String type = logData.getType();
            ReplayConfig config = controller.config;
            // Each log type must be enabled and available.
            switch (type) {
                case "NETWORK_LOG": {
                    DefaultReplayConfig defaults = (DefaultReplayConfig) config;
                    // The preference and the availability flag must both be true; properties[2] is
                    // the descriptor the property getter needs.
                    if (!(Boolean) defaults.networkLogsPref.getValue(defaults, DefaultReplayConfig.properties[2])
                            || !defaults.networkLogsAvailable) {
                        return stored;
                    }
                    break;
                }
                case "SCREENSHOT":
                    // For screenshots, the decision is left to canStoreScreenshotLogs on the
                    // config.
                    if (!((DefaultReplayConfig) config).canStoreScreenshotLogs()) {
                        return stored;
                    }
                    break;
                case "USER_STEP": {
                    DefaultReplayConfig defaults = (DefaultReplayConfig) config;
                    if (!(Boolean) defaults.userStepsPref.getValue(defaults, DefaultReplayConfig.properties[6])
                            || !defaults.userStepsAvailable) {
                        return stored;
                    }
                    break;
                }
                case "IBG_LOG": {
                    DefaultReplayConfig defaults = (DefaultReplayConfig) config;
                    if (!(Boolean) defaults.ibgLogsPref.getValue(defaults, DefaultReplayConfig.properties[4])
                            || !defaults.ibgLogsAvailable) {
                        return stored;
                    }
                    break;
                }
                // A type not listed above is never stored.
                default:
                    return stored;
            }
            if (!controller.isBlocked()) {
                long sessionBytes = controller.logBytes;
                DefaultReplayConfig defaults = (DefaultReplayConfig) config;
                ConfigWriter maxSessionMb = defaults.maxSessionMbPref;
                ConfigProperty[] properties = DefaultReplayConfig.properties;
                float floatValue = ((Number) maxSessionMb.getValue(defaults, properties[12])).floatValue();
                float bytesPerKb = 1024L;
                // The cap is converted from megabytes to bytes. For example, 15f gives ceil(15 ×
                // 1024 × 1024) = 15728640, and once logBytes reaches that value no more logs are
                // stored.
                boolean limitReached = sessionBytes >= (long) (float) Math.ceil(floatValue * bytesPerKb * bytesPerKb);
                if (limitReached) {
                    SrLogger.log("Logs storing blocked (Max logs/session size reached)", "IBG-SR");
                }
                if (!limitReached) {
                    long elapsed = TimeUtils.currentTimeMillis() - controller.lastSnapshotTime;
                    TimeUnit unit = TimeUnit.SECONDS;
                    ConfigProperty windowProperty = properties[11];
                    // A window has expired once the elapsed time reaches the window length. For
                    // example, with a 30-second window and 31000 ms elapsed, the window restarts
                    // with a count of 0 and the log is stored.
                    if (elapsed >= unit.toMillis(((Number) defaults.logsWindowSecondsPref.getValue(defaults, windowProperty)).intValue())) {
                        // A new window starts.
                        controller.lastSnapshotTime = TimeUtils.currentTimeMillis();
                        controller.screenshotCount = 0;
                    } else {
                        // Inside the window, storing stops when the count has reached the maximum.
                        // For example, with a maximum of 500 and 500 stored, the method returns
                        // false.
                        int count = controller.screenshotCount;
                        ConfigProperty maxLogsProperty = properties[10];
                        boolean coolingDown = count >= ((Number) defaults.maxLogsPerWindowPref.getValue(defaults, maxLogsProperty)).intValue();
                        if (coolingDown) {
                            SrLogger.log("Logs/Screenshots storing is on cool down", "IBG-SR");
                        }
                        if (coolingDown) {
                            return stored;
                        }
                    }
                    MultiTypeHandler op = new MultiTypeHandler(logData);
                    NorlaVoDirectory directory = this.directory;
                    SafeDirectoryTask task = new SafeDirectoryTask(
                            "Failure while running operation on current dir",
                            directory,
                            op,
                            2
                    );
                    // get() blocks until the directory task finishes, and its InterruptedException
                    // or ExecutionException propagates. A null result means the task failed or
                    // there is no current span, and the counters stay unchanged.
                    Number number = (Integer) ((OrderedExecutor) directory.executor).submitForKey("SR-dir-exec", task).get();
                    if (number != null) {
                        int bytes = number.intValue();
                        // The window counter goes up for every stored log type, not only for
                        // screenshots.
                        controller.screenshotCount++;
                        controller.logBytes += (long) bytes;
                        number.intValue();
                        stored = true;
                    }
                }
            }
        }
        return stored;
    }
}
