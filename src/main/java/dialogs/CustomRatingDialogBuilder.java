package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.good2go.app.R;

import app.survey.ui.SurveyActionListener;
import app.survey.ui.SurveyDialogClickListener;

/**
 * Builds and shows a rating prompt in the survey's own layout (layoutResId): the question as the
 * title and two answer buttons. The positive button accepts, the negative one declines; either
 * closes the prompt first and then tells the callback.
 */
public final class CustomRatingDialogBuilder {
    public final Activity activity;
    public int layoutResId;
    public String title;
    public String positiveText;
    public String negativeText;
    public SurveyActionListener callback;

    public CustomRatingDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    /** Shows the prompt, unless the activity is already finishing; returns it, or null then. */
    public Dialog show() {
        if (activity.isFinishing()) {
            return null;
        }
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(layoutResId);
        dialog.setCancelable(false);
        TextView titleView = dialog.findViewById(R.id.ib_rating_title);
        if (titleView != null) {
            titleView.setText(title);
        }
        bindButton(dialog, R.id.ib_rating_positive, positiveText, 0);
        bindButton(dialog, R.id.ib_rating_negative, negativeText, 1);
        dialog.show();
        return dialog;
    }

    private void bindButton(Dialog dialog, int id, String text, int action) {
        TextView button = dialog.findViewById(id);
        if (button == null) {
            return;
        }
        if (text == null) {
            button.setVisibility(View.GONE);
            return;
        }
        button.setText(text);
        button.setOnClickListener(new SurveyDialogClickListener(dialog, callback, action));
    }
}
