/*
 * Resolves a target without running any operation on it. Mode 0 returns the session-replay folder
 * as a File, and any other mode returns the current span's SessionFiles, built from directoryName.
 * A failure is logged through ErrorLogger and Logger2 with errorMessage, then returned as null,
 * which is the same value returned when a target is missing.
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
 * Resolves the current session replay directory or its files, logging any failure.
 */
public final class SafeFileTask implements Callable {
    public final int mode;
    public final String errorMessage;
    public final NorlaVoDirectory directory;

    public SafeFileTask(String errorMessage, NorlaVoDirectory directory, int mode) {
        this.mode = mode;
        this.errorMessage = errorMessage;
        this.directory = directory;
    }

    @Override
    public final Object call() {
        int i = mode;
        String str = errorMessage;
        NorlaVoDirectory directory = this.directory;
        switch (i) {
            case 0: {
                Object currentDirectory;
                try {
                    // getDirectory returns null when there is no context or base directory, and
                    // that null passes through as a normal, unlogged result.
                    currentDirectory = directory.getDirectory();
                } catch (Throwable th) {
                    currentDirectory = ResultUtils.createFailure(th);
                }
                Throwable error = ResultUtils.exceptionOrNull(currentDirectory);
                if (error != null) {
                    String message = Preconditions.formatError(str, error);
                    ErrorLogger.logError(0, message, error);
                    Logger2.log("IBG-SR", message, error);
                }
                return !(currentDirectory instanceof Failure) ? currentDirectory : null;
            }
            default: {
                Object files;
                try {
                    // The span name is read when the task runs, so it reflects the span current at
                    // that moment.
                    String dirName = directory.directoryName;
                    if (dirName != null) {
                        File file = directory.getDirectory();
                        if (file != null) {
                            files = new SessionFiles(file, dirName);
                        } else {
                            files = null;
                        }
                    } else {
                        files = null;
                    }
                } catch (Throwable th) {
                    // Any Throwable becomes a failure value, so call() itself does not throw from
                    // this block.
                    files = ResultUtils.createFailure(th);
                }

                Throwable error = ResultUtils.exceptionOrNull(files);
                if (error != null) {
                    String format = Preconditions.formatError(str, error);
                    ErrorLogger.logError(0, format, error);
                    Logger2.log("IBG-SR", format, error);
                }
                // Null means either no current span or a logged failure.
                return !(files instanceof Failure) ? files : null;
            }
        }
    }
}
