package app.screenrecord;

/**
 * What RecordingFabController's buttons act on: the screen recording itself (started from the
 * button's click, stopped from the timer).
 */
public interface ActionsListener {
    /** Ends the running recording. */
    void stop();
}
