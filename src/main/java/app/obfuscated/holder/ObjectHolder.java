package app.obfuscated.holder;

import android.util.Log;

import java.util.Arrays;

/**
 * A mutable box around one object; callers read and replace {@link #target}.
 */
public class ObjectHolder {

    public Object target;

    public ObjectHolder(Object target) {
        this.target = target;
    }

    public static ObjectHolder wrap(Object target) {
        return new ObjectHolder(target);
    }

    /**
     * The app's debug log line (Timber.d in the shipped app, which this build does not bundle).
     * The call sites pass only the format arguments, so those are what gets written.
     */
    public static void broadcastDebug(Object... args) {
        Log.d("App", Arrays.toString(args));
    }

    /** The app's error log line, as broadcastDebug but at error level. */
    public static void broadcastError(Object... args) {
        Log.e("App", Arrays.toString(args));
    }
}
