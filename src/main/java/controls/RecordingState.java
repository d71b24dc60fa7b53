package controls;

/**
 * What the screen-recording button shows: a recording in progress or none.
 */
public enum RecordingState {
    RECORDING,
    STOPPED
}
