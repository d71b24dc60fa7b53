package recording;

/** Controls a screen recording. */
public interface RecordingController {
    /** Stops recording. */
    void stop();

    /** Frees what the recording holds. */
    void release();
}
