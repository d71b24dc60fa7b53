package utils;

import android.app.Activity;
import android.widget.Toast;

/**
 * Short messages shown to the user over the current screen.
 */
public final class UiMessages {
    private UiMessages() {
    }

    /** Shows message briefly; nothing when the activity is gone or finishing. */
    public static void show(Activity activity, String message) {
        if (activity == null || activity.isFinishing() || message == null) {
            return;
        }
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
