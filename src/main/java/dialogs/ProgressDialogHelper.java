/*
 * The spinner layout is built in code as a horizontal row with the ProgressBar, then the message,
 * all padded by 24 dp. show and dismiss check isShowing first, so repeated calls do nothing extra.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal, non-cancelable spinner with a message, shown while the SDK prepares or sends something.
 */
public class ProgressDialogHelper {
    private final Dialog dialog;

    public ProgressDialogHelper(Activity activity, String message) {
        dialog = new Dialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        // Converts 24 dp to pixels with the screen density, so at density 2.0 this is 48 pixels,
        // rounded to the nearest whole pixel.
        int padding = Math.round(24 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        // Only the left side is padded, which spaces the text away from the spinner.
        text.setPadding(padding, 0, 0, 0);
        content.addView(text);
        dialog.setContentView(content);
        dialog.setCancelable(false);
    }

    public void show() {
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
