/*
 * Guards screenshot capture and the folder where screenshots are saved. Capture requests reach
 * DefaultCaptureHandler only while the inherited pending set has entries; otherwise they fail at
 * once through the request's listener. cleanup deletes the saving directory only when that set is
 * empty, and the task's keyed work runs under "repro-screenshots-exec".
 */
package app.repro;

import java.io.File;

import app.capture.BitmapResultListener;
import app.capture.CaptureHandler;
import app.capture.DefaultCaptureHandler;
import app.errors.ArgumentError;
import app.exec.OrderedExecutor;
import app.tabs.FileUtils;
import functions.ContentClickListener;
import app.logs.Analytics;
import app.reactive.NullChecks;
import reprodir.ReproDirectory;
import app.core.CaptureTask;

public final class ScreenshotsTask extends DeferredTask implements CaptureHandler {

    public final CaptureHandler delegate;
    public final DirectoryProvider savingDirectory;

    public ScreenshotsTask(ReproDirectory savingDirectory, OrderedExecutor executor) {
        super(executor, "repro-screenshots-exec");
        DefaultCaptureHandler defaultHandler = DefaultCaptureHandler.INSTANCE;
        // Fails before any field is assigned if the directory is null.
        NullChecks.checkParameterNotNull("savingDirectory", savingDirectory);
        this.delegate = defaultHandler;
        this.savingDirectory = savingDirectory;
    }

    @Override
    public final void captureScreenshot(CaptureTask captureScreenTask) {
        // With no pending entries, the listener from captureScreenTask.primary receives an
        // ArgumentError and the delegate is never called.
        if (!(!this.pending.isEmpty())) {
            BitmapResultListener listener = (BitmapResultListener) captureScreenTask.primary;
            ArgumentError error = new ArgumentError("Repro screenshots capturing is disabled for all report types or feature not available", 12);
            listener.onError(error);
            return;
        }
        delegate.captureScreenshot(captureScreenTask);
    }

    @Override
    public final ContentClickListener getStateSelector() {
        return ScreenshotsStateSelector.instance;
    }

    @Override
    public final void cleanup() {
        if (!(!this.pending.isEmpty())) {
            try {
                // The field is declared as DirectoryProvider, but the constructor only stores a
                // ReproDirectory, so this cast holds.
                File file = ((ReproDirectory) this.savingDirectory).getDirectory();
                if (file != null) {
                    if (!file.exists()) {
                        file = null;
                    }
                    if (file != null) {
                        FileUtils.deleteRecursively(file);
                    }
                }
            } catch (Throwable error) {
                // Any failure, deletion included, is logged instead of reaching the caller.
                Analytics.logError(error);
            }
        }
    }
}
