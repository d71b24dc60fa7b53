package holder;

import android.app.Activity;

/**
 * Carries the navigation activity to the car wash manage screen and its listeners, which read it
 * back through {@link #activity}.
 */
public final class ActivityHolder {
    public final Activity activity;

    public ActivityHolder(Activity activity) {
        this.activity = activity;
    }
}
