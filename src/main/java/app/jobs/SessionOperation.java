package app.jobs;

/**
 * One piece of V3 session work queued on the "v3-session" executor (SessionExecutors.execute).
 */
public interface SessionOperation {
    void run() throws Exception;
}
