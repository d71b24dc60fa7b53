package dialogs;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Builds and shows an alert of the SDK: a title, a message, and up to two buttons with their
 * listeners (a button without text is left out).
 */
public final class AlertDialogBuilder {
    private final Activity activity;
    public String title;
    public String message;
    public String positiveButtonText;
    public DialogInterface.OnClickListener positiveButtonListener;
    public String negativeButtonText;
    public DialogInterface.OnClickListener negativeButtonListener;

    public AlertDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Shows the alert; nothing when the activity is finishing. */
    public AlertDialog show() {
        if (activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false);
        if (positiveButtonText != null) {
            builder.setPositiveButton(positiveButtonText, positiveButtonListener);
        }
        if (negativeButtonText != null) {
            builder.setNegativeButton(negativeButtonText, negativeButtonListener);
        }
        return builder.show();
    }
}
