package lambdas;

import java.io.File;

import app.common.FeatureFlag;
import kotlin.jvm.functions.Function1;
import norlavo.NorlaVoManager;
import norlavo.NorlaVoMetadata;
import norlavo.SessionFiles;

/**
 * The steps of the session replay sync over stored sessions:
 * <ul>
 * <li>8: a session's metadata to (metadata, its SessionFiles), or null while the replay directory
 * is not available;</li>
 * <li>9: keeps a (metadata, files) pair whose logs or screenshots exist; a session with neither is
 * deleted as orphaned and dropped.</li>
 * </ul>
 */
public final class SyncLambda implements Function1 {
    public final int kind;
    public final NorlaVoManager manager;

    public SyncLambda(int kind, NorlaVoManager manager) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 8: {
                NorlaVoMetadata metadata = (NorlaVoMetadata) value;
                File directory = manager.sessionFilesDirectory.getDirectory();
                if (directory == null) {
                    return null;
                }
                return new FeatureFlag(metadata, new SessionFiles(directory, metadata.uuid));
            }
            case 9: {
                FeatureFlag pair = (FeatureFlag) value;
                SessionFiles files = (SessionFiles) pair.second;
                if (files.logsFile().exists() || files.getScreenshotsFile().exists()) {
                    return Boolean.TRUE;
                }
                manager.deleteOrphanedSession((NorlaVoMetadata) pair.first);
                return Boolean.FALSE;
            }
            default:
                throw new IllegalStateException("SyncLambda kind " + kind + " has no step here");
        }
    }
}
