package screen;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Holds the activity a screenshot is taken of, weakly, so a pending request never keeps it alive.
 */
public final class ActivityHolder {
    public final WeakReference<Activity> reference;

    public ActivityHolder(Activity activity) {
        this.reference = new WeakReference<>(activity);
    }
}
