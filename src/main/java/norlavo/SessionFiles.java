/*
 * Locates a session's files: the session directory is parentDir/sessionId, and it holds
 * screenshots-cp.zip and logs-cp.txt.
 */
package norlavo;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Conveys session directory with sessionId
 */
public final class SessionFiles {

    public final File parentDir;
    public final String sessionId;

    /**
     * Builds a new File on every call and touches nothing on disk; for example, parent /a and id
     * s1 give /a/s1.
     */
    public final File sessionDir() {
        return new File(this.parentDir, this.sessionId);
    }

    public final File screenshotsZip() {
        return new File(sessionDir(), "screenshots-cp.zip");
    }

    public final File logsFile() {
        // Example: /a/s1/logs-cp.txt for the same session.
        return new File(sessionDir(), "logs-cp.txt");
    }

    public SessionFiles(File parent, String _sessionId) {
        Intrinsics.checkNotNullParameter(_sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(parent, "parent");
        sessionId = _sessionId;
        this.parentDir = parent;
    }

    /** The session's screenshots archive (see screenshotsZip). */
    public final File getScreenshotsFile() {
        return screenshotsZip();
    }

    /** The session's own directory (see sessionDir). */
    public final File getSessionDirectory() {
        return sessionDir();
    }
}
