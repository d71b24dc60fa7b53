package app.concurrent;

import app.core3.ErrorLogger;
import app.jobs.SessionOperation;

/**
 * Runs a queued session operation on its executor. A failure is reported instead of thrown, so
 * the shared single thread keeps serving the operations queued after it; kind tells which
 * queue the operation came from in the report.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final SessionOperation operation;

    public TaskRunnable(int kind, SessionOperation operation) {
        this.kind = kind;
        this.operation = operation;
    }

    @Override
    public void run() {
        try {
            operation.run();
        } catch (Exception | OutOfMemoryError e) {
            ErrorLogger.report(0, "Session operation (" + kind + ") failed: " + e.getMessage(), e);
        }
    }
}
