package crashesdi;

import terminationconfig.TerminationConfig;
import terminationdb.TerminationsDataSource;

/**
 * The crash module's termination services, each made once on first use: the store of detected
 * app terminations and the user-termination settings.
 */
public final class CrashesServiceLocator {
    public static final CrashesServiceLocator INSTANCE = new CrashesServiceLocator();
    private static TerminationsDataSource terminationsDataSource;
    private static TerminationConfig terminationConfig;

    private CrashesServiceLocator() {
    }

    public synchronized TerminationsDataSource getTerminationsDataSource() {
        if (terminationsDataSource == null) {
            terminationsDataSource = new TerminationsDataSource();
        }
        return terminationsDataSource;
    }

    public static synchronized TerminationConfig getTerminationConfig() {
        if (terminationConfig == null) {
            terminationConfig = new TerminationConfig();
        }
        return terminationConfig;
    }
}
