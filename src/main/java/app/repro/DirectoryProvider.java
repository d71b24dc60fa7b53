package app.repro;

import java.io.File;

/**
 * A directory screenshots are kept in: the directory itself (null while it can't be resolved) and
 * its path.
 */
public interface DirectoryProvider {
    File getDirectory();

    String getRootPath();
}
