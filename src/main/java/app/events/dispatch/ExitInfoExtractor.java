package app.events.dispatch;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

/**
 * Reads the OS's records of how this app's processes ended (Android 11 and up). Only records newer
 * than the stored baseline are returned, and the baseline then moves to the newest one, so each
 * exit is reported once.
 */
public final class ExitInfoExtractor {
    public static final ExitInfoExtractor instance = new ExitInfoExtractor();

    /** The records of one read: those of the app's main process, oldest first. */
    public static final class Result {
        public final List currentProcessExitInfo;

        public Result(List currentProcessExitInfo) {
            this.currentProcessExitInfo = currentProcessExitInfo;
        }
    }

    private ExitInfoExtractor() {
    }

    /**
     * baselineFlag holds the preference key of the baseline and its default (-1: none yet). On
     * a first read only the baseline is set, so exits from before the SDK ran are not reported.
     */
    public static Result extract(Context context, Pair baselineFlag) {
        List<OsExitInfo> infos = new ArrayList<>();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            return new Result(infos);
        }
        SharedPreferences preferences = context.getSharedPreferences("instabug", Context.MODE_PRIVATE);
        String key = (String) baselineFlag.getFirst();
        long baseline = preferences.getLong(key, ((Number) baselineFlag.getSecond()).longValue());
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ApplicationExitInfo> records = activityManager == null ? null
                : activityManager.getHistoricalProcessExitReasons(context.getPackageName(), 0, 0);
        long newest = baseline;
        if (records != null) {
            // The OS lists the newest first.
            for (int i = records.size() - 1; i >= 0; i--) {
                ApplicationExitInfo record = records.get(i);
                long timestamp = record.getTimestamp();
                newest = Math.max(newest, timestamp);
                if (baseline == -1L || timestamp <= baseline || !context.getPackageName().equals(record.getProcessName())) {
                    continue;
                }
                infos.add(new OsExitInfo(record.getReason(), timestamp, record.getImportance(), () -> {
                    try {
                        return record.getTraceInputStream();
                    } catch (java.io.IOException e) {
                        return null;
                    }
                }));
            }
        }
        if (newest != baseline) {
            preferences.edit().putLong(key, newest).apply();
        }
        return new Result(infos);
    }
}
