/*
 * Static helpers for survey settings: they make sure SettingsHolder exists, read its two flags,
 * save the survey fetch time, and read a stored first-seen version time.
 */
package app.settings;

import android.content.SharedPreferences;

import app.proto.ProtoBuilder;
import app.replay.ErrorListener;
import app.store.TaskHolder;

import java.util.concurrent.TimeUnit;

public abstract class SurveyUtils
{
    /**
     * Seven days in milliseconds: 7 × 86,400,000 = 604,800,000.
     */
    public static final long SEVEN_DAYS_MILLIS = TimeUnit.DAYS.toMillis(7);
    
    public static final int NONE = 0;

    /**
     * Makes sure the settings holder exists.
     */
    public static void ensureSettingsLoaded()
    {
        SettingsHolder.getInstance();
    }

    public static void ensureSettingsReady()
    {
        SettingsHolder.getInstance();
    }

    public static boolean isFeatureActive()
    {
        // True only when both flags are set. A fresh holder has both false, so this stays false
        // until something sets them.
        return SettingsHolder.getInstance().featureEnabled && SettingsHolder.getInstance().featureShown;
    }

    public static void saveSurveyFetchTime(final long timeStamp)
    {
        // With no listener instance or no editor, nothing is saved and no error is raised.
        if (ErrorListener.getInstance() == null)
            return;

        final ErrorListener errorListener = ErrorListener.getInstance();
        final SharedPreferences.Editor editor = (SharedPreferences.Editor) errorListener.editor;
        if (editor != null) {
            editor.putLong("survey_last_fetch_time", timeStamp);
            ((SharedPreferences.Editor) errorListener.editor).apply();
        }
    }

    public static long getAppVersionFirstSeen()
    {
        final TaskHolder taskHolder = ProtoBuilder.getTaskHolder();
        // Returns -1 when there is no task holder or no cache, or when the key was never stored.
        if (taskHolder == null)
            return -1;

        final SharedPreferences cache = (SharedPreferences) TaskHolder.getInstance().first;
        if (cache == null)
            return -1;

        return cache.getLong("instabug_app_version_first_seen", -1);
    }
}
