/*
 * Shows the same two survey prompts as AlertDialogFragment, but with custom layouts built by
 * CustomRatingDialogBuilder. Instead of one listener per button, each dialog gets a single
 * callback object built around this fragment, so button handling lives in that callback.
 */
package app.survey.ui;

import androidx.fragment.app.FragmentActivity;

import com.instabug.survey.R;

import app.core.ReceiptsLoadCallback;
import dialogs.CustomRatingDialogBuilder;
import tokenmapping.TokenMappingCallback;

public class RatingDialogFragment extends QuestionNavigatingDialog {
    @Override // app.survey.ui.RatingView2
    public final void showRatingFeedbackDialog(String title, String firstOption, String secondOption) {
        FragmentActivity activity = getActivity();
        // Nothing is shown when the fragment is detached, as in the alert variant.
        if (activity != null) {
            CustomRatingDialogBuilder builder = new CustomRatingDialogBuilder(activity);
            // The feedback prompt pairs a TokenMappingCallback with the feedback layout, and the
            // store prompt below pairs a ReceiptsLoadCallback with the store layout.
            builder.callback = new TokenMappingCallback(this);
            builder.layoutResId = R.layout.instabug_custom_app_rating_feedback;
            builder.title = title;
            builder.positiveText = firstOption;
            builder.negativeText = secondOption;
            builder.show();
        }
    }

    @Override // app.survey.ui.RatingView2
    public final void showStoreRatingDialog(String title, String firstOption, String secondOption) {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            CustomRatingDialogBuilder builder = new CustomRatingDialogBuilder(activity);
            builder.callback = new ReceiptsLoadCallback(this);
            builder.layoutResId = R.layout.instabug_custom_store_rating;
            builder.title = title;
            builder.positiveText = firstOption;
            builder.negativeText = secondOption;
            builder.show();
        }
    }
}
