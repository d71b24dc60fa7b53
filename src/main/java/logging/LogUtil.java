package logging;

import android.util.Log;

/**
 * Warnings of the bundled media readers (e.g. a WAV chunk they skip), logged under the reader's
 * tag.
 */
public final class LogUtil {
    private LogUtil() {
    }

    public static void log(String tag, String message) {
        Log.w(tag, message);
    }
}
