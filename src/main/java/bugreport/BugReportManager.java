package bugreport;

import recording.RecordingController;

/** Owns what bug reporting runs while it is enabled, such as the screen recording. */
public class BugReportManager {
    /** The screen-recording controller. */
    public RecordingController controller;

    public BugReportManager(RecordingController controller) {
        this.controller = controller;
    }
}
