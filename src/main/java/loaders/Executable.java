package loaders;

import async.ContinuationListener;

/**
 * Work that runs off the caller's thread and reports to the listener when it ends.
 */
public interface Executable {
    void execute(ContinuationListener listener);
}
