package dialogs;

import android.app.Activity;

import recycler.LocaleManagerHelper;

/**
 * Builds the progress dialog of a list screen: set its message, then build it for an activity.
 */
public final class FilterClickListener {
    private String message = "";

    public FilterClickListener setMessage(String message) {
        this.message = message == null ? "" : message;
        return this;
    }

    public LocaleManagerHelper build(Activity activity) {
        return new LocaleManagerHelper(activity, message);
    }
}
