/*
 * Writes a screenshot log in two stages. First it calls NorlaVoStore.storeLog, which applies the
 * general log rules and counters. Only if that returns true does it check the screenshot policy
 * and the per-session screenshot size cap. It then writes the image through ArtifactTask into the
 * current span folder under "SR-dir-exec" and waits for the result. The returned byte count is
 * added to the guard's screenshotBytes.
 */
package norlavo;

import buffers.RingBuffer;
import kotlin.jvm.internal.Intrinsics;
import config.DefaultReplayConfig;
import app.logging.SrLogger;
import app.exec.OrderedExecutor;
import app.exec.TaskExecutor;
import app.login.mapping.MultiTaskHandler;
import model.ScreenshotLog;

import java.util.concurrent.ExecutionException;

/**
 * Writes Session Replay screenshot logs in the local disk.
 */
public final class ScreenshotLogWriter {

    public final ContinuationListener logStore;
    public final RingBuffer sink;
    public final NorlaVoDirectory directory;
    public final MultiTaskHandler screenshotSink;
    public final TaskExecutor executor;
    public final ScreenshotStorageGuard loggingController;

    public ScreenshotLogWriter(
            NorlaVoStore norlaVoStore,
            RingBuffer eventLoop,
            NorlaVoDirectory norlaVoDirectory,
            MultiTaskHandler screenshotWriter,
            OrderedExecutor executor,
            ScreenshotStorageGuard loggingController) {
        Intrinsics.checkNotNullParameter(norlaVoStore, "norlaVoStore");
        Intrinsics.checkNotNullParameter(norlaVoDirectory, "norlaVoDirectory");
        Intrinsics.checkNotNullParameter(loggingController, "loggingController");
        this.logStore = norlaVoStore;
        this.sink = eventLoop;
        this.directory = norlaVoDirectory;
        this.screenshotSink = screenshotWriter;
        this.executor = executor;
        this.loggingController = loggingController;
    }

    public static final void writeScreenshotLog(ScreenshotLogWriter screenshotLogWriter, ScreenshotLog log) throws InterruptedException, ExecutionException {
        // logStore must be a NorlaVoStore, or this cast throws.
        NorlaVoStore store = (NorlaVoStore) screenshotLogWriter.logStore;
        Intrinsics.checkNotNullParameter(log, "log");
        if (store.storeLog(log)) {
            ScreenshotStorageGuard storageGuard = screenshotLogWriter.loggingController;
            // The string comparison is always true, so only the running flag decides here.
            if (storageGuard.running && Intrinsics.areEqual("SCREENSHOT", "SCREENSHOT")) {
                DefaultReplayConfig config = (DefaultReplayConfig) storageGuard.config;
                if (config.canStoreScreenshots() && !storageGuard.isBlocked()) {
                    long screenshotBytes = storageGuard.screenshotBytes;
                    float floatValue = ((Number) config.maxScreenshotsMbPref.getValue(config, DefaultReplayConfig.properties[13])).floatValue();
                    float bytesPerKb = 1024L;
                    // For example, a cap of 2f gives ceil(2 × 1024 × 1024) = 2097152 bytes. At
                    // that point images stop being written, even though storeLog has already
                    // stored the log entry.
                    boolean limitReached = screenshotBytes >= (long) (float) Math.ceil(floatValue * bytesPerKb * bytesPerKb);
                    if (limitReached) {
                        SrLogger.log("Screenshots storing blocked (Max screenshots/session size reached)", "IBG-SR");
                    }
                    if (!limitReached) {
                        ArtifactTask operation = new ArtifactTask(log, screenshotLogWriter.screenshotSink);
                        NorlaVoDirectory storeOp = screenshotLogWriter.directory;
                        SafeDirectoryTask safeOperation = new SafeDirectoryTask("Failure while running operation on current dir", storeOp, operation, 2);
                        // The call blocks until the write finishes, and the result is cast to
                        // Long. A null result leaves screenshotBytes unchanged.
                        Number number = (Long) ((OrderedExecutor) storeOp.executor).submitForKey("SR-dir-exec", safeOperation).get();
                        if (number != null) {
                            long longValue = number.longValue();
                            storageGuard.screenshotBytes += longValue;
                        }
                    }
                }
            }
        }
    }
}
