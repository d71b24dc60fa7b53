package app.settings2;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keys of the SDK texts that the app may replace with its own wording. The replacements live in
 * customTexts; screens ask com.bumptech.glide.d_2.customTextOr(key, fallback) and get the default text when
 * the app set none.
 */
public enum StringKey {
    SURVEYS_STORE_RATING_THANKS_TITLE,
    SURVEYS_STORE_RATING_THANKS_SUBTITLE,
    VIDEO_RECORDING_FAB_BUBBLE_HINT,
    FEATURES_REQUEST_ADD_FEATURE_TOAST,
    REPORT_BUG,
    REPORT_BUG_DESCRIPTION,
    REPORT_QUESTION,
    REPORT_QUESTION_DESCRIPTION,
    REPORT_FEEDBACK,
    REPORT_FEEDBACK_DESCRIPTION,
    REPRO_STEPS_LIST_DESCRIPTION,
    REPRO_STEPS_PROGRESS_DIALOG_BODY,
    REPRO_STEPS_LIST_EMPTY_STATE_DESCRIPTION,
    REPRO_STEPS_LIST_ITEM_NUMBERING_TITLE;

    /** The app's replacement texts, by key. */
    public static final Map<StringKey, String> customTexts = new ConcurrentHashMap<>();
}
