package threadlocal;

/** The thread-local map that holds nothing yet; every thread-local slot starts from it. */
public final class ContinuationRunner {
    public static final ThreadLocalMap EMPTY = new ThreadLocalMap(new long[0], new Object[0]);

    private ContinuationRunner() {
    }
}
