package tracking;

import android.content.Context;

import java.io.File;

/**
 * Where the SDK keeps its files on disk.
 */
public final class Tracker {

    private Tracker() {
    }

    /**
     * The SDK's own directory, "instabug" under the app's files directory; created when missing.
     */
    public static File rootDirectory(Context context) {
        File directory = new File(context.getFilesDir(), "instabug");
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * The app's cache directory, under which the SDK puts files that may be cleared.
     */
    public static File getCacheDirectory(Context context) {
        return context.getCacheDir();
    }

    /** The context the disk operations of this tracker run for (the application's). */
    private Context context;

    /** A tracker for the app's disk operations (state files and the like). */
    public static Tracker getInstance(Context context) {
        Tracker tracker = new Tracker();
        tracker.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return tracker;
    }

    /**
     * Takes a disk operation to run (a state-file write, flags.FlagSource of kind 25); it runs, on
     * the caller's thread, when executed.
     */
    public <T> T submit(T operation) {
        return operation;
    }
}
