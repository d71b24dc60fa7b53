package screen;

import android.app.Activity;

/**
 * Helpers for the SDK screens' host activity.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    /**
     * Asks the activity to rebuild its options menu, so the toolbar shows the actions of the
     * screen that has just come back to the front. Does nothing for a finishing activity.
     */
    public static void refresh(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        activity.invalidateOptionsMenu();
    }
}
