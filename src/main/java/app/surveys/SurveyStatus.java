/*
 * Reads whether survey usage has been exceeded from a named preferences store. The store is found
 * through the SDK's application context, and the answer is false whenever no context is available
 * or the flag has never been stored.
 */
package app.surveys;

import android.content.Context;

import app.settings2.InstabugSdk;
import flags.FeatureFlags;
import runners.ContinuationRunner;

public final class SurveyStatus implements SurveyGate {
    public static final SurveyStatus INSTANCE = new SurveyStatus();

    // Returns null while no application context is available.
    public static ContinuationRunner getSurveyPrefs() {
        Context context = InstabugSdk.getContext();
        if (context == null) {
            return null;
        }
        return FeatureFlags.getPreferences(context, "instabug_survey");
    }

    public final boolean isUsageExceeded() {
        ContinuationRunner surveyPrefs = getSurveyPrefs();
        // Defaults to false in both missing cases, with no store or no stored key.
        return surveyPrefs != null ? surveyPrefs.getBoolean("surveys_usage_exceeded", false) : false;
    }
}
