package dialogs;

import android.app.Activity;

/**
 * The spinner the feature-requests screens show while a request is being sent.
 */
public final class LoadingDialog extends ProgressDialogHelper {
    public LoadingDialog(Activity activity, String message) {
        super(activity, message);
    }
}
