package app.sync;

/**
 * Marks the sessions' sync objects that hold fixed values shared by the whole sync, such as the
 * names a session's own fields keep.
 */
public interface ContinuationRunner {
}
