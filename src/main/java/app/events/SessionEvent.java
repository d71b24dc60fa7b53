package app.events;

import java.io.File;

import kotlin.io.FilesKt;
import norlavo.ArtifactProcessor;

/**
 * A session's event in the SDK core, of type "session": value is the session's id (or its state,
 * as the core sends it). Mode 1 also makes it the operation that removes that session's directory
 * from a session-replay directory it is run on.
 */
public final class SessionEvent extends SdkCoreEvent implements ArtifactProcessor {
    public final String value;
    public final int mode;

    public SessionEvent(String value, int mode) {
        super("session");
        this.value = value;
        this.mode = mode;
    }

    /**
     * Mode 1: input is the replay directory; the child named by value is deleted with all it
     * holds. Returns whether it is gone. Other modes do nothing and return null.
     */
    @Override
    public Object process(Object input) {
        if (mode != 1 || !(input instanceof File) || value == null) {
            return null;
        }
        File sessionDir = new File((File) input, value);
        return !sessionDir.exists() || FilesKt.deleteRecursively(sessionDir);
    }
}
