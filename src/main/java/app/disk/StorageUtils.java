package app.disk;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.application.AppUpdateLauncher;

/**
 * Where the SDK keeps its data on disk: its root directory ("instabug" under the app's files
 * directory) and its preference files ("instabug" and the named ones such as non_fatal_state).
 */
public final class StorageUtils {
    public static final String ROOT_NAME = "instabug";

    private StorageUtils() {
    }

    /** The SDK's root directory; made when missing. */
    public static File getRootDirectory(Context context) {
        File directory = new File(context.getFilesDir(), ROOT_NAME);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /** The files and directories directly in the SDK's root directory; empty when it cannot be listed. */
    public static List<File> getFiles(Context context) {
        File[] files = getRootDirectory(context).listFiles();
        return files == null ? new ArrayList<>() : Arrays.asList(files);
    }

    /** Clears every value of the SDK's own preferences. Does nothing without an application context. */
    public static void clear() {
        Context context = appContext();
        if (context == null) {
            return;
        }
        context.getSharedPreferences(ROOT_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * Clears the SDK's preference file of that name and deletes it. Does nothing without an
     * application context.
     */
    public static void delete(String name) {
        Context context = appContext();
        if (context == null || name == null) {
            return;
        }
        SharedPreferences preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        preferences.edit().clear().commit();
        context.deleteSharedPreferences(name);
    }

    /** The application the SDK was started with, or null before it started (as InstabugSdk.getContext). */
    private static Context appContext() {
        AppUpdateLauncher launcher = AppUpdateLauncher.instance;
        return launcher == null ? null : launcher.application;
    }
}
