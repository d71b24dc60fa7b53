/*
 * Runs an ArtifactProcessor on a target chosen by mode. Mode 0 passes the list of every span
 * folder, mode 1 the session-replay folder itself, and any other value the current span's
 * SessionFiles. A thrown exception is wrapped as a failure result and logged through ErrorLogger
 * and Logger2 with errorMessage. That failure is then returned as null, so a future over this task
 * never completes exceptionally from the operation. A missing folder or span name also yields
 * null, and the processor is not called.
 */
package norlavo;


import kotlin.Result.Failure;
import app.common.ResultUtils;
import app.core3.ErrorLogger;
import logging.Logger2;
import checks.Preconditions;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Safely runs a function on a session replay directory and returns its result, logging any failure.
 */
public final class SafeDirectoryTask implements Callable {
    public final ArtifactProcessor operation;
    public final NorlaVoDirectory directory;
    public final int mode;
    public final String errorMessage;

    public SafeDirectoryTask(String errorMessage, NorlaVoDirectory directory, ArtifactProcessor operation, int mode) {
        this.mode = mode;
        this.errorMessage = errorMessage;
        this.directory = directory;
        this.operation = operation;
    }

    // Runs on all old directories.
    public SafeDirectoryTask(ArtifactProcessor newUnsyncedDirsFilter, NorlaVoDirectory directory) {
        // This constructor always uses mode 0, the list of span folders.
        mode = 0;
        errorMessage = "Failure while running operation on old dirs";
        operation = newUnsyncedDirsFilter;
        this.directory = directory;
    }

    @Override
    public final Object call() {
        String str = errorMessage;
        ArtifactProcessor processor = operation;
        NorlaVoDirectory replayDirectory = directory;
        switch (mode) {
            case 0: {
                Object result;
                try {
                    // listSpanDirectories never returns null, so in mode 0 the processor always
                    // receives a list, possibly empty.
                    result = processor.process(NorlaVoDirectory.listSpanDirectories(replayDirectory));
                } catch (Throwable th) {
                    // Throwable is caught, not only Exception, so errors are logged and turned
                    // into null as well.
                    result = ResultUtils.createFailure(th);
                }
                Throwable error = ResultUtils.exceptionOrNull(result);
                if (error != null) {
                    String message = Preconditions.formatError(str, error);
                    ErrorLogger.logError(0, message, error);
                    Logger2.log("IBG-SR", message, error);
                }
                // A failure becomes null, so a caller cannot tell a failure from an operation that
                // returned null.
                return result instanceof Failure ? null : result;
            }
            case 1: {
                Object result;
                try {
                    File file = replayDirectory.getDirectory();
                    // With no folder, the processor is skipped and the result is null.
                    result = file == null ? null : processor.process(file);
                } catch (Throwable th) {
                    result = ResultUtils.createFailure(th);
                }
                Throwable error = ResultUtils.exceptionOrNull(result);
                if (error != null) {
                    String message = Preconditions.formatError(str, error);
                    ErrorLogger.logError(0, message, error);
                    Logger2.log("IBG-SR", message, error);
                }
                return result instanceof Failure ? null : result;
            }
            default: {
                Object result;
                try {
                    // directoryName is read when the task runs, not when it is submitted, so a
                    // span change in between redirects the work.
                    String name = replayDirectory.directoryName;
                    File file;
                    SessionFiles sessionFiles = null;
                    // Both the span name and the folder must exist before SessionFiles is built.
                    if (name != null && (file = replayDirectory.getDirectory()) != null) {
                        sessionFiles = new SessionFiles(file, name);
                    }
                    result = sessionFiles == null ? null : processor.process(sessionFiles);
                } catch (Throwable th) {
                    result = ResultUtils.createFailure(th);
                }
                Throwable error = ResultUtils.exceptionOrNull(result);
                if (error != null) {
                    String message = Preconditions.formatError(str, error);
                    ErrorLogger.logError(0, message, error);
                    Logger2.log("IBG-SR", message, error);
                }
                return result instanceof Failure ? null : result;
            }
        }
    }
}
