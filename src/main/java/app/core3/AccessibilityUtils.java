package app.core3;

import android.content.res.Resources;

import com.instabug.survey.R;

/**
 * Texts that screen readers speak for the SDK's controls.
 */
public final class AccessibilityUtils {
    private AccessibilityUtils() {
    }

    /** The spoken selection state of a choice: "selected" or "not selected". */
    public static String getSelectionState(Resources res, boolean selected) {
        return res.getString(selected ? R.string.ib_selected : R.string.ib_not_selected);
    }
}
