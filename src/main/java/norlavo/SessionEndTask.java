/*
 * Ends the running session as a Runnable: it clears the running flag, deletes the span directory
 * and finalizes older sessions, and catches any failure along the way.
 */
package norlavo;

import kotlin.Result.Failure;
import app.common.ResultUtils;
import kotlin.Unit;
import app.core3.ErrorLogger;
import logging.Logger2;
import app.logging.SrLogger;

import checks.Preconditions;

public final class SessionEndTask implements Runnable {

    public final NorlaVoFeature recorder;

    public SessionEndTask(NorlaVoFeature _recorder) {
        this.recorder = _recorder;
    }

    @Override
    public void run() {
        NorlaVoFeature recorder = this.recorder;
        Object result;
        try {
            SrLogger.log("Ending running session", "IBG-SR");
            // The flag is cleared first, so the session counts as stopped even if the cleanup
            // after it throws.
            recorder.sessionStats.running = false;
            recorder.filesDirectory.deleteSpanDirectory(null);
            recorder.finalizeOldSessions();

            result = Unit.INSTANCE;
        } catch (Throwable e) {
            result = ResultUtils.createFailure(e);
        }

        // Failures are reported to ErrorLogger and logged but never rethrown, so the caller of run
        // sees no exception.
        Throwable failure = ResultUtils.exceptionOrNull(result);
        if (failure != null) {
            String message = Preconditions
                    .formatError("Failure while ending running session", failure);

            ErrorLogger.report(0, message, failure);

            Logger2.error("IBG-SR", message, failure);
        }
        boolean failed = result instanceof Failure;
    }
}
