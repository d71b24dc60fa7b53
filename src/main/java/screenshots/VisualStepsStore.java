package screenshots;

import app.repro.DirectoryProvider;

/**
 * Where the screenshots of the visual user steps are kept (the repro screenshots directory,
 * app.repro.ReproManager): reports attach the screenshots found in getDirectory.
 */
public interface VisualStepsStore extends DirectoryProvider {
}
