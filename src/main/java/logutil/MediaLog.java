package logutil;

/** The media player's log: hands on to ExoPlayer's Log, which honours its log level. */
public final class MediaLog {
    private MediaLog() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        com.google.android.exoplayer2.util.Log.e(tag, message, throwable);
    }
}
