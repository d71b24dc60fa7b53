package fileactions;

import java.io.File;

import kotlin.io.FilesKt;
import norlavo.ArtifactProcessor;

/**
 * An operation on the session-replay directory for one session. Kind 1 deletes the session's
 * directory with everything in it and yields whether it is gone.
 */
public final class SessionDirectoryAction implements ArtifactProcessor {
    public final String sessionId;
    public final int kind;

    public SessionDirectoryAction(String sessionId, int kind) {
        this.sessionId = sessionId;
        this.kind = kind;
    }

    @Override
    public Object process(Object input) {
        File replayDir = (File) input;
        switch (kind) {
            case 1: {
                File sessionDir = new File(replayDir, sessionId);
                return Boolean.valueOf(!sessionDir.exists() || FilesKt.deleteRecursively(sessionDir));
            }
            default:
                throw new IllegalStateException("unknown SessionDirectoryAction kind " + kind);
        }
    }
}
