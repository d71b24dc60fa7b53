package encoder;

/**
 * Whether the screen-recording encoder is busy finishing a video; a new recording waits until it
 * is not.
 */
public final class VideoEncoderState {
    private static VideoEncoderState instance;

    public volatile boolean isBusy;

    public static synchronized VideoEncoderState getInstance() {
        if (instance == null) {
            instance = new VideoEncoderState();
        }
        return instance;
    }
}
