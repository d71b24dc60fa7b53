package recycler;

import android.app.Activity;

import dialogs.ProgressDialogHelper;

/**
 * The progress dialog a list screen shows while its rows are being prepared.
 */
public final class LocaleManagerHelper extends ProgressDialogHelper {
    public LocaleManagerHelper(Activity activity, String message) {
        super(activity, message);
    }
}
