package alerts;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Builds and shows the plain alert a survey asks its question in: a title, an optional message and
 * up to two buttons, each with its own click listener. Unset texts leave their part out.
 */
public final class SurveyAlertBuilder {
    public final Activity activity;
    public String title;
    public String message;
    public boolean cancelable = true;
    public String positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public String negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public SurveyAlertBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Shows the alert, unless the activity is already finishing; returns it, or null then. */
    public AlertDialog show() {
        if (activity.isFinishing()) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setCancelable(cancelable);
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, positiveListener);
        }
        if (negativeText != null) {
            builder.setNegativeButton(negativeText, negativeListener);
        }
        return builder.show();
    }
}
