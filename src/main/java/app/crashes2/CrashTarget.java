package app.crashes2;

import java.io.File;

/**
 * Crash storage that can be flushed and that exposes its directory.
 */
public interface CrashTarget {

    void flush();

    /**
     * Returns the crashes directory, or null if it is not available.
     */
    File getDirectory();

}
