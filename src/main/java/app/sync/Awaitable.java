package app.sync;

/**
 * Blocks until the submitted work is done, and rethrows its failure if it failed.
 */
public interface Awaitable {
    void awaitSubmission();
}
