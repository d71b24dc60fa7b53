package callbacks;

import java.io.File;

/**
 * State of the automatic screen recording: the file of the recording in progress, or null while
 * none is running.
 */
public final class CallbackState {
    public File recordingFile;

    /** Forgets the current recording (its file is deleted if it is still there). */
    public void clear() {
        File file = recordingFile;
        recordingFile = null;
        if (file != null && file.exists()) {
            file.delete();
        }
    }
}
