package playcore;

import android.util.Log;

import java.util.Locale;

/**
 * Logs of the Play review client under the "PlayCore" tag, each message prefixed with the
 * client's tag.
 */
public final class ReviewLogger {
    public final String tag;

    public ReviewLogger(String tag) {
        this.tag = tag;
    }

    public static String formatMessage(String tag, String format, Object[] args) {
        String message = args.length > 0 ? String.format(Locale.US, format, args) : format;
        return tag + " : " + message;
    }

    public void log(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", formatMessage(tag, format, args));
        }
    }
}
